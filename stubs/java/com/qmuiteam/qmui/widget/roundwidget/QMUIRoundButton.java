/*
 * Each app attribute is looked up by name through read, which gives null when the attribute is
 * unset or unknown, and the values fill one GradientDrawable that becomes the background; the
 * half-circle radius is set in onSizeChanged because it needs the view's size.
 */
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for QMUI 1.x's QMUIRoundButton: a button drawn as a rounded box with the colour, border
 * and radius of the attributes qmui_backgroundColor, qmui_borderColor, qmui_borderWidth and
 * qmui_radius; with no radius given, or with qmui_isRadiusAdjustBounds, the ends are
 * half-circles. It fades while pressed.
 */
public class QMUIRoundButton extends Button {

    private final GradientDrawable mBackground = new GradientDrawable();
    private final boolean mRadiusAdjustBounds;

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ColorStateList fill = null;
        ColorStateList border = null;
        int borderWidth = 0;
        int radius = -1;
        Boolean adjust = null;
        TypedArray a = read(context, attrs, "qmui_backgroundColor");
        if (a != null) {
            fill = a.getColorStateList(0);
            a.recycle();
        }
        a = read(context, attrs, "qmui_borderColor");
        if (a != null) {
            border = a.getColorStateList(0);
            a.recycle();
        }
        a = read(context, attrs, "qmui_borderWidth");
        if (a != null) {
            borderWidth = a.getDimensionPixelSize(0, 0);
            a.recycle();
        }
        a = read(context, attrs, "qmui_radius");
        if (a != null) {
            radius = a.getDimensionPixelSize(0, -1);
            a.recycle();
        }
        a = read(context, attrs, "qmui_isRadiusAdjustBounds");
        if (a != null) {
            adjust = a.getBoolean(0, false);
            a.recycle();
        }
        mRadiusAdjustBounds = adjust != null ? adjust : radius < 0;
        mBackground.setColor(fill != null ? fill : ColorStateList.valueOf(0));
        if (borderWidth > 0) {
            mBackground.setStroke(borderWidth, border != null ? border : ColorStateList.valueOf(0));
        }
        if (radius >= 0) {
            mBackground.setCornerRadius(radius);
        }
        setBackground(mBackground);
    }

    /** The value of the named app attribute on this view, or null when it is not set. */
    private static TypedArray read(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) return null;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
        if (a.hasValue(0)) return a;
        a.recycle();
        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRadiusAdjustBounds) {
            mBackground.setCornerRadius(Math.min(w, h) / 2f);
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed && isClickable() ? 0.5f : 1f);
    }
}
