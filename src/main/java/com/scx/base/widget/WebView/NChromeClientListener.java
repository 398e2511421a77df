package com.scx.base.widget.WebView;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebView;

/**
 * What an {@link NWebView} reports while it loads pages: page progress and downloads to the page
 * progress callback, and file chooser requests to the file chooser.
 */
public interface NChromeClientListener {

    /** Receives page progress and download requests. */
    PageProgressCallBack getPageProgressCallBack();

    /** Picks files for the page's file inputs; null when the page may not pick files. */
    FileChooserCallBack getFileChooserCallBack();

    /** Page progress and downloads of the web view. */
    interface PageProgressCallBack extends DownloadListener {
        void onPageFinished(WebView view, String url);

        void onProgressChanged(WebView view, int newProgress);
    }

    /**
     * Lets the page pick a file: opens the system's picker from the host and hands the result
     * back to the page when the host passes on its activity result.
     */
    class FileChooserCallBack {
        /** Request code of the picker. */
        private static final int REQUEST_CODE = 0x4f1;

        private final Activity mHost;
        private ValueCallback<Uri[]> mPending;

        public FileChooserCallBack(Activity host) {
            mHost = host;
        }

        /** Opens the picker for the page; false when there is no host to open it from. */
        public boolean openFileChooser(ValueCallback<Uri[]> callback, String acceptType) {
            if (mHost == null) {
                return false;
            }
            if (mPending != null) {
                mPending.onReceiveValue(null);
            }
            mPending = callback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
            mHost.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE);
            return true;
        }

        /** Passes the picker's result to the page. */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE || mPending == null) {
                return;
            }
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            mPending.onReceiveValue(uri == null ? null : new Uri[]{uri});
            mPending = null;
        }
    }
}
