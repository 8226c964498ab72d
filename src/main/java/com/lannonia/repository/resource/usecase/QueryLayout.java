/*
 * Use case for layout lookups: buildUseCaseObservable passes the params straight to the injected
 * repository's queryLayout. Its CommonProtocol.GenericDataCollection type argument matches what
 * QueryLayoutObserver parses, and null params reach the repository unchecked.
 */
package com.lannonia.repository.resource.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.resource.ResourceRepository;
import com.lannonia.repository.resource.params.QueryLayoutParams;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

public class QueryLayout extends CommonProtocolUseCase<CommonProtocol.GenericDataCollection, QueryLayoutParams> {
    private final ResourceRepository mRepository;

    @Inject
    public QueryLayout(ResourceRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(QueryLayoutParams params) {
       return mRepository.queryLayout(params);
    }
}
