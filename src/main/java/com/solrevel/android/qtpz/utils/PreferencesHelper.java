/*
 * Persists app settings and the current user in one private SharedPreferences file named config,
 * through a single lazily built instance. Each typed put overload opens its own editor and
 * commits, and the getters read with either a fixed default or one the caller gives. User info is
 * stored as JSON, and the main address and profile icon keys append the saved user's id, so
 * saveUserInfo must have run before those methods are used.
 */
package com.solrevel.android.qtpz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solrevel.android.qtpz.MyApplication;
import com.solrevel.android.qtpz.bean.UserInfo;

import java.util.Map;

public class PreferencesHelper {

    public static final String ICON_URL = "cart_icon_";

    private SharedPreferences sharedPreferences = null;
    private static PreferencesHelper preferencesHelper;


    /**
     * The context is used only to open the file; getInstance always passes the application
     * context.
     */
    private PreferencesHelper(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Builds the instance on the first call, and again on the next call after clear(), each time
     * over the same config file.
     */
    public static PreferencesHelper getInstance() {
        if (preferencesHelper == null) {
            preferencesHelper = new PreferencesHelper(MyApplication.getContext());
        }
        return preferencesHelper;
    }


    /**
     * 存储用户信息
     */
    private static final String USER_INFO_KEY = "userInfo_key";

    public void saveUserInfo(UserInfo userInfo) {
        put(USER_INFO_KEY, MyGsonUtils.toJson(userInfo));
    }

    public UserInfo getUserInfo() {
        return MyGsonUtils.getBeanByJson(getString(USER_INFO_KEY), UserInfo.class);
    }

    /**
     * 存储主收货地址
     */
    public static final String MAIN_ADDRESS = "main_address_";

    /**
     * Keys are per user: a user with id 7 reads main_address_7, so after a user switch a different
     * address is read.
     */
    public String getMainAddress() {
        return getString(MAIN_ADDRESS + getUserInfo().getId());
    }

    public void saveMainAddress(String mainAddress) {
        put(MAIN_ADDRESS + getUserInfo().getId(), mainAddress);
    }


    /**
     * 存储用户头像
     */
    public static final String USER_ICON = "user_profile_icon";

    /**
     * There is no separator before the id, so user 7's icon is stored under user_profile_icon7.
     */
    public String getProfileIcon() {
        return getString(USER_ICON + getUserInfo().getId());
    }

    public void setProfileIcon(String profile) {
        put(USER_ICON + getUserInfo().getId(), profile);
    }


    /**
     * put
     */
    public void put(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        // commit() writes synchronously on the calling thread, so the value is stored once put
        // returns.
        editor.commit();
    }

    public void put(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void put(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }


    /**
     * Every pair goes through one editor and a single commit, so the whole map is written
     * together.
     */
    public void put(Map<String, String> map) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : map.keySet())
            editor.putString(key, map.get(key));
        editor.commit();
    }

    public void put(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 累加
     *
     * @param key
     */
    public void superposition(String key) {
        // A missing key reads as 0, so the first call stores 1; the read and the write are
        // separate steps.
        int integer = sharedPreferences.getInt(key, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, integer + 1);
        editor.commit();
    }


    /**
     * 保存float数据
     *
     * @param key
     * @param value
     */
    public void put(String key, float value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        editor.commit();
    }


    /**
     * get
     */
    public int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Unlike the other single-argument getters, a missing key here yields true rather than false
     * or 0.
     */
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, true);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sharedPreferences.getBoolean(key, defValue);
    }


    public String getString(String key) {
        // Returns null when the key is absent.
        return sharedPreferences.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sharedPreferences.getString(key, defValue);
    }


    public long getLong(String key, long defValue) {
        return sharedPreferences.getLong(key, defValue);
    }

    public long getLong(String key) {
        return sharedPreferences.getLong(key, 0);
    }


    public void clear() {
        // Only drops the cached instance; values already written to the file stay and are seen by
        // the next instance.
        preferencesHelper = null;
    }


    public void putObject(String key, Object object) {
        if (object == null) {
            // The cast selects the String overload, and putting a null string removes the key from
            // the file.
            put(key, (String) null);
        } else {
            Gson gson = new Gson();
            put(key, gson.toJson(object));
        }


    }


}
