// Stand-in for PictureSelector 2.x's config.PictureMimeType, which no registry serves: the media kind
// passed to openGallery/openCamera.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
