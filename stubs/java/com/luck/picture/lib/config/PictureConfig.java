// Stand-in for PictureSelector 2.x's config.PictureConfig, which no registry serves: the request code and
// selection modes its callers pass.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 1001;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
