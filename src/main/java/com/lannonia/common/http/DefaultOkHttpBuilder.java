/*
 * Returns a new OkHttpClient.Builder carrying one application interceptor that sets the Accept
 * header to the protobuf media type on every request; callers can keep configuring the builder
 * before build().
 */
package com.lannonia.common.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

@Keep2
public class DefaultOkHttpBuilder {
    /**
     * A client builder whose requests ask for protobuf answers, the counterpart of
     * DefaultRetrofitBuilder.supportProtobuf.
     */
    @Keep2
    public static OkHttpClient.Builder supportProtobuf() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // header() replaces any Accept value the caller set, rather than adding a
                        // second one.
                        return chain.proceed(chain.request().newBuilder()
                                .header("Accept", "application/x-protobuf")
                                .build());
                    }
                });
    }
}
