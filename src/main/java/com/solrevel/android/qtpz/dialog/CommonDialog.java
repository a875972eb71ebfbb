/*
 * Titleless confirmation dialog sized to 80% of the screen width. setAlert sets the message and
 * setDialogClickListener registers the callback; OK hands the current message text back, so one
 * listener can tell which confirmation was accepted.
 */
package com.solrevel.android.qtpz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solrevel.android.qtpz.R;

/**
 * 通用确认弹窗: a message with cancel and OK. OK dismisses the dialog and calls the listener's
 * dialogSure with the message; cancel only dismisses.
 */
public class CommonDialog extends Dialog {

    private TextView tvAlert;
    private DialogClickListener listener;

    public CommonDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        tvAlert = findViewById(R.id.tv_alert);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // The dialog closes before the callback runs; with no listener set, OK only closes it.
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.dialogSure(tvAlert.getText().toString());
            }
        });
        // On a screen 1080 pixels wide this gives 1080 × 0.8 = 864 pixels, and the height follows
        // the content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setAlert(String alert) {
        tvAlert.setText(alert);
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    public interface DialogClickListener {
        void dialogSure(String tag);
    }
}
