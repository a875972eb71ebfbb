/*
 * Contract for a dialog helper: show it plain, with a message or cancellable with a message,
 * dismiss it, and show download progress as an integer.
 */
package com.solrevel.android.qtpz.Impl;

import android.content.Context;

public interface DialogInter {
    void showDialog(Context context);
    void showDialogWithInfo(Context context, String msg);
    void showDialogCancellableWithInfo(Context context, String msg);

    void disMissDialog();

    void showDownProgress(Context context, int progress);
}
