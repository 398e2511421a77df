package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo (com.lzy.okgo.OkGo), which no registry serves: it builds requests that the
 * served okhttp3 carries out.
 */
public final class OkGo {

    private static final OkGo INSTANCE = new OkGo();
    private static OkHttpClient sClient;

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Start-up with the application; requests need nothing from it, the client is made on first use. */
    public OkGo init(Application app) {
        return this;
    }

    /** A GET request for url, carried out by execute. */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** The one okhttp client all requests share. */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }
}
