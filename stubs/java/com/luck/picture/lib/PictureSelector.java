package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector (com.luck.picture.lib.PictureSelector), which no registry serves.
 * Picking opens the system's picker or camera for a result; obtainMultipleResult turns the
 * activity result into picture files in the app's cache, as LocalMedia.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** What the last forResult asked for, read back by obtainMultipleResult. */
    static Context sAppContext;
    static Uri sCameraOutput;
    static int sMaxSelectNum = Integer.MAX_VALUE;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks pictures from the device's gallery. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, false);
    }

    /** Takes one photo with the device's camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, true);
    }

    /**
     * The pictures an activity result carries: the picked documents, the photo the camera wrote
     * or returned, each copied to a file in the cache folder; at most the number the picker was
     * asked for. Empty when there are none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Context context = sAppContext;
        if (context == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        Bitmap thumbnail = null;
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            if (uris.isEmpty() && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                thumbnail = (Bitmap) data.getExtras().get("data");
            }
        }
        if (uris.isEmpty() && thumbnail == null && sCameraOutput != null) {
            uris.add(sCameraOutput);
        }
        File dir = new File(context.getCacheDir(), "picture");
        dir.mkdirs();
        long stamp = System.currentTimeMillis();
        try {
            if (thumbnail != null) {
                File file = new File(dir, "IMG_" + stamp + ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            }
            for (int i = 0; i < uris.size() && result.size() < sMaxSelectNum; i++) {
                Uri uri = uris.get(i);
                if ("file".equals(uri.getScheme())) {
                    result.add(new LocalMedia(uri.getPath()));
                    continue;
                }
                File file = new File(dir, "IMG_" + stamp + "_" + i + ".jpg");
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        continue;
                    }
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                result.add(new LocalMedia(file.getAbsolutePath()));
            }
        } catch (Exception e) {
            Log.e(TAG, "picture not readable", e);
        }
        return result;
    }
}
