/*
 * Builds, once, the Retrofit service used for all API calls. It wraps an OkHttp client whose
 * interceptors run in this order: add the key, serve or store the file cache, then log. The base
 * URL comes from the "api_url" metadata.
 */
package com.solrevel.android.api;

import com.solrevel.android.qtpz.MyApplication;
import com.solrevel.android.qtpz.utils.Tools;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

public class ApiClient {
    /**
     * Read once, during class initialization, through Tools.getMetaData.
     */
    public static final String API_URL = Tools.getMetaData(MyApplication.getContext(), "api_url");
    public static final String API_KEY = "YOUR_API_KEY";

    private static ApiService mApiService = null;

    /**
     * Creates the service on the first call and returns that same instance on every later call.
     */
    public static ApiService api() {
        if (mApiService == null) {
            synchronized (ApiClient.class) {
                ApiClient client = new ApiClient();
                OkHttpClient okHttpClient = client.provideOkHttpClient();
                Retrofit retrofit = client.provideRetrofit(okHttpClient, API_URL);
                mApiService = retrofit.create(ApiService.class);
            }
        }
        return mApiService;
    }

    /**
     * OkHttp runs interceptors in the order added. So the key is already on the URL when the cache
     * interceptor hashes it, and a cache hit returns before the log interceptor runs. Connecting
     * waits at most 5 seconds and reading at most 20.
     */
    private OkHttpClient provideOkHttpClient() {
        LogInterceptor logInterceptor = new LogInterceptor();
        return new OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .addInterceptor(new AddPublicParamsIntercept())
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(logInterceptor)
                .build();
    }

    /**
     * The string converter factory is added first, so it handles String and TXResponse results.
     * Any other type falls through to FastJson.
     */
    private Retrofit provideRetrofit(OkHttpClient okHttpClient, String host) {
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(host)
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
