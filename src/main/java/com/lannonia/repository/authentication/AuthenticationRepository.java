/*
 * Contract for account operations: fast and phone registration, login, logout, third-party
 * parameter lookup and login, audit pass, and device activation. Each method takes a dedicated
 * params object and returns an RxJava Observable of CommonProtocol.Result, leaving parsing of the
 * result to callers.
 */
package com.lannonia.repository.authentication;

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

public interface AuthenticationRepository {
    /**
     * The two registration paths take separate params types whose request payloads differ.
     */
    Observable<CommonProtocol.Result> fastRegister(FastRegisterParams pParams);
    Observable<CommonProtocol.Result> phoneRegister(PhoneRegisterParams pParams);

    /**
     * Logout still receives a params object even where an implementation sends nothing from it.
     */
    Observable<CommonProtocol.Result> login(LoginParams pParams);
    Observable<CommonProtocol.Result> logout(LogoutParams pParams);

    /**
     * Third-party login is split into fetching parameters and then logging in with a request built
     * from them.
     */
    Observable<CommonProtocol.Result> getThirdPartParams(GetThirdPartParamsParams pParams);
    Observable<CommonProtocol.Result> thirdPartLogin(ThirdPartLoginParams pParams);
    Observable<CommonProtocol.Result> auditPass(AuditPassParams pParams);
    Observable<CommonProtocol.Result> active(ActiveParams pParams);
}
