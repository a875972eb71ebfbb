/*
 * Form screen that composes one address string and returns it to the caller that opened it with
 * startActivityForResult. On creation it posts MSG_LOAD_DATA to its own Handler, which starts one
 * worker thread that reads province.json from assets, parses it with Gson into provinces, and
 * builds parallel city and area lists indexed by province, then city. Those lists are swapped in
 * on the main thread, and the three-level picker opened from the province, city or area field
 * shows whatever lists are set at that moment. Picking sets prex to province+city+area; saving
 * appends the detail, contact name and phone and returns the result under the "address" extra.
 */
package com.solrevel.android.qtpz.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.bean.JsonBean;
import com.solrevel.android.qtpz.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddAddressActivity extends BaseActivity {

    /**
     * Request code used by editAddress; the caller's onActivityResult gets it together with
     * RESULT_OK and the "address" extra.
     */
    public static final int INTENT_ADD_ADDRESS = 100;

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    /**
     * Worker that parses the region data; it is created once in MSG_LOAD_DATA, so repeated
     * messages start no second thread.
     */
    private Thread thread;
    private static boolean isLoaded = false;
    /**
     * Opens this screen for a result under INTENT_ADD_ADDRESS.
     */
    public static void editAddress(Activity activity){
        activity.startActivityForResult(new Intent(activity, AddAddressActivity.class), INTENT_ADD_ADDRESS);
    }
    public @BindView(R.id.tv_province) TextView proviceView;
    public @BindView(R.id.tv_city) TextView cityView;
    public @BindView(R.id.tv_area) TextView areaView;
    public @BindView(R.id.tv_detail)TextView detailView;
    public @BindView(R.id.contact_name_edit) TextView nameView;
    public @BindView(R.id.phone_edit) TextView phoneView;
    /**
     * Parallel picker data: options2Items.get(p) lists the cities of province p, and
     * options3Items.get(p).get(c) lists the areas of city c in that province, so all three share
     * one outer size.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Region prefix built by the picker; it stays null until a choice is made, and save then
     * refuses with a toast.
     */
    private String prex;
    @Override
    public void initView() {
        setTitle("编辑地址");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> {
            // All four parts are required; an empty or null prex means no region has been picked
            // yet.
            if(!TextUtils.isEmpty(prex) && !TextUtils.isEmpty(detailView.getText().toString()) &&
                    !TextUtils.isEmpty(nameView.getText().toString()) && !TextUtils.isEmpty(phoneView.getText().toString())){
                Intent intent = new Intent();
                // Example: prex "ABC" with detail "D", name "N" and phone "P" becomes "ABCD 联系人：N
                // 联系电话：P".
                prex += detailView.getText().toString();
                prex = prex + " 联系人："+nameView.getText().toString();
                prex = prex + " 联系电话："+phoneView.getText().toString();
                intent.putExtra("address", prex);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else{
                Toast.makeText(this, "填写不完整", Toast.LENGTH_SHORT).show();
            }
        });
        // Loading starts through the Handler, so the worker thread is created in handleMessage on
        // the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Each of the three fields opens the same full three-level picker; the clicked view does not
     * choose a level.
     */
    @OnClick({R.id.tv_province,R.id.tv_city, R.id.tv_area})
    public void showSelector(View v) {
        //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "";
                // The size checks cover empty lists, the state before the worker's lists are
                // swapped in or when parsing yields nothing; in that case every text stays empty.
                if(options1Items.size() > 0) tx = options1Items.get(options1).getPickerViewText();
                String ty = "";
                if (options2Items.size() > 0
                        && options2Items.get(options1).size() > 0)
                    ty = options2Items.get(options1).get(options2);

                String tz = "";
                // An area is read only when the chosen city has at least one; an empty area list
                // leaves tz empty.
                if (options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2)
                        .size() > 0
                        ) {
                    tz = options3Items.get(options1).get(options2)
                            .get(options3);
                }
                proviceView.setText(tx);
                cityView.setText(ty);
                areaView.setText(tz);
                // Joined without separators, e.g. "A"+"B"+"C" gives "ABC"; this is the prefix that
                // save later extends.
                prex = tx+ty+tz;
            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(14)
                .build();

        // Passes whatever lists the fields hold right now, which stay empty until the worker's
        // results are swapped in.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }



    /**
     * Runs on the worker thread; fills three parallel lists of its own and hands them to the
     * picker's fields on the main thread, then posts MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        // Reads the whole asset as one string; this runs on the worker thread, keeping file
        // reading and parsing off the main thread.
        String JsonData = new GetJsonDataUtil().getJson(this,"province.json");//获取assets目录下的json文件数据

        // On a parse error parseData returns the entries parsed so far and posts MSG_LOAD_FAILED;
        // the loop below still runs on that partial list.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();

        for (int i=0;i<jsonBean.size();i++){//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                // Copied into a new ArrayList to fit the ArrayList<ArrayList<ArrayList<String>>>
                // shape of areas.
                ArrayList<String> City_AreaList = new ArrayList<>(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cities.add(CityList);

            /**
             * 添加地区数据
             */
            areas.add(Province_AreaList);
        }

        /**
         * 添加省份数据: all three at once, so a picker never sees them half filled
         */
        mHandler.post(() -> {
            // Runs on the main thread through mHandler, the same thread on which onOptionsSelect
            // reads these fields.
            options1Items = jsonBean;
            options2Items = cities;
            options3Items = areas;
        });

        // Queued on the same Handler after the post above, so the swap has already run when
        // MSG_LOAD_SUCCESS is handled.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);   //send a message

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Parses a JSON array of province objects one element at a time with Gson; an empty or
     * malformed string lands in the catch and returns whatever was parsed before it, possibly an
     * empty list, never null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, so toString
                // then throws and the catch below handles it.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Sending from the worker thread is allowed; the message is handled on the main
            // thread, where MSG_LOAD_FAILED does nothing.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作，解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every queued message and posted runnable for this Handler; the worker thread
        // itself is not interrupted.
        if(mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_address;
    }
}
