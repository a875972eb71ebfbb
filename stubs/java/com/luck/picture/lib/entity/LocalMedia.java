// Stand-in for PictureSelector 2.x's entity.LocalMedia, which no registry serves: one picked or captured
// file, with its compressed copy (made from the cropped image when cropping was asked) when one was made.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }
}
