package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * Stand-in for the X5 (TBS) document reader view. Its renderer is the X5 core, which this host
 * cannot load (see QbSdk), so the view stays empty: preOpen answers false for every file type,
 * which tells the caller that nothing can be opened, and openFile opens nothing.
 */
public class TbsReaderView extends FrameLayout {

    /** The reader's action callback. */
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    public boolean preOpen(String fileExt, boolean download) {
        return false;
    }

    public void openFile(Bundle params) {
    }

    public void onStop() {
    }
}
