/*
 * Appends the API key from ApiClient.API_KEY as a "key" query parameter to each outgoing request,
 * then passes the rebuilt request down the OkHttp chain.
 */
package com.solrevel.android.api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddPublicParamsIntercept implements Interceptor {
    public AddPublicParamsIntercept() {
    }

    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(this.addParam(chain.request()));
    }

    /**
     * Keeps the method and body and changes only the URL. A URL that already has a "key" parameter
     * gets a second one, because addQueryParameter appends.
     */
    private synchronized Request addParam(Request oldRequest) {
        HttpUrl.Builder urlBuilder = oldRequest.url().newBuilder();
        String method = oldRequest.method();
        RequestBody body = oldRequest.body();
        Request.Builder requestBuilder = oldRequest.newBuilder();
        urlBuilder.addQueryParameter("key", ApiClient.API_KEY);
        return requestBuilder.method(method, body).url(urlBuilder.build()).build();
    }
}
