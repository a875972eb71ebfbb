/*
 * Declares two GET endpoints, each answered as a TXResponse inside an RxJava Observable: a paged
 * football news list filtered by word, and the text of a page given its url.
 */
package com.solrevel.android.api;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    @GET("/football")
    Observable<TXResponse> footballNews(@Query("num") int num, @Query("page") int page, @Query("word") String word);

    @GET("/txapi/htmltext")
    Observable<TXResponse> newsContent(@Query("url") String url);


}
