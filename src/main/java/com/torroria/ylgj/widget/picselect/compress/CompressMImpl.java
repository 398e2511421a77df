/*
 * getCompressSimple defers the work until subscription, decodes and writes on an io thread, and
 * delivers the new file on the main thread. A file that cannot be decoded ends the stream with an
 * IllegalArgumentException error.
 */
package com.torroria.ylgj.widget.picselect.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Shrinks a picture before upload: scaled down to at most 1280 px on its long side and saved as
 * JPEG (quality 80) in the app's cache; the compressed file comes back on the main thread.
 */
public class CompressMImpl {

    private static final int MAX_SIDE = 1280;

    private final Context mContext;

    public CompressMImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    public Observable<File> getCompressSimple(final File file) {
        return Observable.fromCallable(() -> compress(file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private File compress(File file) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int sample = 1;
        // The sample size doubles until the long side fits. A 4000x3000 picture gives 4000/2 =
        // 2000, then 4000/4 = 1000, so the sample is 4 and the bitmap is 1000x750. An unreadable
        // file skips this loop and fails at the full decode below.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + file);
        }
        // The current time in the name gives each output its own file. Nothing here deletes it
        // afterwards.
        File out = new File(mContext.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } finally {
            // The bitmap's pixels are released right after the write, even when the write throws.
            bitmap.recycle();
        }
        return out;
    }
}
