package com.torroria.ylgj.aliyun;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lsxiao.apollo.core.Apollo;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.net.SingletonRequestQueue;
import com.torroria.ylgj.utils.AppContext;

/**
 * Uploads pictures through the Aliyun OSS SDK. The object store is the configured server
 * ({@link Constants#OSS_ENDPOINT}), reached with the STS token of {@link STSGetter}; the client the
 * screens build for a public OSS host is replaced by one for that endpoint. Results go out as Apollo
 * events: "UPLOAD_IMG_PIC_RESULT" with the object's URL ("" on failure), and
 * "image_upload_complete" after an upload whose server callback has been sent.
 */
public class OssService {

    private static final String TAG = "OssService";

    private final OSS mOss;
    private final String mBucket;

    public OssService(OSS oss, String bucket) {
        mBucket = bucket;
        mOss = serverClient(oss);
    }

    private static OSS serverClient(OSS fallback) {
        if (AppContext.get() == null) {
            return fallback;
        }
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        return new OSSClient(AppContext.get(), Constants.OSS_ENDPOINT, new STSGetter(Constants.STS), conf);
    }

    /**
     * Uploads the file at path as object name, then emits "UPLOAD_IMG_PIC_RESULT" with its URL.
     */
    public void asyncOssUrl(final String name, String path) {
        put(name, path, new Done() {
            @Override
            public void ok(String url) {
                Apollo.emit("UPLOAD_IMG_PIC_RESULT", url);
            }

            @Override
            public void failed() {
                Apollo.emit("UPLOAD_IMG_PIC_RESULT", "");
            }
        });
    }

    /**
     * Uploads the file, then posts json with the object name as "img" (and its URL as "url") to
     * callbackUrl, and emits "image_upload_complete".
     */
    public void asyncPutImage(String name, String path, final LoadJSON json, final String callbackUrl) {
        bacasyncPutImage(name, path, json, callbackUrl, null);
    }

    /**
     * As asyncPutImage, for a waybill feedback picture: strnum goes along as "strnum".
     */
    public void bacasyncPutImage(final String name, String path, final LoadJSON json, final String callbackUrl,
                                 final String strnum) {
        put(name, path, new Done() {
            @Override
            public void ok(String url) {
                json.put("img", name);
                json.put("url", url);
                if (strnum != null) {
                    json.put("strnum", strnum);
                }
                tellServer(callbackUrl, json);
            }

            @Override
            public void failed() {
                Apollo.emit("image_upload_complete");
            }
        });
    }

    private void tellServer(String callbackUrl, LoadJSON json) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, callbackUrl, json.getJSON(),
                response -> Apollo.emit("image_upload_complete"),
                error -> {
                    Log.e(TAG, "upload callback failed: " + error);
                    Apollo.emit("image_upload_complete");
                });
        SingletonRequestQueue.getInstance(AppContext.get()).add(request);
    }

    private void put(final String name, String path, final Done done) {
        PutObjectRequest put = new PutObjectRequest(mBucket, name, path);
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                done.ok(mOss.presignPublicObjectURL(mBucket, name));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                Log.e(TAG, "upload of " + name + " failed: "
                        + (clientException != null ? clientException.getMessage() : String.valueOf(serviceException)));
                done.failed();
            }
        });
    }

    private interface Done {
        void ok(String url);

        void failed();
    }
}
