/*
 * Use case that synchronizes resources: buildUseCaseObservable hands the params to the injected
 * repository's synchronize. Its ResourceProtocol.Difference type argument matches what
 * SynchronizeObserver parses, and null params reach the repository unchecked.
 */
package com.lannonia.repository.resource.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.resource.ResourceRepository;
import com.lannonia.repository.resource.params.SynchronizeParams;
import com.solvovan.CommonProtocol;
import com.solvovan.ResourceProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

public class Synchronize extends CommonProtocolUseCase<ResourceProtocol.Difference, SynchronizeParams> {
    private final ResourceRepository mRepository;

    @Inject
    public Synchronize(ResourceRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(SynchronizeParams params) {
        return mRepository.synchronize(params);
    }
}
