/*
 * Base for fragment screens, plus a one-key phone login flow they share. onCreateView inflates the
 * layout once and keeps the root. onViewCreated binds Apollo, fragment arguments and ButterKnife
 * before handing over to afterCreate, and onDestroy releases the bindings. login shows a loading
 * dialog, configures the one-key login screen, and passes a received token to onKeylogin, which
 * posts it through DataLayer. For an existing account, loginSuccess then stores the profile in
 * preferences, sets the push alias and tags, and broadcasts login_success on both Apollo and
 * EventBus.
 */
package com.torroria.ylgj.android.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.lzy.okgo.utils.HttpUtils;
import com.scx.base.router.SRouter;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.PathConstants;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.third.platform.utils.onekeylogin.ILoginResult;
import com.torroria.third.platform.utils.onekeylogin.OneKeyLoginUtils;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.router.InvateCodeRegisterRouter;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.ui.CommWebViewActivity;
import com.torroria.ylgj.utils.RoundedCornersDialogUtils;
import com.torroria.ylgj.utils.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

public abstract class BaseFragment extends RxFragment implements PathConstants {

    protected abstract void afterCreate(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    /**
     * Null skips the analytics page calls; a subclass returns a name to have the page counted.
     */
    protected String getPageName() {
        return null;
    }

    private Unbinder mUnbinder;
    protected View mRootView;

    private ApolloBinder mApolloBinder;
    @Inject
    DataLayer mDataLayer;

    public DataLayer getDataLayer() {
        return this.mDataLayer;
    }

    /**
     * Because injection happens in the constructor, getDataLayer works from the first lifecycle
     * callback on, including in onKeylogin.
     */
    public BaseFragment() {
        ApplicationComponent.Instance.get().inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is inflated only once per instance. When the view is recreated, for example on
        // return from the back stack, the same view objects with their state are returned.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getPageName() != null) {
            MobclickAgent.onResume(getContext());
            MobclickAgent.onPageStart(getPageName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPageName() != null) {
            MobclickAgent.onPause(getContext());
            MobclickAgent.onPageEnd(getPageName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released only in onDestroy, not in onDestroyView, because the cached root
        // outlives a single view lifecycle. Each release is wrapped so that one failure doesn't
        // skip the other.
        try {
            if (mUnbinder != null) {
                mUnbinder.unbind();
                mUnbinder = null;
            }
        } catch (Exception e) {
        }

        try {
            if (mApolloBinder != null) {
                mApolloBinder.unbind();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the cached root, so the previous Apollo binding is
        // released first and only one binding is active at a time.
        if (mApolloBinder != null) {
            mApolloBinder.unbind();
        }
        mApolloBinder = Apollo.bind(this);
        FragmentArgs.inject(this);
        // ButterKnife binds to the cached root, so the fields point at the same views on every
        // pass.
        if (mRootView != null)
            mUnbinder = ButterKnife.bind(this, mRootView);
        //取消字体大小设置受系统文字大小的影响
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dm.scaledDensity = dm.density;
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 绑定到销毁生命周期，并在 io 线程订阅、主线程回调
     *
     * @param upstream <T>
     * @return @see {@link Observable}
     */

    protected <T> Observable<T> bind(Observable<T> upstream) {
        // Unlike the activity base, the default here ends streams at the fragment's onDestroy
        // rather than at onStop.
        return bind(upstream, lifeUntilDestroy());
    }

    protected <T> Observable<T> bind(Observable<T> upstream, LifecycleTransformer<T> lifecycleTransformer) {
        // The lifecycle transformer comes first, then io subscription with delivery on the main
        // thread.
        return upstream.compose(lifecycleTransformer).compose(RxSchedulers.ioMain());
    }

    private MaterialDialog mLoadingDialog;

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void showLoadingDialog(final String text) {
        // Posted to the UI thread so it can be called from any thread. The dialog is created once
        // and cannot be cancelled by the user. The isShowing check keeps repeated calls from
        // showing it again.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = OrderStateSettings.createLoadingDialog(getContext());
                    mLoadingDialog.setCancelable(false);
                }
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
        });
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void hideLoadingDialog() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only dismisses a showing dialog, so calling hide without a prior show does
                // nothing.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    // 一键登录
    public void login() {
        // The loading dialog stays up until loginAuth reports a result, and it is hidden on both
        // outcomes.
        showLoadingDialog();
        // The listeners handle the login screen's extra buttons. One shows a service phone dialog,
        // one switches to the regular LoginActivity, and one opens a page for changing the phone
        // number, passing the device's Android ID as mobileCode.
        OneKeyLoginUtils.getInstance().setUiConfig(getContext(), "https://agreement.example/HCDH/HTML/cargoOwnerUserProtocal.html",
                "平台服务协议", new OneKeyLoginUtils.VerificationLoginListener() {
                    @Override
                    public void onContact() {
                        RoundedCornersDialogUtils.getInstance().showServicePhone(getActivity());
                    }

                    @Override
                    public void onClik() {
                        Intent intent = new Intent(BaseFragment.this.getContext(), LoginActivity.class);
                        // This flag lets startActivity succeed even when the context is not an
                        // activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        BaseFragment.this.getContext().startActivity(intent);
                    }

                    @Override
                    public void onEdit() {
                        CommWebViewActivity.enter(getContext(), ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/modifyTel.html?appType=1&mobileCode=" + AppDeviceUtils.getInstance().getAndroidId(getContext()));
                    }
                });
        OneKeyLoginUtils.getInstance().loginAuth(new ILoginResult() {
            @Override
            public void operatorResult(boolean success, String code, String token, String msg) {
                hideLoadingDialog();
                // A null or empty token, whatever success reports, falls back to the regular login
                // screen.
                if (!TextUtils.isEmpty(token)) {
                    onKeylogin(token);
                } else {
                    Intent intent = new Intent(BaseFragment.this.getContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseFragment.this.getContext().startActivity(intent);
                    Log.d(getClass().getName(), "未获取到token");
                }
            }
        });
    }

    private void onKeylogin(String token) {
        // The request carries the operator token, a fixed app type and the Android ID as the
        // device code. The phone-change page uses the same ID.
        OneKeyLoginReq oneKeyLoginReq = new OneKeyLoginReq();
        oneKeyLoginReq.setToken(token);
        oneKeyLoginReq.setAppType("ssdhz");
        oneKeyLoginReq.setMobileCode(AppDeviceUtils.getInstance().getAndroidId(getContext()));
        // Bound to the destroy event, so a result that arrives after the fragment is destroyed is
        // dropped. A null body, a false status or null data also leaves the user in place with no
        // message.
        bind(getDataLayer().getFreightDataSource().onKeyLogin(oneKeyLoginReq)).subscribe(new SimpleObservable<OneKeyLoginResult>() {
            @Override
            public void onNext(OneKeyLoginResult oneKeyLoginResult) {
                if (oneKeyLoginResult != null && oneKeyLoginResult.status() && oneKeyLoginResult.getData() != null) {
                    // Register state "1" sends the user to invite-code registration with the phone
                    // number. Any other value, null included, is treated as an existing account
                    // and logged in.
                    if ("1".equals(oneKeyLoginResult.getData().getRegisterState())) {
                        SRouter.nav(new InvateCodeRegisterRouter(oneKeyLoginResult.getData().getTel()));
                    } else {
                        UseSaveComBean useSaveComBean = new UseSaveComBean();
                        useSaveComBean.setId(oneKeyLoginResult.getData().getId());
                        useSaveComBean.setTel(oneKeyLoginResult.getData().getTel());
                        useSaveComBean.setToken(oneKeyLoginResult.getData().getToken());
                        useSaveComBean.setMsgCount(oneKeyLoginResult.getData().getUnReadMsgCnt());
                        useSaveComBean.setRegisterTime(oneKeyLoginResult.getData().getRegisterTime());
                        useSaveComBean.setUserType(oneKeyLoginResult.getData().getUsertype());
                        loginSuccess(getContext(), useSaveComBean, false);
                    }
                }
            }
        });
    }

    /**
     * The profile is saved before the login_success events go out, so listeners that read
     * preferences see the new token.
     */
    protected void loginSuccess(Context context, UseSaveComBean comBean, boolean isFinsh) {
        saveData(context, comBean);
        // 友盟统计
        MobclickAgent.onProfileSignIn(comBean.getTel());
        // 极光推送
        String aliass = TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()) ? comBean.getTel() : ConfigModuleCommon.getSUser().getUserId().replace("-", "");
        Set<String> sets = new LinkedHashSet<>();
        sets.add(comBean.getTel());
        // The result callback is empty, so alias or tag failures are not reported.
        JPushInterface.setAliasAndTags(context.getApplicationContext(), aliass, sets, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
        // 发送登录成功的广播
        Apollo.emit("login_success");
        // The same login_success signal is posted on EventBus after the Apollo emit, so
        // subscribers on either bus are notified.
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setType("login_success");
        EventBusUtil.post(baseEvent);
    }

    private void saveData(Context context, UseSaveComBean comBean) {
        // Every value goes to the private "Decoration" preferences file. apply updates the
        // in-memory copy at once and writes to disk in the background, so later reads in this
        // process see the new token immediately.
        SharedPreferences preferences = context.getSharedPreferences("Decoration", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("telephone", comBean.getTel());
        editor.putString("fbzId", comBean.getId());
        editor.putString("userState", comBean.getUseState());
        editor.putString("msgCnt", comBean.getMsgCount());
        editor.putString("userType", comBean.getUserType());
        editor.putString("registerTime", comBean.getRegisterTime());
        editor.putString("token", comBean.getToken());
        editor.apply();
    }

    // =====================================================================================
    // 生命周期快捷方法
    // =====================================================================================
    protected <T> LifecycleTransformer<T> lifeUntilPasue() {
        // Each transformer completes the stream at its fragment event; bind uses the DESTROY one
        // by default.
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    protected <T> LifecycleTransformer<T> lifeUntilStop() {
        return bindUntilEvent(FragmentEvent.STOP);
    }

    protected <T> LifecycleTransformer<T> lifeUntilDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * - - - - - - - - - - - - ToastUtils - - - - - - - - - - - -
     * ToastUtils{@link ToastUtils#show(CharSequence)}
     *
     * @param message
     */
    public void showToast(String message) {
        // Unlike the activity version, there is no empty check here; the text goes straight to
        // ToastUtils.
        ToastUtils.show(message);
    }
}
