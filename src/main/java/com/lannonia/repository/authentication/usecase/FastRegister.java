/*
 * Fast-registration use case that hands FastRegisterParams, which wraps a prebuilt request, to the
 * repository's fastRegister call. Its declared result type is RegisterResult, which is what
 * FastRegisterObserver parses.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.authentication.AuthenticationRepository;
import com.lannonia.repository.authentication.params.FastRegisterParams;
import com.solvovan.AuthenticationProtocol;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 描述：快速注册接口用例
 */
public class FastRegister extends CommonProtocolUseCase<AuthenticationProtocol.RegisterResult, FastRegisterParams> {

    private final AuthenticationRepository mRepository;      /**仓库*/

    @Inject
    public FastRegister(AuthenticationRepository repo) {
        mRepository = repo;
    }

    /**
     * Passes the params through unchanged and returns the repository's Observable without extra
     * operators.
     */
    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(FastRegisterParams params) {
        return mRepository.fastRegister(params);
    }
}
