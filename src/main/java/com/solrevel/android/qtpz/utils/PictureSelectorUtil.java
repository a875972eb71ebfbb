package com.solrevel.android.qtpz.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the image gallery or the camera through PictureSelector. Results arrive in the host's
 * onActivityResult with request code PictureConfig.CHOOSE_REQUEST.
 */
public class PictureSelectorUtil {

    /**
     * Replaced on every getInstance call, so the shared instance always launches from the host
     * passed most recently. Call getInstance(host) right before opening.
     */
    private static PictureSelector pictureSelector;
    private static volatile PictureSelectorUtil pictureSelectorUtil;

    private PictureSelectorUtil() {
    }

    /**
     * Double-checked creation of the single instance. Because the field is volatile, the unlocked
     * first check sees a fully built object.
     */
    public static PictureSelectorUtil getInstance(Activity activity) {
        pictureSelector = PictureSelector.create(activity);
        if (pictureSelectorUtil == null) {
            synchronized (PreferencesHelper.class) {
                if (pictureSelectorUtil == null) {
                    pictureSelectorUtil = new PictureSelectorUtil();
                }
            }
        }
        return pictureSelectorUtil;
    }


    /**
     * Fragment variant: the result is delivered to that fragment's onActivityResult.
     */
    public static PictureSelectorUtil getInstance(Fragment fragment) {
        pictureSelector = PictureSelector.create(fragment);
        if (pictureSelectorUtil == null) {
            synchronized (PreferencesHelper.class) {
                if (pictureSelectorUtil == null) {
                    pictureSelectorUtil = new PictureSelectorUtil();
                }
            }
        }
        return pictureSelectorUtil;
    }

    /**
     * selectNum is the upper limit and at least 1 must be picked. When isCropp is true, the crop
     * is fixed to a 1:1 ratio. Picks are compressed, except files under 100 KB.
     */
    public void openGallery(int selectNum, boolean isCropp) {
        pictureSelector
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(selectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(isCropp)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(100, 100)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(true)// 预览图片时增强左右滑动体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于该值(kb)的图片不压缩
                .synOrAsy(true)// 同步or异步压缩
                .rotateEnabled(true)// 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量
                .videoMaxSecond(15)// 视频最大秒数
                .videoMinSecond(10)// 视频最小秒数
                .recordVideoSecond(60)// 录制视频秒数
                .isDragFrame(false)// 是否可拖动裁剪框
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    /**
     * Camera capture in single mode with no crop. Photos are saved with a .png suffix and
     * compressed the same way as gallery picks.
     */
    public void openCamera() {
        pictureSelector
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(100, 100)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(true)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(true)// 是否开启点击声音
                .previewEggs(true)// 预览图片时增强左右滑动体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于该值(kb)的图片不压缩
                .synOrAsy(true)// 同步or异步压缩
                .rotateEnabled(true)// 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .videoQuality(1)// 视频录制质量
                .videoMaxSecond(15)// 视频最大秒数
                .videoMinSecond(10)// 视频最小秒数
                .recordVideoSecond(60)// 录制视频秒数
                .isDragFrame(false)// 是否可拖动裁剪框
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }
}
