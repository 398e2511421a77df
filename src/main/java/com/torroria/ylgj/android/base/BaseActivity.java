/*
 * Base for screens that inflate a layout, bind views and event subscribers, and then hand control
 * to the subclass through afterCreate. Dependencies are injected in the constructor, so DataLayer
 * is ready before onCreate runs. onCreate binds ButterKnife, Apollo and ARouter in that order, and
 * onDestroy releases the first two. Network calls go either through jsonRequest, which queues a
 * Volley request on a shared queue and maps failures to RequestCallback codes, or through bind,
 * which ties an Rx stream to the lifecycle and delivers results on the main thread. Font scaling
 * is switched off both in onCreate and in getResources.
 */
package com.torroria.ylgj.android.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.scx.base.util.StringUtil;
import com.scx.base.widget.dialog.LoadingDialog;
import com.scx.base.widget.dialog.SimpleLoadingDialog;
import com.torroria.hzd.R;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.net.SingletonRequestQueue;
import com.torroria.ylgj.utils.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;

import javax.inject.Inject;

import org.json.JSONObject;

public abstract class BaseActivity extends RxAppCompatActivity {
    private Unbinder mButterKnifeUnbinder;
    /**
     * Created lazily by the first jsonRequest call and null until then.
     */
    RequestQueue mRequestQueue;
    private ApolloBinder mApolloBinder;
    @Inject
    DataLayer mDataLayer;

    public DataLayer getDataLayer() {
        return this.mDataLayer;
    }

    public BaseActivity() {
        // Runs during construction, before onCreate, so the injected field is set before any
        // lifecycle method or subclass code reads it. The application component must therefore
        // already exist when the system instantiates the activity.
        ApplicationComponent.Instance.get().inject(this);
    }

