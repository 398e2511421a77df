/*
 * A process-wide singleton that remembers which ImageView the current selection is for and loads
 * an image into it. inject stores the view in a static field, and each call replaces the previous
 * one; triggerCallback loads a path into that view through Glide on its UI thread. getBitmap and
 * getPath look each view up in a map of path/bitmap pairs and return null when it has no entry.
 */
package com.torroria.ylgj.widget.picselect;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.scx.base.util.GlideUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * PicSelect(基于APicSelect)的存根,保存目标ImageView并在选图完成后加载图片
 */
public class PicSelectStub {
    private static ImageClickCallBack iccb;
    /**
     * An instance field, but it is reached only through the singleton, so in effect it is shared
     * by every caller.
     */
    Map<ImageView, PathOfBitmap> mEnqueueMap = new HashMap<>();
    private static PicSelectStub mPicSelectStub;
    /**
     * Static and single-valued, so only the most recently injected view receives the next image.
     */
    private static ImageView mIv;

    private PicSelectStub() {

    }

    private static String strAfee;

    public static PicSelectStub stub() {
        if (mPicSelectStub == null)
            mPicSelectStub = new PicSelectStub();
        return mPicSelectStub;
    }

    /**
     * Replaces the stored callback and string on every call, even when the singleton already
     * exists.
     */
    public static PicSelectStub stub(ImageClickCallBack mQReleaseClick, String strAfee) {
        PicSelectStub.iccb = mQReleaseClick;
        PicSelectStub.strAfee = strAfee;
        if (mPicSelectStub == null)
            mPicSelectStub = new PicSelectStub();
        return mPicSelectStub;
    }

    public Bitmap getBitmap(ImageView iv) {
        if (mEnqueueMap != null) {
            PathOfBitmap pob = mEnqueueMap.get(iv);

            return pob == null ? null : pob.bitmap;
        }
        return null;
    }

    public String getPath(ImageView iv) {
        if (mEnqueueMap != null) {
            PathOfBitmap pob = mEnqueueMap.get(iv);

            return pob == null ? null : pob.path;
        }
        return null;
    }


    public static interface ImageClickCallBack {
        void onImageClickCallBack(String path);
    }

    public void inject(ImageView iv) {
        PicSelectStub.mIv = iv;
    }

    /**
     * 在注入的ImageView上加载指定路径的图片
     */
    public void triggerCallback(final String path) {
        if (mIv == null)
            return;
        // post runs the load on the view's UI thread, so this can be called from any thread. mIv
        // is captured before posting, so a newer inject does not redirect the image.
        final ImageView iv = mIv;
        iv.post(
                new Runnable() {
                    @Override
                    public void run() {
                        GlideUtil.loadImg(iv.getContext(), iv, path);
                    }
                }
        );
    }

    private class PathOfBitmap {
        public String path;
        public Bitmap bitmap;
    }
}
