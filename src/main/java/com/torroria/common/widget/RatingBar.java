/*
 * Small-style rating bar fixed at five whole stars and set as an indicator, so users cannot change
 * it. setStar clamps any value into 0 to 5, so 7 shows five stars and -1 shows none.
 */
package com.torroria.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.util.AttributeSet;

/**
 * Read-only five-star rating of a driver.
 */
public class RatingBar extends AppCompatRatingBar {

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNumStars(5);
        setStepSize(1f);
        setIsIndicator(true);
    }

    /** Shows the given number of stars, 0 to 5. */
    public void setStar(float stars) {
        setRating(Math.max(0f, Math.min(5f, stars)));
    }
}
