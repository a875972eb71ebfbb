/*
 * Callbacks a request reports to, with data and failures tagged by the caller's requestType.
 */
package com.solrevel.android.qtpz.myInterface;

public interface DataCallBack<T> {
    void dataBack(T data, int requestType);

    void failBack(T info, int requestType);

    void errorBack(String msg);

    void solve(String url);

    void finishBack();

    void upDateApp(T info);
}
