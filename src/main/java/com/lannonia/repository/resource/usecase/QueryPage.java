/*
 * Use case for page lookups: buildUseCaseObservable passes the params straight to the injected
 * repository's queryPage. Its ResourceProtocol.PageDescriptor type argument matches what
 * QueryPageObserver parses, and null params reach the repository unchecked.
 */
package com.lannonia.repository.resource.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.resource.ResourceRepository;
import com.lannonia.repository.resource.params.QueryPageParams;
import com.solvovan.CommonProtocol;
import com.solvovan.ResourceProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

public class QueryPage extends CommonProtocolUseCase<ResourceProtocol.PageDescriptor, QueryPageParams> {
    private final ResourceRepository mRepository;

    @Inject
    public QueryPage(ResourceRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(QueryPageParams params) {
       return mRepository.queryPage(params);
    }
}
