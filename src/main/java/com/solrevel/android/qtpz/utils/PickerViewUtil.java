package com.solrevel.android.qtpz.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.myInterface.PickerOptionsBack;

import java.util.Date;
import java.util.List;

/**
 * Shows one-column option pickers and date/time pickers with the app's shared styling. Each method
 * builds a new picker and shows it at once.
 */
public class PickerViewUtil {
    /**
     * Holds only the most recently built picker. Every call replaces it, and nothing in this class
     * reads it back.
     */
    private static OptionsPickerView pvOptions;
    private static TimePickerView pvTime;

    /**
     * picview 只有单项数据
     *
     * @param title           title
     * @param list            数据集合
     * @param activity        当前页面的activity
     * @param optionsBack     数据选择后的回调接口
     * @param selectedIntData 默认选择了哪个 写下标  若没有可写0
     */
    public static void showOptionsList(String title, final List<String> list, Activity activity, final PickerOptionsBack optionsBack, int selectedIntData) {
        // The list is captured by reference and the callback reads list.get(options1), so the list
        // must keep the same items in the same order while the picker is open.
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the first-wheel index, and the text and index go back together. For
                // example, picking the third of [a, b, c] gives ("c", 2).
                optionsBack.optionsBack(list.get(options1), options1);
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))//标题文字颜色
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(selectedIntData, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // Only one level of data is set, so only the first wheel has items. selectedIntData must
        // be an index into list, or 0 when nothing is preselected.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * picview 只有单项数据
     *
     * @param title           标题
     * @param list            数据集合
     * @param activity        当前页面的activity
     * @param optionsBack     数据选择后的回调接口
     * @param selectedIntData 默认选择了哪个 写下标  若没有可写0
     * @param order           区分不同的pickview
     */
    public static void showOptionsList(String title, final List<String> list, Activity activity, final PickerOptionsBack optionsBack, int selectedIntData, final int order) {
        // Same picker as above, but order is passed back with the result so one PickerOptionsBack
        // can tell which picker answered.
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                optionsBack.optionsBack(list.get(options1), options1, order);
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))//标题文字颜色
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(selectedIntData, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * picview 只有单项数据
     *
     * @param title           title
     * @param submitTitle     确定按钮的title
     * @param list            数据集合
     * @param activity        当前页面的activity
     * @param optionsBack     数据选择后的回调接口
     * @param selectedIntData 默认选择了哪个 写下标  若没有可写0
     * @param order           区分不同的pickview
     */
    public static void showOptionsList(String title, String submitTitle, final List<String> list, Activity activity, final PickerOptionsBack optionsBack, int selectedIntData, final int order) {
        // Same as the order overload, except the confirm button shows submitTitle instead of "完成".
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                optionsBack.optionsBack(list.get(options1), options1, order);
            }
        })
                .setSubmitText(submitTitle)//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))//标题文字颜色
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(selectedIntData, 1, 1)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)//是否显示为对话框样式
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * 时间选择器
     *
     * @param title          title
     * @param booleans       显示哪些
     * @param activity       当前页面的activity
     * @param pickerTimeBack 选择后的时间回调 是时间戳
     */
    public static void showTimePicker(String title, boolean[] booleans, Activity activity, final PickerOptionsBack pickerTimeBack) {
        // booleans chooses which fields show, matched by position to the labels year, month, day,
        // hour, minute, second. For example, {true, true, true, false, false, false} shows a date
        // only.
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Date.getTime() gives milliseconds since the Unix epoch, not seconds.
                pickerTimeBack.optionsTimeBack(date.getTime());
            }
        })
                .setType(booleans)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题text
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))//标题文字颜色
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .build();
        pvTime.show();
    }

    /**
     * 时间选择器
     *
     * @param title          title
     * @param booleans       显示哪些
     * @param activity       当前页面的activity
     * @param pickerTimeBack 选择后的时间回调 是时间戳
     * @param order          区分不同的pickview
     */
    public static void showTimePicker(String title, boolean[] booleans, Activity activity, final
    PickerOptionsBack pickerTimeBack, final int order) {
        // Like the time picker above, with order passed back next to the timestamp.
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickerTimeBack.optionsTimeBack(date.getTime(), order);
            }
        })
                .setType(booleans)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题text
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))//标题文字颜色
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .build();
        pvTime.show();
    }

    /**
     * 时间选择器
     *
     * @param title          title
     * @param submitTitle    确认按钮的title
     * @param booleans       显示哪些
     * @param activity       当前页面的activity
     * @param pickerTimeBack 选择后的时间回调 是时间戳
     * @param order          区分不同的pickview
     */
    public static void showTimePicker(String title, String submitTitle, boolean[] booleans, Activity activity, final
    PickerOptionsBack pickerTimeBack, final int order) {
        // The order overload with custom confirm-button text.
        pvTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                pickerTimeBack.optionsTimeBack(date.getTime(), order);
            }
        })
                .setType(booleans)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setSubmitText(submitTitle)//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题text
                .setSubCalSize(13)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(activity.getResources().getColor(R.color.text_color_deep_black))//标题文字颜色
                .setSubmitColor(activity.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setCancelColor(activity.getResources().getColor(R.color.theme_color))//取消按钮文字颜色
                .setTitleBgColor(activity.getResources().getColor(R.color.white))//标题背景颜色 Night mode
                .setBgColor(activity.getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .build();
        pvTime.show();
    }


}
