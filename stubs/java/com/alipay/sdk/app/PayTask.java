// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. Paying is billing,
// so this stand-in never pays: payV2 always answers "6001" (the user left without paying). Only test code
// may make it answer paid, by overriding or shadowing payV2.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Runs on a worker thread in the callers; answers resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "not paid: " + orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
