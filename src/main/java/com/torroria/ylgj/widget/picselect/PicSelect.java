/*
 * Static entry points that open APicSelect for a given ImageView. The first call builds one shared
 * Intent from the caller's context; each call then registers the ImageView with the PicSelectStub
 * singleton, adds its extras and starts the activity. getBitmap and getPath read from the stub.
 */
package com.torroria.ylgj.widget.picselect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class PicSelect {
    public final String ACTION_PICSELECT = "mintent.action.picselect";
    /**
     * Shared by every call, so extras put by an earlier call stay on it unless a later call
     * overwrites them.
     */
    private static Intent mIntent;
    private static PicSelect mPicSelect;

    private PicSelect(Context context) {
        mIntent = new Intent(context, APicSelect.class);
        // NEW_TASK lets the activity be started from a context that is not an Activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Puts no flag, so any flag left by an earlier call is sent again.
     */
    public static void execute(Context context, ImageView iv) {
        if (mPicSelect == null)
            mPicSelect = new PicSelect(context);
        PicSelectStub.stub().inject(iv);
        context.startActivity(mIntent);
    }

    public static void execute(Context context, ImageView iv, String flag) {
        if (mPicSelect == null)
            mPicSelect = new PicSelect(context);
        PicSelectStub.stub().inject(iv);
        mIntent.putExtra("flag", flag);
        context.startActivity(mIntent);
    }

    public static void execute(Context context, ImageView iv, String reqId, String flag) {
        if (mPicSelect == null)
            mPicSelect = new PicSelect(context);
        PicSelectStub.stub().inject(iv);
        mIntent.putExtra("flag", flag);
        mIntent.putExtra("reqId", reqId);
        context.startActivity(mIntent);
    }

    //运单反馈
    public static void backexecute(Context context, ImageView iv, String flag, String strnum) {
        if (mPicSelect == null)
            mPicSelect = new PicSelect(context);
        PicSelectStub.stub().inject(iv);
        mIntent.putExtra("flag", flag);
        // The key "strnun" must match the key APicSelect reads in onActivityResult.
        mIntent.putExtra("strnun", strnum);
        context.startActivity(mIntent);
    }

    /**
     * 返回该ImageView对应的图片
     */
    public static Bitmap getBitmap(ImageView iv) {
        return PicSelectStub.stub().getBitmap(iv);
    }

    /**
     * 返回该ImageView对应的图片路径
     */
    public static String getPath(ImageView iv) {
        return PicSelectStub.stub().getPath(iv);
    }
}
