/*
 * Loads each banner image center-cropped through ImageUtils' default Glide request, with the
 * loading drawable as placeholder and error image.
 */
package com.solrevel.android.qtpz.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.getInstance().loadDefault(path,imageView);
    }

}
