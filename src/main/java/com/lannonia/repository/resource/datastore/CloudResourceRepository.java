/*
 * Serves the ResourceRepository calls over HTTP by unpacking each params object into the arguments
 * of a Retrofit service interface. The service is fetched from HttpManager's default instance on
 * every call. Each annotated method maps to one endpoint under /resources/v1/resources and returns
 * the raw Result envelope.
 */
package com.lannonia.repository.resource.datastore;

import com.lannonia.common.http.HttpManager;
import com.lannonia.repository.resource.ResourceRepository;
import com.lannonia.repository.resource.params.GetManifestParams;
import com.lannonia.repository.resource.params.QueryLayoutParams;
import com.lannonia.repository.resource.params.QueryPageParams;
import com.lannonia.repository.resource.params.SynchronizeParams;
import com.solvovan.CommonProtocol;
import com.solvovan.ResourceProtocol;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class CloudResourceRepository implements ResourceRepository{
    /**
     * The service is looked up per request instead of being stored, so it comes from whatever
     * default HttpManager holds at that moment.
     */
    private Service getService(){
        return HttpManager.getDefault().getService(Service.class);
    }

    @Override
    public Observable<CommonProtocol.Result> synchronize(SynchronizeParams params) {
        // The summary collection becomes the POST body, and channel and appVersion go in the query
        // string; an unset appVersion is sent as 0, since int fields default to 0.
        return getService().synchronize(params.mRequest,params.mChannel,params.mAppVersion);
    }

    @Override
    public Observable<CommonProtocol.Result> getManifest(GetManifestParams params) {
        return getService().getManifest(params.mChannel, params.mAppVersion);
    }

    @Override
    public Observable<CommonProtocol.Result> queryPage(QueryPageParams params) {
        // Example: pageId "home", pluginName "p", pluginVersion 3 and channel "web" become GET
        // /resources/v1/resources/pages?pageId=home&pluginName=p&pluginVersion=3&channel=web;
        // Retrofit leaves a null String field out of the query.
        return getService().
                queryPage(params.mPageId,params.mPluginName,params.mPluginVersion,params.mChannel);
    }

    @Override
    public Observable<CommonProtocol.Result> queryLayout(QueryLayoutParams params) {
        return getService().
                queryLayout(params.mLayoutName,params.mPluginName,params.mPluginVersion, params.mChannel);
    }



    private interface Service {
        /**
         * Every endpoint carries the same Domain-Name header value.
         */
        @Headers("Domain-Name: lannonia")
        @POST("/resources/v1/resources/synchronizations")
        Observable<CommonProtocol.Result> synchronize(@Body ResourceProtocol.SummaryCollection request, @Query("channel") String channel, @Query("appVersion") int appVersion);

        @Headers("Domain-Name: lannonia")
        @GET("/resources/v1/resources/manifests")
        Observable<CommonProtocol.Result> getManifest(@Query("channel") String channel, @Query("appVersion") int appVersion);

        @Headers("Domain-Name: lannonia")
        @GET("/resources/v1/resources/pages")
        Observable<CommonProtocol.Result> queryPage(@Query("pageId") String pageId, @Query("pluginName") String pluginName,
                                     @Query("pluginVersion") int pluginVersion, @Query("channel") String channel);

        @Headers("Domain-Name: lannonia")
        @GET("/resources/v1/resources/layouts")
        Observable<CommonProtocol.Result> queryLayout(@Query("layoutName") String layoutName, @Query("pluginName") String pluginName,
                                       @Query("pluginVersion") int pluginVersion, @Query("channel") String channel);


    }
}
