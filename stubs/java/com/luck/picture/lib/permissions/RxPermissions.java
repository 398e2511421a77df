package com.luck.picture.lib.permissions;

import android.app.Activity;

import io.reactivex.Observable;

/**
 * Stand-in for PictureSelector's own copy of RxPermissions
 * (com.luck.picture.lib.permissions.RxPermissions), which no registry serves; it hands on to the
 * RxPermissions 2 stand-in, which asks Android for the permissions.
 */
public class RxPermissions {

    private final com.tbruyelle.rxpermissions2.RxPermissions mPermissions;

    public RxPermissions(Activity activity) {
        mPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(activity);
    }

    /** Emits true when every permission is granted, else false. */
    public Observable<Boolean> request(String... permissions) {
        return mPermissions.request(permissions);
    }
}
