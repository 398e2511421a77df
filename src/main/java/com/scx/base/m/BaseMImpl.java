package com.scx.base.m;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.torroria.common.config.ConfigModuleCommon;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the data controllers: builds the Retrofit client of one service interface on the
 * configured server (ConfigModuleCommon.getBaseUrl()), with Gson and RxJava 2, and runs its calls
 * on the io scheduler with the results on the main thread, keeping each subscription so destroy()
 * can cancel what is still running.
 *
 * @param <API> the Retrofit service interface
 */
public class BaseMImpl<API> {

    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    private final Class<API> mApiClass;
    private API mApi;
    private String mApiBaseUrl;
    private CompositeDisposable mDisposables;

    public BaseMImpl(Class<API> apiClass) {
        mApiClass = apiClass;
    }

    /** The service, built on the server configured now. */
    protected API getAPI() {
        String baseUrl = baseUrl();
        if (mApi == null || !baseUrl.equals(mApiBaseUrl)) {
            mApi = retrofit(baseUrl).create(mApiClass);
            mApiBaseUrl = baseUrl;
        }
        return mApi;
    }

    /**
     * Runs the call on the io scheduler, delivers on the main thread, and keeps the subscription
     * until destroy().
     */
    protected <T> Observable<T> bind(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getDisposables().add(disposable);
                    }
                });
    }

    /** Cancels the calls still running. */
    public void destroy() {
        if (mDisposables != null) {
            mDisposables.clear();
            mDisposables = null;
        }
    }

    private synchronized CompositeDisposable getDisposables() {
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        return mDisposables;
    }

    private static String baseUrl() {
        String url = ConfigModuleCommon.getBaseUrl();
        return url.endsWith("/") ? url : url + "/";
    }

    private static synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
