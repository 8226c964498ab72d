/*
 * Authentication repository used by callers through dependency injection. Every operation asks the
 * injected AuthenticationRepositoryFactory for a repository and forwards the params object
 * unchanged, returning that repository's Observable of CommonProtocol.Result. The class holds no
 * state of its own beyond the factory. No request is built or sent here.
 */
package com.lannonia.repository.authentication;

import com.lannonia.repository.authentication.datastore.AuthenticationRepositoryFactory;
import com.lannonia.repository.authentication.params.ActiveParams;
import com.lannonia.repository.authentication.params.AuditPassParams;
import com.lannonia.repository.authentication.params.FastRegisterParams;
import com.lannonia.repository.authentication.params.GetThirdPartParamsParams;
import com.lannonia.repository.authentication.params.LoginParams;
import com.lannonia.repository.authentication.params.LogoutParams;
import com.lannonia.repository.authentication.params.PhoneRegisterParams;
import com.lannonia.repository.authentication.params.ThirdPartLoginParams;
import com.solvovan.CommonProtocol;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AuthenticationDataRepository implements AuthenticationRepository {
    /**
     * create() is called afresh on every request. With AuthenticationRepositoryFactoryImpl, that
     * returns the same cached CloudAuthenticationRepository each time.
     */
    private final AuthenticationRepositoryFactory mFactory;

    @Inject
    public AuthenticationDataRepository(AuthenticationRepositoryFactory pFactory) {
        mFactory = pFactory;
    }

    @Override
    public Observable<CommonProtocol.Result> fastRegister(FastRegisterParams pParams) {
        // Delegates directly; any error or result flows through the returned Observable without
        // handling here.
        return mFactory.create().fastRegister(pParams);
    }

    @Override
    public Observable<CommonProtocol.Result> phoneRegister(PhoneRegisterParams pParams) {
        return mFactory.create().phoneRegister(pParams);
    }

    @Override
    public Observable<CommonProtocol.Result> login(LoginParams pParams) {
        return mFactory.create().login(pParams);
    }

    @Override
    public Observable<CommonProtocol.Result> logout(LogoutParams pParams) {
        return mFactory.create().logout(pParams);
    }

    @Override
    public Observable<CommonProtocol.Result> getThirdPartParams(GetThirdPartParamsParams pParams) {
        return mFactory.create().getThirdPartParams(pParams);
    }

    @Override
    public Observable<CommonProtocol.Result> thirdPartLogin(ThirdPartLoginParams pParams) {
        return mFactory.create().thirdPartLogin(pParams);
    }

    @Override
    public Observable<CommonProtocol.Result> auditPass(AuditPassParams pParams) {
        return mFactory.create().auditPass(pParams);
    }

    @Override
    public Observable<CommonProtocol.Result> active(ActiveParams pParams) {
        return mFactory.create().active(pParams);
    }
}
