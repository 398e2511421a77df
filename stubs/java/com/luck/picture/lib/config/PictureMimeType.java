package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType, which no registry
 * serves: the kind of media a picker opens with.
 */
public final class PictureMimeType {

    /** Pictures only. */
    public static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
