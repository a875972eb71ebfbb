/*
 * Wraps Glide loading with placeholder and error drawables in plain, circle-cropped and
 * rounded-corner forms, plus helpers for comma-separated URL strings and picker results. Every
 * load goes through one eagerly created instance and the application context captured when the
 * class loads, so requests follow the application's lifecycle rather than an activity's. Each load
 * builds fresh RequestOptions; the overloads taking res replace only the placeholder and keep the
 * loading drawable as the error image.
 */
package com.solrevel.android.qtpz.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrevel.android.qtpz.MyApplication;
import com.solrevel.android.qtpz.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片工具
 */
public class ImageUtils {
    /**
     * Read once when the class loads, so MyApplication must already have its context by the first
     * use of ImageUtils.
     */
    private static Context context = MyApplication.getContext();
    public static ImageUtils imageUtils = new ImageUtils();

    private ImageUtils() {
    }

    public static ImageUtils getInstance() {
        return imageUtils;
    }

    /**
     * 加载逗号分割的URL列表的第一个图片
     * @param urls  url链接
     * @param imageView view
     */
    public static void loadImageByStringRes(String urls,ImageView imageView){
        if (!TextUtils.isEmpty(urls)){
            // For "a.jpg,b.jpg" only a.jpg is loaded.
            List<String> pathList = Arrays.asList(urls.split(","));
            // split drops trailing empty strings, so an input of only commas such as "," gives an
            // empty list and the loading drawable is shown.
            if (pathList.size() > 0){
                getInstance().loadDefault(pathList.get(0),imageView);
            }else
                getInstance().loadDefault(R.drawable.ic_image_loading,imageView);
        }else {
            getInstance().loadDefault(R.drawable.ic_image_loading,imageView);
        }
    }

    public static List<String> getImgListBySplit(String urls){
        if (!TextUtils.isEmpty(urls)){
            // Arrays.asList is fixed-size: add or remove on this result throws
            // UnsupportedOperationException.
            return Arrays.asList(urls.split(","));
        }
        // Empty or null input gives a new modifiable empty list.
        return new ArrayList<>();
    }

    /**
     * 加载图片
     *
     * @param source    图片地址
     * @param imageView 要显示的view
     */
    public void loadDefault(Object source, ImageView imageView) {
        // The source can be anything Glide accepts, such as a URL string or a drawable resource
        // id.
        Glide.with(context).load(source)
                .apply(getDefaultOptions())
                .into(imageView);
    }

    public void loadDefault(Object source, ImageView imageView, int res) {
        Glide.with(context).load(source)
                .apply(getDefaultOptions(res))
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param source    图片地址
     * @param imageView 要显示的view
     */
    public void loadCircle(Object source, ImageView imageView) {
        Glide.with(context).load(source)
                .apply(getCircleOptions())
                .into(imageView);
    }

    public void loadCircle(Object source, ImageView imageView, int res) {
        Glide.with(context).load(source)
                .apply(getCircleOptions(res))
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param source    图片地址
     * @param imageView 要显示的view
     */
    public void loadRound(Object source, ImageView imageView) {
        // An explicit transformation means Glide does not add the scale-type crop for the
        // ImageView; the placeholder and error options applied next merge in without removing the
        // transform.
        Glide.with(context).load(source)
                .apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions())
                .into(imageView);
    }

    public void loadRound(Object source, ImageView imageView, int res) {
        Glide.with(context).load(source)
                .apply(RequestOptions.bitmapTransform(getRound()))
                .apply(getDefaultOptions(res))
                .into(imageView);
    }

    public RoundedCornersTransformation getRound() {
        // 10 px radius with no margin on all four corners.
        return new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL);
    }

    public RequestOptions getCircleOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_image_loading);
        options.error(R.drawable.ic_image_loading);
        options.circleCrop();
        return options;
    }

    public RequestOptions getCircleOptions(int res) {
        RequestOptions options = new RequestOptions();
        options.placeholder(res);
        options.error(R.drawable.ic_image_loading);
        options.circleCrop();
        return options;
    }

    public RequestOptions getDefaultOptions() {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_image_loading);
        options.error(R.drawable.ic_image_loading);
        return options;
    }

    public RequestOptions getDefaultOptions(int res) {
        RequestOptions options = new RequestOptions();
        options.placeholder(res);
        options.error(R.drawable.ic_image_loading);
        return options;
    }

    /**
     * 获取多张图片
     */
    public static List<String> getImageListByIntent(Intent data) {
        // Returns null, not an empty list, when the picker result has no items.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() > 0) {
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                // The compressed file is preferred when the picker made one; otherwise the
                // original path is used.
                if (localMedia.isCompressed()) {
                    imgList.add(localMedia.getCompressPath());
                } else {
                    imgList.add(localMedia.getPath());
                }
            }
            return imgList;
        } else {
            return null;
        }
    }
}
