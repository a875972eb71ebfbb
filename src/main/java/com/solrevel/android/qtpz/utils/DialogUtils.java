/*
 * Gives access to the app-wide DialogInter, created on first use. Also checks that a main delivery
 * address is saved, and otherwise offers to open address management.
 */
package com.solrevel.android.qtpz.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.solrevel.android.qtpz.Impl.DialogInter;
import com.solrevel.android.qtpz.activity.AddressMgrActivity;

public class DialogUtils {
    private static volatile DialogInter dialogInter;

    private DialogUtils() {
    }

    public static DialogInter getInstance() {
        // Double-checked locking on the volatile field creates exactly one instance even under
        // concurrent first calls.
        if (dialogInter == null) {
            synchronized (DialogUtils.class) {
                if (dialogInter == null) {
                    dialogInter = new SVProgressImpl();
                }
            }
        }
        return dialogInter;
    }


    public static boolean checkAddressDialog(Context context) {
        // TextUtils.isEmpty treats both null and "" as no address.
        if (TextUtils.isEmpty(PreferencesHelper.getInstance().getMainAddress())) {
            new AlertDialog.Builder(context)
                    .setMessage("还没有设置收货地址")
                    .setPositiveButton("去设置", (dialog, which) -> {
                        dialog.dismiss();
                        SkipUtils.getInstance(context).startNewActivity(AddressMgrActivity.class);
                    })
                    .setNegativeButton("残忍拒绝", (dialog, which) -> dialog.dismiss())
                    .show();
            // Returns false at once while the dialog is still showing; the caller should stop its
            // action and does not learn the user's choice.
            return false;
        }
        return true;
    }

}
