package com.solrevel.android.qtpz.downapk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.solrevel.android.qtpz.utils.Debug;
import com.solrevel.android.qtpz.utils.Tools;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 下载安装包并打开系统安装界面
 */

public class InstallUtils {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Downloads the file at url into the app's own download folder (the cache folder when there
     * is no external storage), then opens the installer with it through the FileProvider
     * "<package>.fileprovider". A failed download only tells the user.
     */
    public static void updateApk(final Activity activity, String url) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        final File apk = new File(dir, "update.apk");
        // A file left by an earlier download is replaced, never resumed.
        apk.delete();
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(apk.getAbsolutePath());
        params.setAutoResume(false);
        params.setAutoRename(false);
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                install(activity, file);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Debug.logI("下载", "失败：" + ex.getMessage());
                Tools.ShowInfo("下载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static void install(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_TYPE);
        activity.startActivity(intent);
    }
}
