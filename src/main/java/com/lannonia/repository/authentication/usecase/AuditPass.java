/*
 * Audit-pass use case that forwards AuditPassParams to the repository's auditPass call. Its
 * declared result type is LoginResult, the same type AuditPassObserver decodes.
 */
package com.lannonia.repository.authentication.usecase;

import com.lannonia.common.usecase.CommonProtocolUseCase;
import com.lannonia.repository.authentication.AuthenticationRepository;
import com.lannonia.repository.authentication.params.AuditPassParams;
import com.solvovan.AuthenticationProtocol;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 描述：审核通过接口用例
 */
public class AuditPass extends CommonProtocolUseCase<AuthenticationProtocol.LoginResult, AuditPassParams> {

    private final AuthenticationRepository mRepository;      /**仓库*/

    @Inject
    public AuditPass(AuthenticationRepository repo) {
        mRepository = repo;
    }

    /**
     * Returns the repository's Observable unchanged. AuditPassParams declares no fields, so the
     * repository receives an empty carrier.
     */
    @Override
    protected Observable<CommonProtocol.Result> buildUseCaseObservable(AuditPassParams params) {
        return mRepository.auditPass(params);
    }
}
