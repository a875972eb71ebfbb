/*
 * Text helpers: read trimmed text from input and text views, and draw a number whose leading part
 * is larger.
 */
package com.solrevel.android.qtpz.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 文本工具
 */
public class MyTextUtils {
    /**
     * 获取输入框的字
     */
    public static String getValueByEditText(EditText editText) {
        // Leading and trailing whitespace is removed, so "  " becomes "".
        String value = editText.getText().toString().trim();
        if (TextUtils.isEmpty(value))
            return "";
        return value;
    }

    /**
     * 获取文本
     */
    public static String getValueByTextView(TextView textView) {
        String value = textView.getText().toString().trim();
        if (TextUtils.isEmpty(value))
            return "";
        return value;
    }

    /**
     * 文本大小不一样
     */
    public static void setTextDifferenceSize(String value, int pos, TextView textView) {
        // value needs more than pos characters or setSpan throws. For "12.5" and pos 2, "12" is
        // 20 px, "." is 14 px and "5" keeps the view's size.
        Spannable span = new SpannableString(value);
        // AbsoluteSizeSpan with one int argument uses pixels, not dp, so these sizes look smaller
        // on denser screens.
        AbsoluteSizeSpan sizeSpan20 = new AbsoluteSizeSpan(20);
        span.setSpan(sizeSpan20, 0, pos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan14 = new AbsoluteSizeSpan(14);
        span.setSpan(sizeSpan14, pos, pos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
