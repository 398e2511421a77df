/*
 * Common base for the app's screens: it injects the DataLayer at construction, binds views with
 * ButterKnife after every setContentView, and registers with Apollo in onCreate, releasing both in
 * onDestroy. Resume and pause always report to JPush, and report to Umeng analytics only when a
 * subclass returns a page name; pause also cancels every queued Volley request. It also provides a
 * Volley JSON request helper that maps errors to RequestCallback codes, Rx helpers that tie
 * streams to the lifecycle and apply RxSchedulers.ioMain, and a shared loading dialog. A one-key
 * login flow ends in loginSuccess, which stores the user and broadcasts "login_success".
 */
package com.torroria.ylgj.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.scx.base.router.SRouter;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.PathConstants;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.hzd.R;
import com.torroria.third.platform.utils.onekeylogin.ILoginResult;
import com.torroria.third.platform.utils.onekeylogin.OneKeyLoginUtils;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.router.InvateCodeRegisterRouter;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.net.SingletonRequestQueue;
import com.torroria.ylgj.ui.CommWebViewActivity;
import com.torroria.ylgj.utils.RoundedCornersDialogUtils;
import com.torroria.ylgj.utils.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Implementing Constants and PathConstants lets subclasses use those interfaces' constants without
 * qualification.
 */
