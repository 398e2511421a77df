package cn.torroria.mall.library;

import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;
import cn.torroria.mall.library.util.GsonUtil;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The mall's set-up, as the app hands it in: the base of the mall API, the bases of pictures
 * (apiOSS) and of the H5 pages (BaseNoUrl), the app type, the tool bar colours, the provider of the
 * signed-in user and the image loader. The mall's screens read it through {@link #get()} and reach
 * the mall API through {@link #getMallService()}. The app may call init again; the latest set-up
 * counts. The unread message count the app reports is kept across set-ups.
 */
public class MallConfig {

    private static volatile MallConfig sConfig;
    private static final BehaviorSubject<Integer> sMsgCount = BehaviorSubject.createDefault(0);

    private final String mApi;
    private final String mApiOSS;
    private final String mBaseNoUrl;
    private final int mAppType;
    private final int mToolbarBgColor;
    private final int mToolbarTextColor;
    private final boolean mToolMallBackButton;
    private final AuthProvider mAuthProvider;
    private final ImageLoader mImageLoader;
    private MallService mMallService;

    private MallConfig(Builder builder) {
        mApi = builder.api;
        mApiOSS = builder.apiOSS;
        mBaseNoUrl = builder.baseNoUrl;
        mAppType = builder.appType;
        mToolbarBgColor = builder.toolbarBgColor;
        mToolbarTextColor = builder.toolbarTextColor;
        mToolMallBackButton = builder.toolMallBackButton;
        mAuthProvider = builder.auth;
        mImageLoader = builder.loader;
    }

    public static void init(Builder builder) {
        if (builder.api == null || builder.auth == null) {
            throw new IllegalArgumentException("MallConfig needs the mall API and the auth provider");
        }
        sConfig = new MallConfig(builder);
    }

    /** The current set-up; the app must have called {@link #init} first. */
    public static MallConfig get() {
        MallConfig config = sConfig;
        if (config == null) {
            throw new IllegalStateException("MallConfig.init has not been called");
        }
        return config;
    }

    /** The app reports the number of unread chat messages; the mall's home shows it. */
    public void notifyChangeMsgCount(int count) {
        sMsgCount.onNext(count);
    }

    /** The unread count: the last one reported, then each new one. */
    public Observable<Integer> getMsgCount() {
        return sMsgCount;
    }

    /** The mall API on the configured base, made on first use. */
    public synchronized MallService getMallService() {
        if (mMallService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            mMallService = new Retrofit.Builder()
                    .baseUrl(mApi)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(GsonUtil.get()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MallService.class);
        }
        return mMallService;
    }

    public String getApi() {
        return mApi;
    }

    public String getApiOSS() {
        return mApiOSS;
    }

    public String getBaseNoUrl() {
        return mBaseNoUrl;
    }

    public int getAppType() {
        return mAppType;
    }

    public int getToolbarBgColor() {
        return mToolbarBgColor;
    }

    public int getToolbarTextColor() {
        return mToolbarTextColor;
    }

    public boolean isToolMallBackButton() {
        return mToolMallBackButton;
    }

    public AuthProvider getAuthProvider() {
        return mAuthProvider;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /**
     * Collects the set-up; each setter returns the builder. Method names are those the app calls.
     */
    public static class Builder {
        private String api;
        private String apiOSS;
        private String baseNoUrl;
        private int appType;
        private int toolbarBgColor = 0xFFFC8038;
        private int toolbarTextColor = 0xFFFFFFFF;
        private boolean toolMallBackButton;
        private AuthProvider auth;
        private ImageLoader loader;

        /** Base of the mall API; it must end with a slash. */
        public Builder api(String api) {
            this.api = api;
            return this;
        }

        /** Base that relative picture paths are read against. */
        public Builder apiOSS(String apiOSS) {
            this.apiOSS = apiOSS;
            return this;
        }

        /** Base of the H5 pages the mall opens. */
        public Builder BaseNoUrl(String baseNoUrl) {
            this.baseNoUrl = baseNoUrl;
            return this;
        }

        public Builder appType(int appType) {
            this.appType = appType;
            return this;
        }

        public Builder toolbarBgColor(int color) {
            this.toolbarBgColor = color;
            return this;
        }

        public Builder toolbarTextColor(int color) {
            this.toolbarTextColor = color;
            return this;
        }

        /** Whether the mall's home shows a back button (which calls AuthProvider.backButton). */
        public Builder toolMallBackButton(boolean show) {
            this.toolMallBackButton = show;
            return this;
        }

        public Builder auth(AuthProvider auth) {
            this.auth = auth;
            return this;
        }

        public Builder loader(ImageLoader loader) {
            this.loader = loader;
            return this;
        }
    }
}
