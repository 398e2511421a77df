package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * Stand-in for QMUI 1.x's QMUIRadiusImageView: an image view clipped to a circle (attribute
 * qmui_is_circle) or to rounded corners (attribute qmui_corner_radius).
 */
public class QMUIRadiusImageView extends ImageView {

    private boolean mIsCircle;
    private int mCornerRadius;

    public QMUIRadiusImageView(Context context) {
        this(context, null);
    }

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only these two attributes are read; border attributes of QMUI's view such as
        // qmui_border_width and qmui_border_color have no effect here.
        if (attrs != null) {
            int circle = attr(context, "qmui_is_circle");
            int radius = attr(context, "qmui_corner_radius");
            if (circle != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{circle});
                mIsCircle = a.getBoolean(0, false);
                a.recycle();
            }
            if (radius != 0) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{radius});
                mCornerRadius = a.getDimensionPixelSize(0, 0);
                a.recycle();
            }
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                float r = mIsCircle ? Math.min(w, h) / 2f : mCornerRadius;
                outline.setRoundRect(0, 0, w, h, r);
            }
        });
        setClipToOutline(true);
    }

    private static int attr(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }
}
