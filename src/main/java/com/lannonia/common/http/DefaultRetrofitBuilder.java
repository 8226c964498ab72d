/*
 * Starts a Retrofit builder for a base URL with a protobuf converter using an empty extension
 * registry and an RxJava 2 call adapter, leaving the client and build to the caller.
 */
package com.lannonia.common.http;

import com.google.protobuf.ExtensionRegistryLite;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

@Keep2
public class DefaultRetrofitBuilder {
    @Keep2
    public static Retrofit.Builder supportProtobuf(String baseUrl) {
        return new Retrofit.Builder()
                .addConverterFactory(ProtoConverterFactory
                        .createWithRegistry(ExtensionRegistryLite.newInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl);
    }
}
