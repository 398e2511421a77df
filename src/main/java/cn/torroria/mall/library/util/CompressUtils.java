/*
 * Compression runs through getDefaultCompressObservable, which wraps compress in a single-value
 * Observable on the I/O scheduler, so nothing is decoded until a subscriber attaches. compress
 * first reads only the picture's size, then picks a power-of-two sample factor, decodes at that
 * factor and writes a new JPEG under a "compress" folder of the cache.
 */
package cn.torroria.mall.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shrinks a picture before it is uploaded: at most 1280 pixels on the longer side, saved as JPEG of
 * quality 80 in the app's cache.
 */
public final class CompressUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private CompressUtils() {
    }

    /** Emits the compressed file (on an I/O thread), or an error when the picture can't be read. */
    public static Observable<File> getDefaultCompressObservable(final Context context, final File file) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return compress(context, file);
            }
        }).subscribeOn(Schedulers.io());
    }

    static File compress(Context context, File file) throws IOException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("没有找到图片");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // This decode only fills outWidth and outHeight. For a file that isn't a picture they stay
        // negative, so the loop keeps the factor at 1 and the full decode below returns null.
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int sample = 1;
        // For example, at 4000x3000 the loop tries 4000/1 = 4000, then 4000/2 = 2000, then 4000/4
        // = 1000, which is within 1280. The factor is 4, giving about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("图片无法读取");
        }
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't create " + dir);
        }
        // The time plus the input's name without its last extension keeps names apart, so
        // "IMG_1.png" becomes "c_<millis>_IMG_1.jpg".
        File out = new File(dir, "c_" + System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            // Recycling sits in the finally block, so the pixel memory is freed even when opening
            // or writing the output fails.
            bitmap.recycle();
        }
        return out;
    }
}
