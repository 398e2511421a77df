package com.torroria.jmessage.util;

import android.graphics.Bitmap;

import com.torroria.ylgj.utils.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as files the app can share.
 */
public class BitmapLoader {

    private BitmapLoader() {
    }

    /**
     * Writes the bitmap as a JPEG named name.jpg in the app's files and returns its path, or "" when
     * it can't be written.
     */
    public static String saveBitmapToLocal(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return "";
        }
        File dir = new File(AppContext.get().getFilesDir(), "pictures");
        if (!dir.exists() && !dir.mkdirs()) {
            return "";
        }
        File file = new File(dir, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }
}
