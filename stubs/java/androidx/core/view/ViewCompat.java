package androidx.core.view;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for AndroidX Core's ViewCompat as blankj utilcode 1.30.7's ToastUtils uses it; hands on
 * to the Support Library's copy (AndroidX is not on the class path).
 */
public class ViewCompat {

    public static void setBackground(View view, Drawable background) {
        android.support.v4.view.ViewCompat.setBackground(view, background);
    }
}
