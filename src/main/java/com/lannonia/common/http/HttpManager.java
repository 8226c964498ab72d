/*
 * Builds a Retrofit instance from caller-supplied OkHttp and Retrofit builders and hands out
 * service proxies, caching them by interface class. The Builder collects both builders and a cache
 * size: build creates a fresh manager on each call, while buildDefault creates one shared
 * instance, which getDefault then returns. The client is always passed through RetrofitUrlManager
 * before Retrofit is built, and when that manager is in debug mode a logging interceptor is added
 * as well.
 */
package com.lannonia.common.http;

import com.trello.rxlifecycle2.internal.Preconditions;
import com.lannonia.common.cache.Cache;
import com.lannonia.common.cache.decorators.LruCache;
import com.lannonia.common.cache.impl.PerpetualCache;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Keep2
public class HttpManager {
    private static final int MIN_CACHE_SIZE = 1;
    private static final int MAX_CACHE_SIZE = 100;

    private Retrofit retrofit;
    private Cache cache;
    /**
     * Stays null until buildDefault runs; volatile so that the double-checked creation publishes a
     * fully built instance to other threads.
     */
    private static volatile HttpManager defaultInstance;

    private HttpManager(Builder builder) {
        // The interceptor is added to a copy of the caller's builder before the client is built,
        // so later builds from that builder do not stack it.
        OkHttpClient.Builder okBuilder = builder.okHttpBuilder;
        if (RetrofitUrlManager.getInstance().isDebug()) {
            okBuilder = okBuilder.build().newBuilder();
            okBuilder.addInterceptor(new LoggingInterceptor("Http"));
        }
        final OkHttpClient client =
                RetrofitUrlManager.getInstance()
                        .with(okBuilder)
                        .build();
        retrofit = builder.retrofitBuilder
                .client(client)
                .build();
        // Clamps the size into 1..100; for example, 0 becomes 1 and 500 becomes 100.
        int cacheSize = builder.cacheSize;
        if (cacheSize < MIN_CACHE_SIZE)
            cacheSize = MIN_CACHE_SIZE;
        if (cacheSize > MAX_CACHE_SIZE)
            cacheSize = MAX_CACHE_SIZE;
        // Service proxies are held in an LruCache sized by the clamped value, wrapping a
        // PerpetualCache with an empty id.
        PerpetualCache internalCache = new PerpetualCache("");
        cache = new LruCache(internalCache, cacheSize);
    }

    @Keep2
    public static HttpManager getDefault() {
        return defaultInstance;
    }

    @Keep2
    public synchronized <T> T getService(Class<T> cls) {
        Object obj = cache.getObject(cls);
        if (obj != null) {
            return (T) obj;
        } else {
            obj = retrofit.create(cls);
            cache.putObject(cls, obj);
        }
        return (T) obj;
    }


    /**
     * A Builder to create an http client
     */
    @Keep2
    public static class Builder {
        private OkHttpClient.Builder okHttpBuilder;
        private Retrofit.Builder retrofitBuilder;
        private int cacheSize;

        @Keep2
        public Builder(OkHttpClient.Builder okHttpBuilder, Retrofit.Builder retrofitBuilder, int cacheSize) {
            Preconditions.checkNotNull(okHttpBuilder, "okHttpBuilder is null");
            Preconditions.checkNotNull(retrofitBuilder, "retrofitBuilder is null");
            this.okHttpBuilder = okHttpBuilder;
            this.retrofitBuilder = retrofitBuilder;
            this.cacheSize = cacheSize;
        }

        /**
         * {@link OkHttpClient.Builder}
         */
        @Keep2
        public Builder OkHttpClientBuilder(OkHttpClient.Builder okHttpBuilder) {
            Preconditions.checkNotNull(this.okHttpBuilder, "okHttpBuilder is null");
            this.okHttpBuilder = okHttpBuilder;
            return this;
        }

        /**
         * {@link Retrofit.Builder}
         */
        @Keep2
        public Builder RetrofitBuilder(Retrofit.Builder retrofitBuilder) {
            Preconditions.checkNotNull(this.retrofitBuilder, "retrofitBuilder is null");
            this.retrofitBuilder = retrofitBuilder;
            return this;
        }

        /**
         * build http client for using more than once
         *
         * @return created http client
         */
        @Keep2
        public HttpManager build() {
            return new HttpManager(this);
        }

        /**
         * Returns the singleton instance of this class
         *
         * @return returns the singleton instance
         */
        @Keep2
        public HttpManager buildDefault() {
            // Once the default exists, later calls return it unchanged and this builder's settings
            // are ignored; the inner check under the class lock stops two racing threads from both
            // creating one.
            if (defaultInstance == null) {
                synchronized (HttpManager.class) {
                    if (defaultInstance == null) {
                        defaultInstance = new HttpManager(this);
                    }
                }
            }
            return defaultInstance;
        }

        /**
         * The value is not checked here; the manager's constructor clamps it.
         */
        @Keep2
        public Builder cacheSize(int cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }
    }
}
