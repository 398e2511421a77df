package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia, which no registry serves:
 * one picked or photographed picture, as a file in the app's storage.
 */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** Absolute path of the picture file. */
    public String getPath() {
        return path;
    }

    /** The system picker offers no cropping, so a picture is never cropped. */
    public boolean isCut() {
        return false;
    }

    /** Path of the cropped copy; there is none, see {@link #isCut()}. */
    public String getCutPath() {
        return null;
    }
}