@SuppressWarnings("unused")
public class BaseActivity extends RxAppCompatActivity
        implements Constants, PathConstants {
    /**
     * Filled by the constructor's inject call, so it is already set before onCreate runs.
     */
    @Inject
    DataLayer mDataLayer;
    /**
     * Created lazily on the first jsonRequest; until then it stays null, and onPause has nothing
     * to cancel.
     */
    private RequestQueue mRequestQueue;
    private MaterialDialog mLoadingDialog;

    public BaseActivity() {
        // Injection happens during construction, so the application component must be initialised
        // before any subclass is instantiated.
        ApplicationComponent.Instance.get().inject(this);
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    private Unbinder mButterKnifeUnbinder;
    private ApolloBinder mApolloBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 字体缩放与屏幕密度保持一致，忽略系统字体大小设置
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // With scaledDensity equal to density, sp sizes convert like dp: on a density of 2.0, a
        // 14sp text is 28 px whatever font scale the user picked.
        metrics.scaledDensity = metrics.density;
        // The returned binder is kept so onDestroy can release this registration.
        mApolloBinder = Apollo.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after every content change lets subclasses use their @BindView fields right
        // after setContentView; each new binder replaces the earlier one in mButterKnifeUnbinder.
        initButterBinder();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initButterBinder();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initButterBinder();
    }

    @Override
    protected void onDestroy() {
        // Unbound before the screen's fragments go: their events must not reach a closing screen.
        if (mApolloBinder != null && !mApolloBinder.isUnbind()) {
            mApolloBinder.unbind();
        }
        super.onDestroy();
        // ButterKnife bindings throw IllegalStateException when unbound twice, so any exception
        // here is ignored and the field is nulled so destruction carries on.
        try {
            if (mButterKnifeUnbinder != null) {
                mButterKnifeUnbinder.unbind();
                mButterKnifeUnbinder = null;
            }
        } catch (Exception e) {
        }
        // On the main thread, runOnUiThread runs the dismissal immediately, so the dialog is
        // dismissed before its reference is dropped.
        hideLoadingDialog();
        mLoadingDialog = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
        // The base getPageName returns null, so unless a subclass overrides it, only JPush is
        // notified.
        if (getPageName() != null) {
            MobclickAgent.onResume(this);
            MobclickAgent.onPageStart(getPageName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        if (getPageName() != null) {
            MobclickAgent.onPause(this);
            MobclickAgent.onPageEnd(getPageName());
        }
        // The filter accepts every request, so pausing cancels all pending requests in this queue,
        // not only those carrying this screen's tag, and Volley then delivers neither response nor
        // error for them.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }

    }


    /**
     * Shows the loading dialog, sets the one-key login screen's callbacks, then starts
     * authorisation. The result hides the dialog and either exchanges the token with the server or
     * falls back to the regular LoginActivity.
     */
    public void login() {
        showLoadingDialog();
        OneKeyLoginUtils.getInstance().setUiConfig(this,
                "https://docs.example/user-protocol.html",
                "示例服务协议", new OneKeyLoginUtils.VerificationLoginListener() {
                    @Override
                    public void onEdit() {
                        CommWebViewActivity.enter(BaseActivity.this, ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/modifyTel.html?appType=1&mobileCode=" + AppDeviceUtils.getInstance().getAndroidId(BaseActivity.this));
                    }

                    @Override
                    public void onClik() {
                        Intent intent = new Intent(BaseActivity.this, com.torroria.usercenter.ui.LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onContact() {
                        RoundedCornersDialogUtils.getInstance().showServicePhone(BaseActivity.this);
                    }
                });
        OneKeyLoginUtils.getInstance().loginAuth(new ILoginResult() {
            @Override
            public void operatorResult(boolean success, String code, String token, String message) {
                hideLoadingDialog();
                // The choice rests only on the token: a non-empty token is exchanged even when
                // success is false, while an empty or null one sends the user to LoginActivity.
                if (!TextUtils.isEmpty(token)) {
                    onKeylogin(token);
                } else {
                    Intent intent = new Intent(BaseActivity.this, com.torroria.usercenter.ui.LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Log.d(getClass().getName(),"未获取到token");
                }
            }
        });
    }




    /**
     * Sends the operator token with a fixed app type and the device's Android id. The call is
     * bound until onStop, so a result arriving after the screen stops never reaches onNext.
     */
    private void onKeylogin(String token) {
        OneKeyLoginReq req = new OneKeyLoginReq();
        req.setToken(token);
        req.setAppType("ssdhz");
        req.setMobileCode(AppDeviceUtils.getInstance().getAndroidId(this));
        bind(getDataLayer().getFreightDataSource().onKeyLogin(req))
                .subscribe(new SimpleObservable<OneKeyLoginResult>() {
                    @Override
                    public void onNext(OneKeyLoginResult result) {
                        // A null result, a false status or missing data leaves the user where they
                        // are, with nothing shown here.
                        if (result != null && result.status() && result.getData() != null) {
                            // Register state "1" routes to invite-code registration with the phone
                            // number; any other value is treated as an existing account and logged
                            // in.
                            if ("1".equals(result.getData().getRegisterState())) {
                                SRouter.nav(new InvateCodeRegisterRouter(result.getData().getTel()));
                            } else {
                                UseSaveComBean b = new UseSaveComBean();
                                b.setId(result.getData().getId());
                                b.setMsgCount(result.getData().getUnReadMsgCnt());
                                b.setRegisterTime(result.getData().getRegisterTime());
                                b.setUserType(result.getData().getUsertype());
                                b.setTel(result.getData().getTel());
                                b.setToken(result.getData().getToken());
                                loginSuccess(BaseActivity.this, b, false);
                            }
                        }
                    }
                });
    }

    protected void loginSuccess(Context ctx, UseSaveComBean b, boolean register) {
        saveData(ctx, b);
        MobclickAgent.onProfileSignIn(b.getTel());
        // The ternary applies .replace only to the user-id branch. An empty id uses the phone
        // number unchanged, while an id such as "ab-12" becomes "ab12" before being used as the
        // JPush alias.
        String target = TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()) ? b.getTel() : ConfigModuleCommon.getSUser().getUserId()
                .replace("-", "");
        // The phone number is the only tag sent, and the callback ignores the result.
        Set<String> allias = new LinkedHashSet<>();
        allias.add(b.getTel());
        JPushInterface.setAliasAndTags(ctx.getApplicationContext(), target, allias, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        // The same "login_success" signal goes out on both Apollo and EventBus, so listeners on
        // either bus are told.
        Apollo.emit("login_success");
        BaseEvent b2 = new BaseEvent();
        b2.setType("login_success");
        EventBusUtil.post(b2);
    }


    /**
     * Writes the user into the "Decoration" preferences file. apply() updates memory at once and
     * writes to disk in the background, so an immediate read sees the new values even though the
     * disk write may still be pending.
     */
    private void saveData(Context ctx, UseSaveComBean b) {
        SharedPreferences shared = ctx.getSharedPreferences("Decoration", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();// 获取编辑器
        editor.putString("telephone", b.getTel());
        editor.putString("fbzId", b.getId());
        editor.putString("userState", b.getUseState());
        editor.putString("msgCnt", b.getMsgCount());
        editor.putString("userType", b.getUserType());
        editor.putString("registerTime", b.getRegisterTime());
        editor.putString("token", b.getToken());
        editor.apply();
    }

    /**
     * 点击输入框外的空白处隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down can hide the keyboard, and it is still passed to super so the tapped
        // view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

            }
            return super.dispatchTouchEvent(ev);
        }


        // Every other action goes straight to the window, and then to onTouchEvent if nothing
        // consumed it.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its bounds
     * in the window, with the edges counting as outside. Example: a 300x80 field at (100,200)
     * spans x 100 to 400 and y 200 to 280, so a tap at (50,250) hides the keyboard and a tap at
     * (150,250) does not.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    public void jsonRequest(int method, String url, JSONObject jsonObject, Object tag,
                               final RequestCallback requestCallback) {
        if (mRequestQueue == null) {
            mRequestQueue = SingletonRequestQueue.getInstance(this);
        }
        JsonObjectRequest request = new JsonObjectRequest(method, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The callback may be null, in which case the response is only logged.
                        Log.e("okhttp", response.toString());
                        if (requestCallback != null) {
                            requestCallback.onRequestSuccess(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        handleRequestError(error, requestCallback);
                    }
                });
        // 60 s initial timeout, one retry
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
        // With a backoff multiplier of 1.0, the retry's timeout doubles to 120 s, so a silent
        // server reaches onErrorResponse after about 180 s. Responses are never cached, and the
        // tag is set even though onPause cancels without regard to it.
        request.setShouldCache(false);
        request.setTag(tag);
        mRequestQueue.add(request);
    }

    private void handleRequestError(VolleyError error,
                                    RequestCallback requestCallback) {
        // The checks run most specific first: NoConnectionError is a NetworkError, so it has to be
        // tested before the NetworkError branch to get ERROR_NO_CONNECTION. An unmatched error
        // passes the exception's own message, which may be null.
        if (requestCallback != null) {
            if (error instanceof TimeoutError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_TIMEOUT,
                        getString(R.string.requesterror_timeout));
            } else if (error instanceof ParseError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_PARSE_RESPONSE,
                        getString(R.string.requesterror_pasererror));
            } else if (error instanceof NoConnectionError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_NO_CONNECTION,
                        getString(R.string.requesterror_noconnection));
            } else if (error instanceof ServerError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_SERVER,
                        getString(R.string.requesterror_servererror));
            } else if (error instanceof AuthFailureError || error instanceof NetworkError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER,
                        getString(R.string.requesterror_other));
            } else {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER,
                        error.getMessage());
            }
        }
    }

    /**
     * Error codes 0 to 4 match the branches of handleRequestError, and onRequestSuccess receives
     * the JSONObject from jsonRequest.
     */
    public interface RequestCallback {
        int ERROR_TIMEOUT = 0;
        int ERROR_PARSE_RESPONSE = 1;
        int ERROR_NO_CONNECTION = 2;
        int ERROR_SERVER = 3;
        int ERROR_OTHER = 4;

        void onRequestSuccess(Object response);

        void onRequestFailed(int errorType, String message);
    }

    /**
     * Defaults to ending the stream at onStop; pass lifeUntilPasue or lifeUntilDestroy to the
     * two-argument form for a shorter or longer life.
     */
    protected <T> Observable<T> bind(Observable<T> origin) {
        return bind(origin, lifeUntilStop());
    }

    protected <T> Observable<T> bind(Observable<T> origin, LifecycleTransformer<T> transformer) {
        return origin.compose(transformer).compose(RxSchedulers.<T>ioMain());
    }

    protected <T> LifecycleTransformer<T> lifeUntilPasue() {
        return bindUntilEvent(ActivityEvent.PAUSE);
    }

    protected <T> LifecycleTransformer<T> lifeUntilStop() {
        return bindUntilEvent(ActivityEvent.STOP);
    }

    protected <T> LifecycleTransformer<T> lifeUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    protected void initButterBinder() {
        mButterKnifeUnbinder = ButterKnife.bind(this);
    }

    @Override
    public Resources getResources() {
        // Each call replaces the configuration with Configuration defaults, whose font scale is
        // 1.0, so the user's font-size setting does not reach this screen's resources.
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * Posts to the UI thread so it can be called from background callbacks. The dialog is created
     * once, cannot be dismissed with the back key, and a call while it is already showing does
     * nothing.
     */
    public void showLoadingDialog(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = OrderStateSettings.createLoadingDialog(BaseActivity.this);
                    mLoadingDialog.setCancelable(false);
                }
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
        });

    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void hideLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * Subclasses return a non-null name to turn on Umeng page tracking in onResume and onPause.
     */
    protected String getPageName() {
        return null;
    }
}
