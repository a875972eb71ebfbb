package com.solrevel.android.qtpz.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.solrevel.android.qtpz.MyApplication;

import ezy.ui.layout.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 通用工具类
 */

public class Tools {

    private static Gson gson;
    private static final Random random = new Random();

    /**
     * Toast through the application context, so it works without an Activity.
     */
    public static void ShowInfo(String msg) {
        Toaster.show(msg);
    }

    /**
     * versionName of the manifest, e.g. "1.0"; empty when the package cannot be read.
     */
    public static String getCurrentVersionName() {
        Context context = MyApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static Gson getGson() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    /**
     * Wraps an html fragment in a page that fits the screen width and shrinks wide images.
     */
    public static String getHtmlData(String bodyHtml) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width: 100%; width:auto; height:auto;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + (bodyHtml == null ? "" : bodyHtml) + "</body></html>";
    }

    /**
     * The value of the application's manifest meta-data entry, or null when there is none.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get(key) == null)
                return null;
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * An order number: the time to the millisecond plus four random digits,
     * e.g. 201903181530125551234.
     */
    public static String getUnique() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        return time + (1000 + random.nextInt(9000));
    }

    /**
     * Scripts and DOM storage on, the page fitted to the view. http(s) links stay in the view;
     * other schemes (tel:, mailto:) go to the system through the given context.
     */
    public static void initWebView(WebView webView, final Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });
    }

    /**
     * e.g. join([1, 2, 3], ",") gives "1,2,3".
     */
    public static String join(Collection<?> list, String separator) {
        return TextUtils.join(separator, list);
    }

    /**
     * Shows the content when there is data, otherwise the empty layout.
     */
    public static void showLoading(LoadingLayout loading, boolean hasData) {
        if (hasData) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    /**
     * Calls the number directly; the caller must hold the CALL_PHONE permission.
     */
    public static void startCall(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
