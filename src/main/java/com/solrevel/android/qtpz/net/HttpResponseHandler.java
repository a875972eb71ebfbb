/*
 * Narrows xUtils' CommonCallback to three hooks: onMySuccess, an onError that drops the
 * isOnCallback flag, and onFinish. Cancellation calls no hook of its own.
 */
package com.solrevel.android.qtpz.net;

import org.xutils.common.Callback;

public abstract class HttpResponseHandler implements Callback.CommonCallback<String> {

    @Override
    public void onSuccess(String result) {
        onMySuccess(result);
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        onError(ex);
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
        onFinish();
    }

    public abstract void onMySuccess(String result);

    public abstract void onError(Throwable ex);

    public abstract void onFinish();


}
