/*
 * Logout use case that forwards LogoutParams to the repository's logout call. Its declared result
 * type is the generic CommonProtocol.Null, matching LogoutObserver.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.authentication.AuthenticationRepository;
import com.lannonia.repository.authentication.params.LogoutParams;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 描述：登出接口用例
 */
public class Logout extends CommonProtocolUseCase<CommonProtocol.Null, LogoutParams> {

    private final AuthenticationRepository mRepository;     /**仓库*/

    @Inject
    public Logout(AuthenticationRepository repo) {
        mRepository = repo;
    }

    /**
     * Returns the repository's Observable unchanged. LogoutParams has no fields, so the repository
     * receives an empty carrier.
     */
    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(LogoutParams params) {
        return mRepository.logout(params);
    }
}
