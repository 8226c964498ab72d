/*
 * Activation use case that turns ActiveParams into the repository's active call. It declares
 * ActiveResult as its result type, the same type that ActiveObserver parses.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.authentication.AuthenticationRepository;
import com.lannonia.repository.authentication.params.ActiveParams;
import com.solvovan.AuthenticationProtocol;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 描述：激活接口用例
 */
public class Active extends CommonProtocolUseCase<AuthenticationProtocol.ActiveResult, ActiveParams> {

    private final AuthenticationRepository mRepository;      /**仓库*/

    @Inject
    public Active(AuthenticationRepository repo) {
        mRepository = repo;
    }

    /**
     * Returns the repository's Observable of CommonProtocol.Result as is, adding no operators and
     * doing no checks on params.
     */
    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(ActiveParams params) {
        return mRepository.active(params);
    }
}
