package com.torroria.ylgj.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * A toast with a picture above its text, for the picture picker's messages. A picture id of 0 or
 * 1 (or any non-resource value) shows the text alone.
 */
public class MToast {

    private final Context mContext;
    private final int mDuration;
    private int mPic;
    private String mText;

    private MToast(Context context, int pic, String text, int duration) {
        mContext = context.getApplicationContext();
        mPic = pic;
        mText = text;
        mDuration = duration;
    }

    /** duration is in milliseconds; above 2 s the toast shows long. */
    public static MToast makeMToast(Context context, int pic, String text, int duration) {
        return new MToast(context, pic, text, duration);
    }

    public void setPic(int pic) {
        mPic = pic;
    }

    public void setText(String text) {
        mText = text;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if (mPic > 1) {
            ImageView image = new ImageView(mContext);
            image.setImageResource(mPic);
            layout.addView(image);
        }
        TextView text = new TextView(mContext);
        text.setText(mText);
        layout.addView(text);
        Toast toast = new Toast(mContext);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(mDuration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
    }
}
