package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for OkGo's com.lzy.okgo.callback.FileCallback: saves the response body as a file
 * (replacing any file of that name), reporting download progress on the main thread; onSuccess
 * gets the file.
 */
public abstract class FileCallback implements Callback<File> {

    private final String mDestFileDir;
    private final String mDestFileName;

    public FileCallback(String destFileDir, String destFileName) {
        mDestFileDir = destFileDir;
        mDestFileName = destFileName;
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws IOException {
        // The folder and name are used exactly as given; OkGo's own FileCallback falls back to a
        // default download folder and to a name taken from the response when either is empty.
        File dir = new File(mDestFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, mDestFileName);
        long total = response.body().contentLength();
        long current = 0;
        int lastPercent = -1;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                // Reported once per whole percent, so the main thread is not flooded.
                int percent = total > 0 ? (int) (current * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    postProgress(total > 0 ? (float) current / total : 0f);
                }
            }
        }
        if (lastPercent != 100) {
            postProgress(1f);
        }
        return file;
    }

    private void postProgress(float fraction) {
        final Progress progress = new Progress(fraction);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }

    @Override
    public void downloadProgress(Progress progress) {
    }

    @Override
    public void onError(Response<File> response) {
    }

    @Override
    public void onFinish() {
    }
}
