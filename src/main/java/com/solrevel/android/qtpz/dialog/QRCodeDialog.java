/*
 * Shows a QR code for the app's download address and lets the user share that address. initData
 * must run before sharing can do anything: it builds the address, stores it in url and renders it
 * through zxing as a 200dp square. Until then url is null, and the share button only closes the
 * dialog. The registered listener receives the stored address.
 */
package com.solrevel.android.qtpz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solrevel.android.qtpz.R;
import com.solrevel.android.qtpz.base.BaseApi;
import com.solrevel.android.qtpz.utils.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载二维码弹窗: a QR code of the app's download address, and a share button that hands the
 * address to DialogClickListener.goShare.
 */
public class QRCodeDialog extends Dialog {

    private ImageView imgQrcode;
    private DialogClickListener listener;
    private String url;

    public QRCodeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_qrcode);
        imgQrcode = findViewById(R.id.img_qrcode);
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            dismiss();
            // Sharing needs both a listener and the url set by initData; without either, the tap
            // only dismisses.
            if (listener != null && url != null) {
                listener.goShare(url);
            }
        });
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The download address is the stand-in server's app file under base_path.
     */
    public void initData() {
        url = BaseApi.getBase_path("/files/app.apk");
        // 200dp converted to pixels: at a density of 3.0 this is 600, so the code is requested at
        // 600 × 600.
        int size = (int) (200 * getContext().getResources().getDisplayMetrics().density);
        try {
            imgQrcode.setImageBitmap(createQRCode(url, size));
        } catch (WriterException e) {
            e.printStackTrace();
            Tools.ShowInfo("二维码生成失败");
        }
    }

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * One black or white pixel per module of the code, scaled by zxing to size x size.
     */
    private static Bitmap createQRCode(String content, int size) throws WriterException {
        // UTF-8 lets non-ASCII content encode. A margin of 1 module keeps a thin quiet zone
        // instead of zxing's wider default.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // The size is read back from the matrix rather than taken from size, because QRCodeWriter
        // returns a larger matrix when size is too small to hold the code.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major index: in a 600-wide matrix, module (x=5, y=2) goes to 2 × 600 + 5 =
                // 1205, the layout setPixels reads with a stride of width.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public interface DialogClickListener {
        void goShare(String url);
    }
}
