/*
 * Logs each HTTP request's method and URL, then its status code, URL, elapsed milliseconds and up
 * to 1 MiB of body, and returns the response unchanged.
 */
package com.solrevel.android.api;

import com.solrevel.android.qtpz.utils.CLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {

    // peekBody reads a copy, so the body the app parses is left untouched.
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        CLog.i("Request", request.method(), request.url().toString());
        // The timing wraps only chain.proceed, so it covers the later interceptors and the network
        // round trip.
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        long time = System.currentTimeMillis() - start;
        CLog.i("Response", response.code() + " " + request.url() + " (" + time + "ms)",
                response.peekBody(1024 * 1024L).string());
        return response;
    }
}
