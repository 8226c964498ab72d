/*
 * Network-backed AuthenticationRepository that maps each operation onto a Retrofit endpoint. Each
 * call obtains the Service proxy from HttpManager's default instance. It unpacks the needed fields
 * from the params object into a body, query parameters or a path segment. Requests are not run
 * here; the returned Observable performs the HTTP call when subscribed, per Retrofit's RxJava
 * adapter.
 */
package com.lannonia.repository.authentication.datastore;

import com.lannonia.common.http.HttpManager;
import com.lannonia.repository.authentication.AuthenticationRepository;
import com.lannonia.repository.authentication.params.ActiveParams;
import com.lannonia.repository.authentication.params.AuditPassParams;
import com.lannonia.repository.authentication.params.FastRegisterParams;
import com.lannonia.repository.authentication.params.GetThirdPartParamsParams;
import com.lannonia.repository.authentication.params.LoginParams;
import com.lannonia.repository.authentication.params.LogoutParams;
import com.lannonia.repository.authentication.params.PhoneRegisterParams;
import com.lannonia.repository.authentication.params.ThirdPartLoginParams;
import com.solvovan.AuthenticationProtocol;
import com.solvovan.CommonProtocol;
import com.solvovan.TokenProtocol;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class CloudAuthenticationRepository implements AuthenticationRepository {
    /**
     * Fetched per call rather than stored, so each request uses whatever service
     * HttpManager.getDefault() provides at that moment.
     */
    private Service getService(){
        return  HttpManager.getDefault().getService(Service.class);
    }

    @Override
    public Observable<CommonProtocol.Result> fastRegister(FastRegisterParams pParams) {
        return getService().fastRegister(pParams.mRequest);
    }

    @Override
    public Observable<CommonProtocol.Result> phoneRegister(PhoneRegisterParams pParams) {
        return getService().phoneRegister(pParams.mRequest);
    }

    @Override
    public Observable<CommonProtocol.Result> login(LoginParams pParams) {
        // Account, password, account type, password type and channel are passed as separate query
        // parameters, not as a body.
        return getService().login(pParams.mAccount,pParams.mPwd,pParams.mAccountType,pParams.mPwdType,pParams.mChannel);
    }

    @Override
    public Observable<CommonProtocol.Result> logout(LogoutParams pParams) {
        // The params object is not read; the endpoint takes no arguments.
        return getService().logout();
    }

    @Override
    public Observable<CommonProtocol.Result> getThirdPartParams(GetThirdPartParamsParams pParams) {
        // Package name, third-party type and channel go into the query string of a GET.
        return getService().getThirdPartParams(pParams.mPackageName,pParams.mThirdType,pParams.mChannel);
    }

    @Override
    public Observable<CommonProtocol.Result> thirdPartLogin(ThirdPartLoginParams pParams) {
        return getService().thirdPartLogin(pParams.mRequest);
    }

    @Override
    public Observable<CommonProtocol.Result> auditPass(AuditPassParams pParams) {
        // Like logout, the params object is ignored and an empty POST is sent.
        return getService().auditPass();
    }

    @Override
    public Observable<CommonProtocol.Result> active(ActiveParams pParams) {
        // The device goes in the body and the channel fills the {channel} path segment.
        return getService().active(pParams.mDevice,pParams.mChannel);
    }

    /**
     * Retrofit endpoint declarations. Every method sends the header "Domain-Name: lannonia", and
     * each path must match the server's routes exactly as spelled, so altering a path string
     * changes the URL requested.
     */
    private interface Service{
        @Headers("Domain-Name: lannonia")
        @POST("/authentications/v1/authentications/registrtations")
        Observable<CommonProtocol.Result> fastRegister(@Body AuthenticationProtocol.FastRegisterRequest pRequest);

        @Headers("Domain-Name: lannonia")
        @POST("/authentications/v1/authentications/phone/registrtations")
        Observable<CommonProtocol.Result> phoneRegister(@Body AuthenticationProtocol.PhoneRegisterRequest pRequest);

        @Headers("Domain-Name: lannonia")
        @POST("/authentications/v1/authentications/login")
        Observable<CommonProtocol.Result> login(@Query("account")String pAccount, @Query("pwd")String pPwd, @Query("accountType")int pAccountType, @Query("pwdType")int pPwdType, @Query("channel")String pChannel);

        /**
         * Logout uses DELETE with no body, unlike the other mutating calls, which use POST.
         */
        @DELETE("/authentications/v1/authentications/logout")
        @Headers("Domain-Name: lannonia")
        Observable<CommonProtocol.Result> logout();

        @GET("/authentications/v1/authentications/third/params")
        @Headers("Domain-Name: lannonia")
        Observable<CommonProtocol.Result> getThirdPartParams(@Query("packageName")String pPackageName,@Query("thirdType")int pThirdType,@Query("channel")String pChannel);

        @Headers("Domain-Name: lannonia")
        @POST("/authentications/v1/authentications/third/login")
        Observable<CommonProtocol.Result> thirdPartLogin(@Body AuthenticationProtocol.ThirdPartLoginRequest pRequest);

        @Headers("Domain-Name: lannonia")
        @POST("/authentications/v1/authentications/audit/pass")
        Observable<CommonProtocol.Result> auditPass();

        @Headers("Domain-Name: lannonia")
        @POST("/authentications/v1/activations/{channel}/devices")
        Observable<CommonProtocol.Result> active(@Body TokenProtocol.Device pDevice,@Path("channel")String pChannel);
    }
}
