/*
 * Shows and hides one SVProgressHUD loading indicator, built on the first show and dropped on
 * dismiss, so the next show builds a new one with that call's context.
 */
package com.solrevel.android.qtpz.utils;

import android.content.Context;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.solrevel.android.qtpz.Impl.DialogInter;

/**
 * 基于SVProgressHUD的加载弹窗实现
 */

public class SVProgressImpl implements DialogInter {


    private SVProgressHUD progressHUD;

    @Override
    public void showDialog(Context context) {
        initDialog(context);
        if (progressHUD != null) {
            progressHUD.showWithStatus("请稍后");
        }
    }

    @Override
    public void showDialogWithInfo(Context context, String title) {
        initDialog(context);
        if (progressHUD != null) {
            progressHUD.showInfoWithStatus(title);
        }
    }

    @Override
    public void showDialogCancellableWithInfo(Context context, String title) {

    }

    @Override
    public void disMissDialog() {
        if (progressHUD != null) {
            progressHUD.dismiss();
            // Clearing the field is what makes the next show create a HUD for its new context.
            progressHUD = null;
        }
    }

    @Override
    public void showDownProgress(Context context, int progress) {

    }


    /**
     * While a HUD exists the passed context is ignored; one already showing is dismissed first so
     * the new status replaces it.
     */
    private void initDialog(Context context) {
        if (progressHUD == null) {
            synchronized (SVProgressImpl.class) {
                if (progressHUD == null) {
                    progressHUD = new SVProgressHUD(context);
                }
            }
        } else {
            if (progressHUD.isShowing()) {
                progressHUD.dismiss();
            }
        }
    }
}
