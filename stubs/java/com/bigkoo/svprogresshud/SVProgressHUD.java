// Stand-in for SVProgressHUD (com.bigkoo.svprogresshud), which no registry serves: a small dark box in the middle
// of the screen, shown as a dialog: a spinner over the status text (showWithStatus) or the text alone
// (showInfoWithStatus, which hides itself after two seconds); dismiss hides it.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SVProgressHUD {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;
    private Dialog dialog;
    private ProgressBar spinner;
    private TextView status;

    public SVProgressHUD(Context context) {
        this.context = context;
    }

    public void showWithStatus(String text) {
        show(text, true);
    }

    /**
     * The info view here is the status text alone with no image, unlike the library, whose info
     * view shows an info icon above the text.
     */
    public void showInfoWithStatus(String text) {
        show(text, false);
        handler.postDelayed(autoDismiss, 2000);
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private void show(String text, boolean progress) {
        handler.removeCallbacks(autoDismiss);
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (dialog == null) {
            float dp = context.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding((int) (20 * dp), (int) (16 * dp), (int) (20 * dp), (int) (16 * dp));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * dp);
            box.setBackground(background);
            spinner = new ProgressBar(context);
            status = new TextView(context);
            status.setTextColor(Color.WHITE);
            status.setTextSize(14);
            status.setGravity(Gravity.CENTER);
            box.addView(spinner);
            box.addView(status);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        spinner.setVisibility(progress ? View.VISIBLE : View.GONE);
        status.setText(text);
        status.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        if (!dialog.isShowing()) dialog.show();
    }
}
