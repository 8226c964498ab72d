/*
 * Writes two debug lines through HttpLog per call: the method and URL before sending, then the
 * status code, URL and elapsed milliseconds once an answer comes back. An IOException is logged
 * with its stack trace and rethrown unchanged.
 */
package com.lannonia.common.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its answer through HttpLog under the given tag.
 */
public class LoggingInterceptor implements Interceptor {
    private final String tag;

    public LoggingInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpLog.debug(tag, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            HttpLog.debug(tag, "<-- " + response.code() + " " + request.url()
                    + " (" + (System.nanoTime() - start) / 1000000L + "ms)");
            return response;
        } catch (IOException e) {
            HttpLog.logStackTrace(e);
            // Rethrowing keeps the failure visible to the caller; no "<--" line is written for it.
            throw e;
        }
    }
}