    protected abstract void afterCreate(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    /**
     * Returning null, as here, turns off the analytics page calls in onResume and onPause.
     * Subclasses return a name to have the page tracked.
     */
    protected String getPageName() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //取消字体大小设置受系统文字大小的影响
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Making scaledDensity equal to density makes sp sizes render like dp. With a system font
        // scale of 1.3, a 14sp text still renders at 14dp.
        dm.scaledDensity = dm.density;
        // The layout has to be set before ButterKnife binds, since binding looks up views in it.
        setContentView(getLayoutId());
        mButterKnifeUnbinder = ButterKnife.bind(this);
        mApolloBinder = Apollo.bind(this);
        // Extras are injected before afterCreate so that subclass code can read them there.
        ARouter.getInstance().inject(this);
        afterCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(getHostActivity());
        //友盟统计
        if (getPageName() != null) {
            // Resume and page start use the same name check as onPause, so each page start is
            // paired with a page end.
            MobclickAgent.onResume(this);
            MobclickAgent.onPageStart(getPageName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(getHostActivity());
        //友盟统计
        if (getPageName() != null) {
            MobclickAgent.onPause(this);
            MobclickAgent.onPageEnd(getPageName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each unbind sits in its own try, so a failure in one still lets the other run; errors
        // are dropped.
        try {
            if (mButterKnifeUnbinder != null) {
                mButterKnifeUnbinder.unbind();
                mButterKnifeUnbinder = null;
            }
        } catch (Exception e) {

        }

        try {
            if (mApolloBinder != null) {
                mApolloBinder.unbind();
            }
        } catch (Exception e) {

        }
        // On the main thread, runOnUiThread runs the hide at once, so the dialog is dismissed
        // before its reference is cleared below.
        hideLoadingDialog();
        mLoadingDialog = null;
    }

    /**
     * Callback used by jsonRequest: on success it receives the parsed JSONObject, and on failure
     * one of the codes below with a message.
     */
    protected interface RequestCallback {

        int ERROR_TIMEOUT = 0;
        int ERROR_PARSE_RESPONSE = 1;
        int ERROR_NO_CONNECTION = 2;
        int ERROR_SERVER = 3;
        int ERROR_OTHER = 4;

        void onRequestSuccess(Object data);

        void onRequestFailed(int what, String message);

    }

    /**
     * Sends a JSON request on the process-wide queue. If requestCallback is null, results are
     * dropped after the error is logged. The tag lets callers cancel every request carrying it on
     * the shared queue.
     */
    public void jsonRequest(int method, String url, JSONObject jsonRequest, final Object tag, final RequestCallback requestCallback) {
        if (mRequestQueue == null) {
            mRequestQueue = SingletonRequestQueue.getInstance(this);
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(method,
                url, jsonRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (requestCallback != null) {
                    requestCallback.onRequestSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                handleRequestError(error, requestCallback);
            }
        });
        // With Volley's DefaultRetryPolicy, the first attempt waits 60000 ms. After a timeout, the
        // single retry waits 60000 + 60000 × 1.0 = 120000 ms, so a request that keeps timing out
        // is reported after about 180 s.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                // 时间毫秒
                60000,
                // 最大重试次数
                1,
                // 超时后的乘数
                1.0f
        ));
        jsonObjectRequest.setTag(tag);
        mRequestQueue.add(jsonObjectRequest);
    }

    /**
     * The order of checks matters. NoConnectionError is a subclass of NetworkError in Volley, so
     * it must be tested before the NetworkError branch, or it would be reported as ERROR_OTHER.
     */
    private void handleRequestError(VolleyError error, RequestCallback requestCallback) {
        if (requestCallback != null) {
            if (error instanceof TimeoutError) {
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_TIMEOUT,
                        getString(R.string.requesterror_timeout));
            } else if (error instanceof ParseError) {
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_PARSE_RESPONSE,
                        getString(R.string.requesterror_pasererror));
            } else if (error instanceof NoConnectionError) {
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_NO_CONNECTION,
                        getString(R.string.requesterror_noconnection));
            } else if (error instanceof ServerError) {
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_SERVER,
                        getString(R.string.requesterror_servererror));
            } else if (error instanceof AuthFailureError
                    || error instanceof NetworkError) {
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_OTHER,
                        getString(R.string.requesterror_other));
            } else {
                // Any other error type passes its own message, which may be null.
                requestCallback.onRequestFailed(
                        RequestCallback.ERROR_OTHER,
                        error.getMessage());
            }
        }
    }

    /**
     * By default the stream ends at onStop, so a subscription made in onCreate or onResume does
     * not deliver to a stopped screen.
     */
    protected <T> Observable<T> bind(Observable<T> upstream) {
        return bind(upstream, lifeUntilStop());
    }

    protected <T> Observable<T> bind(Observable<T> upstream, LifecycleTransformer<T> lifecycleTransformer) {
        // The lifecycle transformer is applied first, then the schedulers. Work subscribes on io
        // and emissions arrive on the main thread.
        return upstream.compose(lifecycleTransformer).compose(RxSchedulers.ioMain());
    }

    // =====================================================================================
    // UI快捷封装:
    // =====================================================================================

    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Resources getResources() {
        // Resets the configuration to defaults on every call, font scale included, and updates the
        // shared Resources object in place. Text sizes therefore ignore the system setting even
        // for resources read after onCreate.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    private LoadingDialog mLoadingDialog;

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void showLoadingDialog(final String text) {
        // Can be called from any thread, because the work is posted to the UI thread. The dialog
        // is created once and reused, and showLoading receives the text on each call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new SimpleLoadingDialog(BaseActivity.this);
                }
                mLoadingDialog.showLoading(text);
            }
        });
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void hideLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing if no dialog has been created yet.
                if (mLoadingDialog != null) {
                    mLoadingDialog.hideLoading();
                }
            }
        });
    }

    protected void showToast(CharSequence text1) {
        // Null or empty text is skipped, so callers can pass server messages without checking them
        // first.
        if (!StringUtil.isEmpty(text1)) {
            ToastUtils.show(text1);
        }
    }

    /**
     * Reads the whole file into one buffer sized by its length and returns it as Base64 with the
     * DEFAULT flag, which inserts a line break after every 76 output characters. Exceptions from
     * opening or reading go to the caller.
     */
    public String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream inputFile = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    // =====================================================================================
    // 生命周期快捷方法
    // =====================================================================================
    protected <T> LifecycleTransformer<T> lifeUntilPasue() {
        // Each transformer completes the stream when its event arrives; bind uses the STOP one by
        // default.
        return bindUntilEvent(ActivityEvent.PAUSE);
    }

    protected <T> LifecycleTransformer<T> lifeUntilStop() {
        return bindUntilEvent(ActivityEvent.STOP);
    }

    protected <T> LifecycleTransformer<T> lifeUntilDestroy() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
