/*
 * Single shared request builder for an outside news API reached at a fixed absolute address
 * instead of BaseApi's base path. Each method posts through HttpService with the loading dialog
 * shown, and the caller's requestType is returned in the callback.
 */
package com.solrevel.android.qtpz.net;

import android.content.Context;

import com.solrevel.android.qtpz.base.BaseApi;
import com.solrevel.android.qtpz.myInterface.DataCallBack;

import org.xutils.http.RequestParams;

public class HttpExtor extends BaseApi {
    private static Context context;

    public static HttpExtor getInstance(Context context) {
        // As in HttpCent, the shared context is replaced on every call, even when the instance
        // already exists.
        HttpExtor.context = context;
        synchronized (HttpExtor.class) {
            if (httpExtor == null) {
                httpExtor = new HttpExtor();
            }
        }
        return httpExtor;
    }

    private HttpExtor() {

    }

    private static volatile HttpExtor httpExtor;

    public void getHealthNews(DataCallBack back, int requestType) {
        RequestParams params = new RequestParams("http://api.jisuapi.com/news/get");
        params.addParameter("appkey", "YOUR_APP_KEY");
        params.addParameter("channel", "健康");
        // Asks for items starting at index 0, five of them; getShoppingNews sends the same values
        // and differs only in channel.
        params.addParameter("start", 0);
        params.addParameter("num", 5);
        HttpService.post(params, back, requestType, context, true);
    }

    public void getShoppingNews(DataCallBack back, int requestType) {
        RequestParams params = new RequestParams("http://api.jisuapi.com/news/get");
        params.addParameter("appkey", "YOUR_APP_KEY");
        params.addParameter("channel", "购物");
        params.addParameter("start", 0);
        params.addParameter("num", 5);
        HttpService.post(params, back, requestType, context, true);
    }


}
