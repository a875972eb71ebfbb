// Stand-in for PictureSelector 2.x's entity.LocalMedia, which no registry serves: one picked or captured
// file, with its cropped and compressed copies when those were made.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String cutPath;
    private final String compressPath;
    private final String pictureType;

    public LocalMedia(String path, String cutPath, String compressPath, String pictureType) {
        this.path = path;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    /** The mime type, e.g. image/jpeg. */
    public String getPictureType() {
        return pictureType;
    }
}
