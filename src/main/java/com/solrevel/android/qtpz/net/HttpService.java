/*
 * Sends a request through xUtils, showing the shared loading dialog first when tag is true, and
 * unwraps the BaseBody envelope of the reply. A status of 0 passes the result, turned back into
 * JSON text, to dataBack with the caller's requestType. Any other status shows the server message
 * and calls no callback method for the data. Transport errors reach errorBack with the exception
 * message, and finishBack runs when xUtils finishes. get and post differ only in HTTP method and
 * in post's logging.
 */
package com.solrevel.android.qtpz.net;

import android.content.Context;

import com.solrevel.android.qtpz.bean.BaseBody;
import com.solrevel.android.qtpz.myInterface.DataCallBack;
import com.solrevel.android.qtpz.utils.Debug;
import com.solrevel.android.qtpz.utils.DialogUtils;
import com.solrevel.android.qtpz.utils.MyGsonUtils;
import com.solrevel.android.qtpz.utils.Tools;

import org.xutils.http.RequestParams;
import org.xutils.x;

class HttpService {

    static void get(RequestParams params, final DataCallBack callBack, final int requestType, Context context, boolean tag) {
        if (tag) {
            DialogUtils.getInstance().showDialog(context);
        }
        x.http().get(params, new HttpResponseHandler() {
            @Override
            public void onMySuccess(String result) {
                BaseBody baseBody = MyGsonUtils.getBeanByJson(result, BaseBody.class);
                // The result is serialized back to a JSON string, so the data handed to dataBack
                // is a String whatever T the caller declared.
                if (baseBody.getStatus() == 0) {
                    callBack.dataBack(MyGsonUtils.toJson(baseBody.getResult()), requestType);
                } else {
                    // A non-zero status shows the message and calls neither dataBack nor failBack,
                    // though finishBack still runs.
                    Tools.ShowInfo(baseBody.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                callBack.errorBack(ex.getMessage());
            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }


    static void post(RequestParams params, final DataCallBack callBack, final int requestType, Context context, boolean tag) {
        if (tag) {
            DialogUtils.getInstance().showDialog(context);
        }
        x.http().post(params, new HttpResponseHandler() {
            @Override
            public void onMySuccess(String result) {
                Debug.logI("成功", "内容：" + result);
                BaseBody baseBody = MyGsonUtils.getBeanByJson(result, BaseBody.class);
                if (baseBody.getStatus() == 0) {
                    Debug.logI("成功", "返回：" + MyGsonUtils.toJson(baseBody.getResult()));
                    callBack.dataBack(MyGsonUtils.toJson(baseBody.getResult()), requestType);
                } else {
                    Tools.ShowInfo(baseBody.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                Debug.logI("错误", "内容：" + ex.getMessage());
                callBack.errorBack(ex.getMessage());
            }

            @Override
            public void onFinish() {
                callBack.finishBack();
            }
        });
    }
}
