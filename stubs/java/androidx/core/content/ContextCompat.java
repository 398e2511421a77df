package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AndroidX Core's ContextCompat as blankj utilcode 1.30.7's ToastUtils, SpanUtils and
 * ColorUtils use it; hands on to the Support Library's copy (AndroidX is not on the class path).
 */
public class ContextCompat {

    public static Drawable getDrawable(Context context, int id) {
        return android.support.v4.content.ContextCompat.getDrawable(context, id);
    }

    public static int getColor(Context context, int id) {
        return android.support.v4.content.ContextCompat.getColor(context, id);
    }
}
