/*
 * Dagger providers build the networking stack as singletons: a logging interceptor, an OkHttp
 * client that carries it, a Gson-backed converter, and a Retrofit FreightAPI that combines client
 * and converter against the flavor's base URL. A separate pretty-printing Gson is provided for
 * other consumers. Whether bodies are logged depends on the app being debuggable, which is read
 * through the static ApplicationComponent holder.
 */
package com.torroria.ylgj.injection.moudule;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.torroria.ylgj.api.FreightAPI;
import com.torroria.ylgj.config.GsonConverterFactory;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.injection.component.ApplicationComponent;

import config.FlavorConfig;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

@dagger.Module
public class APIModule {

    /**
     * Connect timeout in seconds, passed with TimeUnit.SECONDS; read and write timeouts keep
     * OkHttp's defaults.
     */
    public static final int CONNECT_TIMEOUT = 60;

    @Provides
    @Singleton
    FreightAPI provideAPI(OkHttpClient okHttpClient, Converter.Factory gsonConverter) {
        // Responses go through the injected converter factory and calls come back as RxJava 2
        // types; relative paths in FreightAPI resolve against FlavorConfig.BASE_URL.
        return new Retrofit.Builder()
                .baseUrl(FlavorConfig.BASE_URL)
                .addConverterFactory(gsonConverter)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(FreightAPI.class);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Writes null fields as explicit JSON nulls and indents output; this instance is not the
        // one handed to the converter.
        return new GsonBuilder()
                .setPrettyPrinting()
                .serializeNulls()
                .create();
    }

    @Provides
    @Singleton
    Converter.Factory provideGsonConverter() {
        // Two Gson instances go to the converter factory: the first writes null fields, the second
        // omits them; which direction each serves is decided inside that factory.
        return GsonConverterFactory.create(new GsonBuilder()
                .serializeNulls()
                .setPrettyPrinting()
                .create(), new GsonBuilder()
                .setPrettyPrinting()
                .create());
    }

    @Provides
    @Singleton
    OkHttpClient provideHttpClient(HttpLoggingInterceptor interceptor) {
        // Interceptors run in the order added, so the logger sees each request after the anonymous
        // interceptor has rebuilt it.
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request origin = chain.request();

                        HttpUrl modifiedUrl = origin.url().newBuilder()
                                .build();
                        Request.Builder requestBuilder = origin.newBuilder()
                                .url(modifiedUrl);
                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                })
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
    }

    private String returnToken() {
        String token = FileUtils.getInstance(ApplicationComponent.Instance.get().getApplication()).getToken();
        if (TextUtils.isEmpty(token) || "null".equals(token)) {
            token = "";
        }
        return token;
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideHttpLogger() {
        // The level is decided once, when this singleton is first created; if the component holder
        // is still empty at that moment, logging stays NONE for the whole process.
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor();
        logger.setLevel(isDebuggable() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return logger;
    }

    private boolean isDebuggable() {
        ApplicationComponent component = ApplicationComponent.Instance.get();
        return component != null
                && (component.getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
