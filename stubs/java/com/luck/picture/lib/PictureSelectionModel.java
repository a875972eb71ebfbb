// Stand-in for PictureSelector 2.x's selection builder, which no registry serves: keeps the options of the
// builder chain, starts the system's picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE into a
// cache file shared through the FileProvider "<package>.fileprovider") and turns the answer into local
// files, cropped to the aspect ratio and compressed when asked. Options that only style the real picker
// screen are ignored.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private static final int MAX_SIDE = 1280;
    private final PictureSelector selector;
    private final Context context;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9, minSelectNum = 0, selectionMode = PictureConfig.MULTIPLE;
    private String imageFormat = ".jpg";
    private boolean enableCrop, compress;
    private int aspectX, aspectY, cropCompressQuality = 90, minimumCompressSize = 100;
    /** The camera's output file, set up by forResult. */
    private File output;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.context = selector.activity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int n) { maxSelectNum = n; return this; }
    public PictureSelectionModel minSelectNum(int n) { minSelectNum = n; return this; }
    public PictureSelectionModel selectionMode(int mode) { selectionMode = mode; return this; }
    public PictureSelectionModel imageFormat(String suffix) { imageFormat = suffix; return this; }
    public PictureSelectionModel enableCrop(boolean b) { enableCrop = b; return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { aspectX = x; aspectY = y; return this; }
    public PictureSelectionModel cropCompressQuality(int q) { cropCompressQuality = q; return this; }
    public PictureSelectionModel compress(boolean b) { compress = b; return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { minimumCompressSize = kb; return this; }
    public PictureSelectionModel synOrAsy(boolean sync) { return set("synOrAsy", sync); }
    public PictureSelectionModel imageSpanCount(int n) { return set("imageSpanCount", n); }
    public PictureSelectionModel previewImage(boolean b) { return set("previewImage", b); }
    public PictureSelectionModel previewVideo(boolean b) { return set("previewVideo", b); }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return set("enablePreviewAudio", b); }
    public PictureSelectionModel isCamera(boolean b) { return set("isCamera", b); }
    public PictureSelectionModel isZoomAnim(boolean b) { return set("isZoomAnim", b); }
    public PictureSelectionModel sizeMultiplier(float f) { return set("sizeMultiplier", f); }
    public PictureSelectionModel glideOverride(int w, int h) { return set("glideOverride", new int[]{w, h}); }
    public PictureSelectionModel hideBottomControls(boolean b) { return set("hideBottomControls", b); }
    public PictureSelectionModel isGif(boolean b) { return set("isGif", b); }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return set("freeStyleCropEnabled", b); }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return set("circleDimmedLayer", b); }
    public PictureSelectionModel showCropFrame(boolean b) { return set("showCropFrame", b); }
    public PictureSelectionModel showCropGrid(boolean b) { return set("showCropGrid", b); }
    public PictureSelectionModel openClickSound(boolean b) { return set("openClickSound", b); }
    public PictureSelectionModel previewEggs(boolean b) { return set("previewEggs", b); }
    public PictureSelectionModel rotateEnabled(boolean b) { return set("rotateEnabled", b); }
    public PictureSelectionModel scaleEnabled(boolean b) { return set("scaleEnabled", b); }
    public PictureSelectionModel videoQuality(int q) { return set("videoQuality", q); }
    public PictureSelectionModel videoMaxSecond(int s) { return set("videoMaxSecond", s); }
    public PictureSelectionModel videoMinSecond(int s) { return set("videoMinSecond", s); }
    public PictureSelectionModel recordVideoSecond(int s) { return set("recordVideoSecond", s); }
    public PictureSelectionModel isDragFrame(boolean b) { return set("isDragFrame", b); }

    /**
     * Every option routed through here is dropped, since both the name and the value are ignored;
     * the library stores these in its selection config, so settings such as synOrAsy, isGif or
     * videoMaxSecond, which change its behaviour and not only its look, have no effect in this
     * stub.
     */
    private PictureSelectionModel set(String option, Object value) {
        return this;
    }

    /** Starts the picker or the camera; the answer arrives in onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        // The library opens its own grid screen, which enforces maxSelectNum and minSelectNum
        // while the user picks; here the system picker or camera answers, and the limits are only
        // applied afterwards in read.
        Intent intent;
        if (camera) {
            output = new File(dir(), "IMG_" + System.currentTimeMillis() + imageFormat);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", output);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        }
        PictureSelector.started(this);
        if (selector.fragment != null) {
            selector.fragment.startActivityForResult(intent, requestCode);
        } else {
            selector.activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The answer's files (at most maxSelectNum; none when fewer than minSelectNum). */
    List<LocalMedia> read(Intent data) {
        List<String> paths = new ArrayList<>();
        if (camera) {
            if (output != null && output.length() > 0) paths.add(output.getPath());
        } else if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            int max = selectionMode == PictureConfig.SINGLE ? 1 : maxSelectNum;
            for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                String path = localPath(uris.get(i));
                if (path != null) paths.add(path);
            }
        }
        List<LocalMedia> list = new ArrayList<>();
        if (paths.size() < minSelectNum) return list;
        for (String path : paths) {
            String cut = enableCrop ? crop(path) : null;
            String source = cut != null ? cut : path;
            String compressed = !compress ? null
                    : new File(source).length() > minimumCompressSize * 1024L ? shrink(source) : source;
            list.add(new LocalMedia(path, compressed));
        }
        return list;
    }

    private File dir() {
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        return dir;
    }

    /** A file uri's own path; other uris are copied into the cache dir. */
    private String localPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        File file = new File(dir(), "PICK_" + System.nanoTime() + "." + (ext != null ? ext : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getPath();
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
            return null;
        }
    }

    /** The centre of the image cut to aspectX:aspectY; null when it is not an image. */
    private String crop(String path) {
        // The centre is cut automatically with no crop screen, whereas the library opens uCrop so
        // the user places the frame.
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null || aspectX <= 0 || aspectY <= 0) return null;
        int w = src.getWidth(), h = src.getHeight();
        if (w * aspectY > h * aspectX) w = h * aspectX / aspectY; else h = w * aspectY / aspectX;
        Bitmap cut = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        return write(cut, cropCompressQuality, "CUT_");
    }

    /** The image scaled down to at most MAX_SIDE pixels a side and saved as JPEG. */
    private String shrink(String path) {
        // The library compresses through its Luban port; here the image is only decoded at a
        // power-of-two sample size until its long side is at most MAX_SIDE, then saved as JPEG at
        // quality 80.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : write(bitmap, 80, "COMPRESS_");
    }

    private String write(Bitmap bitmap, int quality, String prefix) {
        File file = new File(dir(), prefix + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? file.getPath() : null;
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot write " + file, e);
            return null;
        }
    }
}
