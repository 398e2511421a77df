package com.scx.base.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into image views with Glide, skipping contexts that are gone.
 */
public class GlideUtil {

    private GlideUtil() {
    }

    public static void loadImg(Context context, ImageView view, String url) {
        if (CheckUtil.checkContextNull(context) || view == null) {
            return;
        }
        Glide.with(context).load(url).into(view);
    }

    /** A portrait: the picture cropped to the view's centre. */
    public static void loadPortrait(Context context, ImageView view, String url) {
        if (CheckUtil.checkContextNull(context) || view == null) {
            return;
        }
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(view);
    }

    /** The picture cropped to a circle. */
    public static void loadCircleImg(Context context, ImageView view, String url) {
        if (CheckUtil.checkContextNull(context) || view == null) {
            return;
        }
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadResId(Context context, ImageView view, int resId) {
        if (CheckUtil.checkContextNull(context) || view == null) {
            return;
        }
        Glide.with(context).load(resId).into(view);
    }
}
