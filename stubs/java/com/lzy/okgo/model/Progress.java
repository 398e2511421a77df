package com.lzy.okgo.model;

/**
 * Part of the OkGo stand-in (com.lzy.okgo.model.Progress): how far a download has come.
 */
public class Progress {

    /** Share done, from 0 to 1 (0 while the size is unknown). */
    public final float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }
}
