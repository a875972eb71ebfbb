/*
 * Shows a stored order and lets the user pay for it through the Alipay SDK. initData loads the
 * OrderInfo and its OrderItem rows using the "order_id" extra. bindData then fills the header
 * views and rebuilds one row per item. doPay runs on a background thread: it fetches an order
 * string from a configured URL, passes it to PayTask, and posts the result map to payHandler.
 * payHandler parses the map with PayResult and, on success, sets the order's state to 1, saves it
 * and binds again.
 */
package com.solrevel.android.qtpz.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.activeandroid.Model;
import com.alipay.sdk.app.PayTask;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.adapter.OrderItemHelper;
import com.solrevel.android.qtpz.bean.OrderInfo;
import com.solrevel.android.qtpz.bean.OrderItem;
import com.solrevel.android.qtpz.utils.Tools;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class OrderActivity extends BaseActivity {


    @BindView(R.id.order_state_view)
    public TextView orderStateView;
    @BindView(R.id.amount_view)
    public TextView amountView;
    @BindView(R.id.tip_view)
    public TextView tipView;
    @BindView(R.id.pay_btn)
    public TextView payBtn;
    @BindView(R.id.action_bar)
    public View actionBar;
    @BindView(R.id.item_layout)
    public LinearLayout itemLayout;
    @BindView(R.id.address_view)
    public TextView addressView;

    /**
     * order and items are set only in initData, and bindData and payHandler read them without null
     * checks.
     */
    private OrderInfo order;
    private List<OrderItem> items;

    @Override
    protected int getLayout() {
        return R.layout.activity_order;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        setTitle("订单详情");
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which fails the > 0 test and closes the activity instead of
        // loading anything.
        Long order_id = getIntent().getLongExtra("order_id", 0);
        if (order_id > 0) {
            order = Model.load(OrderInfo.class, order_id);
            items = OrderItem.getList(order_id);

            bindData();
        } else {
            finish();
        }
    }

    private void bindData() {
        // order.state is used directly as an index into STATES, so it must stay within that
        // array's bounds.
        orderStateView.setText(OrderInfo.STATES[order.state]);
        addressView.setText(order.address);
        amountView.setText("应付:" + order.amount);
        // State 0 shows the pay bar and 1 hides it and shows the paid amount; any other state
        // hides the bar and leaves tipView's text unchanged.
        if (order.state == 0) {
            tipView.setText("未支付");
            actionBar.setVisibility(View.VISIBLE);
        } else if (order.state == 1) {
            tipView.setText("实付:" + order.amount);
            actionBar.setVisibility(View.GONE);
        } else {
            actionBar.setVisibility(View.GONE);
        }

        // Clearing first keeps item rows from piling up when bindData runs again after a payment.
        itemLayout.removeAllViews();
        for (OrderItem item : items) {
            new OrderItemHelper(this, itemLayout, item).combine();
        }

    }

    @OnClick(R.id.pay_btn)
    public void doPay(View view) {
        // The network read and the payment call block, so they run on a new thread, and results
        // return to the UI only through payHandler.
        new Thread() {
            @Override
            public void run() {
                URL url = null;
                HttpURLConnection conn = null;
                try {
                    // The base URL comes from Tools.getMetaData under the key pay_url, with a
                    // fixed ordername query appended.
                    url = new URL(Tools.getMetaData(OrderActivity.this, "pay_url") + "?ordername=购买商品");
                    conn = (HttpURLConnection) url.openConnection();
                    InputStream inputStream = conn.getInputStream();
                    byte[] data = new byte[1024];
                    int len;
                    StringBuffer sb = new StringBuffer();
                    // Reads the whole reply in chunks of up to 1024 bytes, and copyOfRange trims
                    // each chunk to the bytes actually read; for example, a 1500-byte reply
                    // arrives as 1024 bytes and then 476.
                    while ((len = inputStream.read(data)) != -1) {
                        sb.append(new String(Arrays.copyOfRange(data,0 , len), Charset.forName("utf-8")));
                    }

                    String postResult = sb.toString();
                    Log.i("PayInfo", postResult);

                    PayTask alipay = new PayTask(OrderActivity.this);
                    // The entire response body is used as the order string for payV2.
                    Map<String, String> result = alipay.payV2(postResult, true);
                    Log.i("msp", result.toString());

                    // The result map travels in msg.obj; the what value 0 does not matter because
                    // handleMessage never reads it.
                    Message msg = payHandler.obtainMessage(0, result);
                    payHandler.sendMessage(msg);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so handleMessage may safely update views and order.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // Only the status "9000" counts as success; any other value, or a null status when the
            // map lacks that key, shows the failure toast.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                Toast.makeText(OrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // The new state is saved before rebinding, so bindData hides the pay bar and the
                // paid state is kept in storage.
                order.state = 1;
                order.save();
                bindData();
            } else {
                Toast.makeText(OrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public static void showOrder(Context context, Long orderId) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @SuppressWarnings("unused")
    public class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }
}
