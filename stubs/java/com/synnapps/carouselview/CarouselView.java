package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for CarouselView (com.synnapps.carouselview): the app only binds it from its layout
 * and sets nothing on it, so it is an empty frame in the layout's place.
 */
public class CarouselView extends FrameLayout {

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
