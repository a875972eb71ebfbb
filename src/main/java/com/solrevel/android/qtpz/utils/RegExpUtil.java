package com.solrevel.android.qtpz.utils;

/**
 * 正则校验工具类
 */

public class RegExpUtil {

    /**
     * Mainland China mobile number: 1, then 3-9, then nine more digits, e.g. 13800000000.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
