/*
 * Application subclass that sets up the process-wide libraries once in onCreate and keeps a static
 * reference to itself for code that has no Context at hand. attachBaseContext installs MultiDex
 * before onCreate runs, so classes in secondary dex files can load during library setup. The
 * static getContext returns null until onCreate has assigned it.
 */
package com.solrevel.android.qtpz;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.activeandroid.ActiveAndroid;
import com.avos.avoscloud.AVOSCloud;
import com.mob.MobSDK;
import com.solrevel.android.qtpz.utils.Tools;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import org.xutils.x;

public class MyApplication extends Application {

    private static MyApplication context;
    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this, true);
        context = this;
        x.Ext.init(this);
        x.Ext.setDebug(false);
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20));
        // The two cloud keys are looked up by Tools.getMetaData under the names real_app_id and
        // real_app_key.
        AVOSCloud.initialize(this, Tools.getMetaData(this, "real_app_id"), Tools.getMetaData(this, "real_app_key"));
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
        ZXingLibrary.initDisplayOpinion(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    public static MyApplication getContext() {
        return context;
    }

    /**
     * Reads through the static instance, so it works only after onCreate has run.
     */
    public String getName() {
        return context.getResources().getString(R.string.app_name);
    }
}
