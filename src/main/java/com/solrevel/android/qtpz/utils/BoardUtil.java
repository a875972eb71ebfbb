/*
 * Hides or shows the soft keyboard through the InputMethodManager of the application context. The
 * three close methods differ only in where the window token comes from: the activity's focused
 * view, the dialog's focused view, or a given EditText. Each does nothing when there is no such
 * view. showBoard makes the field focusable, focuses it and asks for the keyboard.
 */
package com.solrevel.android.qtpz.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.solrevel.android.qtpz.MyApplication;

public class BoardUtil {
    /**
     * 关闭键盘
     */
    public static void closeBoardInActivity(Activity mActivity) {
        // Returns null when nothing in the activity has focus, and then nothing happens.
        View view = mActivity.getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder binder = view.getWindowToken();
            // Flags 0 hide the keyboard whether it was opened implicitly or explicitly.
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    /**
     * 关闭键盘
     */
    public static void closeBoardInDialog(Dialog dialog) {
        View view = dialog.getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder binder = view.getWindowToken();
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    /**
     * 关闭键盘
     */
    public static void closeBoard(EditText editText) {
        if (null != editText) {
            InputMethodManager imm = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder binder = editText.getWindowToken();
            imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    public static void showBoard(EditText et){
        // new Handler() uses the calling thread's Looper, so this must be called on a thread that
        // has one; the post runs the focus and show steps after work already queued, such as
        // layout of a view just added.
        new Handler().post(() -> {
            //设置可获得焦点
            et.setFocusable(true);
            // Needed for requestFocus to succeed on a field that was not focusable in touch mode.
            et.setFocusableInTouchMode(true);
            //请求获得焦点
            et.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) MyApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et, 0);
        });
    }
}
