/*
 * Third-party login use case that passes ThirdPartLoginParams, which wraps a prebuilt request, to
 * the repository's thirdPartLogin call. Its declared result type is LoginResult, the same type
 * ThirdPartLoginObserver decodes.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.authentication.AuthenticationRepository;
import com.lannonia.repository.authentication.params.ThirdPartLoginParams;
import com.solvovan.AuthenticationProtocol;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 描述：第三方登录接口用例
 */
public class ThirdPartLogin extends CommonProtocolUseCase<AuthenticationProtocol.LoginResult, ThirdPartLoginParams> {

    private final AuthenticationRepository mRepository;      /**仓库*/

    @Inject
    public ThirdPartLogin(AuthenticationRepository repo) {
        mRepository = repo;
    }

    /**
     * Returns the repository's Observable unchanged, with no checks on the wrapped request.
     */
    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(ThirdPartLoginParams params) {
        return mRepository.thirdPartLogin(params);
    }
}
