/*
 * Phone-registration use case that hands PhoneRegisterParams, which wraps a prebuilt request, to
 * the repository's phoneRegister call. Its declared result type is RegisterResult, which
 * PhoneRegisterObserver parses.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.authentication.AuthenticationRepository;
import com.lannonia.repository.authentication.params.PhoneRegisterParams;
import com.solvovan.AuthenticationProtocol;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 描述：手机注册接口用例
 */
public class PhoneRegister extends CommonProtocolUseCase<AuthenticationProtocol.RegisterResult, PhoneRegisterParams> {

    private final AuthenticationRepository mRepository;      /**仓库*/

    @Inject
    public PhoneRegister(AuthenticationRepository repo) {
        mRepository = repo;
    }

    /**
     * Passes the params through and returns the repository's Observable without adding any
     * operators.
     */
    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(PhoneRegisterParams params) {
        return mRepository.phoneRegister(params);
    }
}
