/*
 * Use case that fetches the resource manifest: buildUseCaseObservable hands the params to the
 * injected repository's getManifest. Its ResourceProtocol.Difference type argument matches what
 * GetManifestObserver parses, and a null params object reaches the repository unchecked.
 */
package com.lannonia.repository.resource.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.resource.ResourceRepository;
import com.lannonia.repository.resource.params.GetManifestParams;
import com.solvovan.CommonProtocol;
import com.solvovan.ResourceProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetManifest extends CommonProtocolUseCase<ResourceProtocol.Difference, GetManifestParams> {
    private final ResourceRepository mRepository;

    @Inject
    public GetManifest(ResourceRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(GetManifestParams params) {
        return mRepository.getManifest(params);
    }


}
