/*
 * Account login use case that passes LoginParams to the repository's login call. It declares
 * LoginResult as its result type, the type LoginObserver decodes.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.authentication.AuthenticationRepository;
import com.lannonia.repository.authentication.params.LoginParams;
import com.solvovan.AuthenticationProtocol;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 描述：登录接口用例
 */
public class Login extends CommonProtocolUseCase<AuthenticationProtocol.LoginResult, LoginParams> {

    private final AuthenticationRepository mRepository;      /**仓库*/

    @Inject
    public Login(AuthenticationRepository repo) {
        mRepository = repo;
    }

    /**
     * Returns the repository's Observable unchanged. Any checks on the account or password fields
     * are not made here.
     */
    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(LoginParams params) {
        return mRepository.login(params);
    }
}
