package com.torroria.ylgj.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions the picture screens need.
 */
public class PermissionUtils {

    public static final int REQUEST_CAMERA = 1001;

    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    private PermissionUtils() {
    }

    /**
     * True when the camera and storage may be used; otherwise asks for them (request code
     * REQUEST_CAMERA) and returns false.
     */
    public static boolean checkCameraScanPermission(Activity activity) {
        boolean granted = true;
        for (String permission : CAMERA) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            ActivityCompat.requestPermissions(activity, CAMERA, REQUEST_CAMERA);
        }
        return granted;
    }
}
