/*
 * Startup screen that either shows a cached splash advert with a skip countdown or, when no advert
 * image path is stored, opens the main screen at once. onCreate first requests the mall advert
 * list, whose results are kept in AppContext, and then runs init. init reads the advert path, web
 * address, jump type, login flag and target class name from two preference stores. While the
 * advert shows, a countdown Disposable kept in mCountdown drives the skip label and the automatic
 * move to the main screen. The skip button and advert taps dispose it before navigating, and
 * onDestroy disposes it too.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.bumptech.glide.Glide;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.hzd.R;
import com.torroria.new_ylgj.util.SpUtil;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.HomeFragmentAdvertPayload;
import com.torroria.ylgj.ui.TransportActivity;
import com.torroria.ylgj.utils.AppContext;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {
    private ImageView mIvSplash;
    private TextView mTvSkip;
    /**
     * Length of the advert countdown, passed to RxUtils.countdownSecond.
     */
    int splashWaitSeconds = 5;
    private Disposable mCountdown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getCoustomShowAdActivitys();
        init();
    }

    public void init() {
        mIvSplash = (ImageView) findViewById(R.id.iv_splash);
        mTvSkip = (TextView) findViewById(R.id.tv_skip);

        // An empty stored path means no advert is shown, and init goes straight to the main
        // screen.
        String splash_ad = SpUtils.INSTANCE.getString("SPLASH_ADVERT_LOCAL_PATH", "");
        final String splash_ad_redirect = SpUtils.INSTANCE.getString("SPLASH_ADVERT_WEB_URL", "");
        String HELPER_ADVERT_ANDROID = SpUtil.getString("HELPER_ADVERT_ADVERT_ANDROID", null);
        int HELPER_ADVERT_JUMPCLASS = SpUtil.getInt("HELPER_ADVERT_ADVERT_JUMPCLASS", 0);
        int HELPER_ADVERT_ISLOGIN = SpUtil.getInt("HELPER_ADVERT_ADVERT_ISLOGIN", 0);
        if (!TextUtils.isEmpty(splash_ad)) {
            Glide.with(this).load(splash_ad).into(mIvSplash);

            // Started before the listeners are set because the skip button and both advert click
            // handlers capture this same subscription to cancel the automatic navigation.
            final Disposable subscription = waitToNavToMainActivity();
            mCountdown = subscription;
            mTvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (subscription != null) {
                        subscription.dispose();
                    }
                    navToMainActivity();
                }
            });
            // 2: 跳转网页, 1: 跳转自定义页面
            if (HELPER_ADVERT_JUMPCLASS == 2) {
                mIvSplash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (subscription != null) {
                            subscription.dispose();
                        }
                        // The main screen is started before the web page so it sits underneath,
                        // and back from the page lands there; an advert without a web address
                        // opens only the main screen.
                        MainFragmentActivity.startAction(SplashActivity.this);
                        if (URLUtil.isNetworkUrl(splash_ad_redirect))
                            SingleWebViewActivity.startAction(SplashActivity.this, splash_ad_redirect, "");
                        finish();
                    }
                });
            } else if (HELPER_ADVERT_JUMPCLASS == 1) {
                // Jump type 1 opens an activity named by class. When the advert requires login
                // (flag 1) and the stored user has no id, the main screen is started and the login
                // route is pushed over it instead. Any jump type other than 1 or 2 leaves the
                // image without a click handler, so only the countdown or the skip button leaves
                // the screen.
                mIvSplash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (subscription != null) {
                            subscription.dispose();
                        }
                        if (HELPER_ADVERT_ISLOGIN == 1 && TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                            Intent intent = new Intent(SplashActivity.this, MainFragmentActivity.class);
                            startActivity(intent);
                            SRouter.nav(new LoginActivityRouter());
                            finish();
                        } else {
                            startCustomActivity(HELPER_ADVERT_ANDROID);
                        }
                    }
                });
            }

        } else {
            navToMainActivity();
        }
    }

    /**
     * Shared exit to the main screen; finish removes the splash from the back stack so that back
     * does not return to it.
     */
    public void navToMainActivity() {
        MainFragmentActivity.startAction(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the countdown from calling navToMainActivity after the activity is
        // gone, which would open another main screen.
        if (mCountdown != null) {
            mCountdown.dispose();
        }
        super.onDestroy();
    }

    private void startCustomActivity(String className) {
        // An empty class name opens the main screen only.
        if (TextUtils.isEmpty(className)) {
            navToMainActivity();
            return;
        }
        // The main screen goes first so that the custom page opens over it. If the class cannot be
        // loaded or started, the exception is printed and only the main screen remains; the splash
        // finishes either way.
        MainFragmentActivity.startAction(this);
        try {
            Class clazz = Class.forName(className);
            startActivity(new Intent(SplashActivity.this, clazz));
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread. Each emitted value is shown
     * on the skip label, for example "3 跳过", and the label becomes visible on the first tick. When
     * the value reaches 0 the main screen opens. The caller owns the returned Disposable.
     */
    public Disposable waitToNavToMainActivity() {
        return RxUtils.countdownSecond(splashWaitSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull final Integer integer) throws Exception {
                        Log.e("等待时间", integer + "------------------" + integer);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvSkip.setVisibility(View.VISIBLE);
                                mTvSkip.setText(String.valueOf(integer) + " 跳过");
                            }
                        });
                        if (integer == 0) {
                            navToMainActivity();
                        }
                    }
                });
    }

    //判断该跳转到哪个界面
    public void judgeWhichPageJumpTo() {
        // Asks for the first page of ten credit records with state 1 for the current user. A
        // dataType of 1 in the reply opens the main screen with the financial credit list on top;
        // any other value opens it with TransportActivity on top.
        FinancialCreditListBody financialCreditListBody = new FinancialCreditListBody();
        financialCreditListBody.userId = (ConfigUser.getInstance().getUserId());
        financialCreditListBody.pageNum = 1;
        financialCreditListBody.pageSize = 10;
        financialCreditListBody.state = 1;
        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(financialCreditListBody))
                .subscribe(new SimpleNextObserver<FinancialCreditListPayload>() {
                    @Override
                    public void onNext(FinancialCreditListPayload payload) {
                        int dataType = payload.dataType;
                        Log.e("OkHttp", "----" + dataType);

                        if (1 == dataType) {
                            //到金融申请列表
                            navToMainActivity();
                            Intent intent = new Intent(SplashActivity.this, ActivityFinancialCreditList.class);
                            startActivity(intent);
                        } else {
                            Log.e("OkHttp", "--2--" + dataType);
                            //到货源大厅
                            navToMainActivity();
                            Intent intent = new Intent(SplashActivity.this, TransportActivity.class);
                            startActivity(intent);
                        }
                    }
                });
    }

    @Override
    @android.support.annotation.NonNull
    protected String getPageName() {
        return "启动页";
    }

    //自定义跳转到哪个界面
    private void getCoustomShowAdActivitys() {
        // Runs alongside init and stores the returned list in AppContext only when data is
        // present. Errors are ignored, and init does not read this result, so the splash flow
        // never waits on this request.
        bind(getDataLayer().getFreightDataSource().getMallAdvertList(14, 2))
                .subscribe(new SimpleObservable<HomeFragmentAdvertPayload>() {
                    @Override
                    public void onNext(HomeFragmentAdvertPayload payload) {
                        if (payload.getData() != null) {
                            //这里保存本地数据
                            AppContext.get().setActivitysDataList(payload.getData());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

}
