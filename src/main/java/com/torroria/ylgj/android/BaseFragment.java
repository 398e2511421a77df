/*
 * Base class for the app's support fragments that gives each one injected data access, view and
 * event binding, analytics page tracking, Volley JSON requests and lifecycle-bound Rx streams.
 * Injection runs in the constructor; Apollo, FragmentArgs and ButterKnife binding happen in
 * onViewCreated and are released in onDestroy. Each request sent through jsonRequest is recorded
 * in a per-instance set, so onDestroyView can cancel exactly those requests. Volley failures are
 * turned into one of the RequestCallback error codes with a localized message. A subclass turns on
 * analytics by returning a non-null name from getPageName.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.torroria.hzd.R;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.net.SingletonRequestQueue;
import com.torroria.ylgj.utils.RxSchedulers;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONObject;

public abstract class BaseFragment extends RxFragment {

    // Volley Request queue
    RequestQueue mRequestQueue;
    // Requests added by this fragment
    private final Set<Request<?>> mRequests = new HashSet<>();
    // Unbinder
    Unbinder mUnbinder;
    // Apollo binder
    private ApolloBinder mApolloBinder;
    @Inject
    DataLayer mDataLayer;

    public BaseFragment() {
        super();
        // Injection runs at construction, so mDataLayer is set before any lifecycle callback uses
        // it.
        ApplicationComponent.Instance.get().inject(this);
    }

    public DataLayer getDataLayer() {
        return mDataLayer;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run more than once on the same instance when its view is rebuilt, so
        // the earlier Apollo binding is released before binding again.
        if (mApolloBinder != null)
            mApolloBinder.unbind();
        mApolloBinder = Apollo.bind(this);
        FragmentArgs.inject(this);

        DisplayMetrics appDm = getResources().getDisplayMetrics();
        // Making scaledDensity equal to density sizes sp units like dp, so text ignores the system
        // font-scale setting.
        appDm.scaledDensity = appDm.density;

        if (view != null)
            mUnbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end events are sent only when the subclass names its page; the null default
        // skips both calls, and onPause uses the same test so the calls stay paired.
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
        // Each unbind has its own try block, so an exception from the first still lets the second
        // run; exceptions are discarded.
        try {
            if (mUnbinder != null)
                mUnbinder.unbind();
        } catch (Exception e) {
        }
        try {
            if (mApolloBinder != null)
                mApolloBinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * 发出json请求
     */
    public void jsonRequest(int method, String url, JSONObject jsonRequest, final Object tag, final RequestCallback requestCallback) {
        // The queue is fetched on the first request and reused afterwards; success passes the raw
        // JSONObject to onRequestSuccess, and errors are logged and then mapped by
        // handleRequestError.
        if (mRequestQueue == null)
            mRequestQueue = SingletonRequestQueue.getInstance(getActivity());
        JsonObjectRequest request = new JsonObjectRequest(method, url, jsonRequest,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (requestCallback != null)
                            requestCallback.onRequestSuccess(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                handleRequestError(error, requestCallback);
            }
        });
        // 60000 ms timeout with one retry; with multiplier 1.0 Volley adds the current timeout to
        // itself, so the retry waits 120 s, about three minutes in the worst case.
        request.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
        request.setTag(tag);
        // Recording the request here is what lets onDestroyView cancel it; the tag is set for the
        // caller and plays no part in that cancel.
        mRequests.add(request);
        mRequestQueue.add(request);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The filter matches only requests this fragment added, whatever their tag, so other
        // screens' requests keep running. Volley delivers no callback for a cancelled request.
        if (mRequestQueue != null)
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return mRequests.contains(request);
                }
            });
        mRequests.clear();
    }

    private void handleRequestError(VolleyError volleyError, RequestCallback requestCallback) {
        // An error that arrives after the fragment is detached is dropped, because getString needs
        // an attached host.
        if (!isAdded())
            return;
        if (requestCallback != null) {
            // Order matters: Volley's NoConnectionError is a subclass of NetworkError, so it must
            // be tested before the NetworkError branch. The final branch passes Volley's own
            // message, which can be null.
            if (volleyError instanceof TimeoutError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_TIMEOUT, getString(R.string.requesterror_timeout));
            } else if (volleyError instanceof ParseError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_PARSERESPONSE, getString(R.string.requesterror_pasererror));
            } else if (volleyError instanceof NoConnectionError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_NOCONNECTION, getString(R.string.requesterror_noconnection));
            } else if (volleyError instanceof ServerError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_SERVER, getString(R.string.requesterror_servererror));
            } else if (volleyError instanceof AuthFailureError || volleyError instanceof NetworkError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, getString(R.string.requesterror_other));
            } else {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, volleyError.getMessage());
            }
        }
    }

    protected <T> Observable<T> bind(Observable<T> observable) {
        // Lifecycle binding is applied first, then the shared scheduler transformer from
        // RxSchedulers.
        return observable.compose(lifeUntilDestroy()).compose(RxSchedulers.ioMain());
    }

    protected <T> Observable<T> bind(Observable<T> observable, LifecycleTransformer<T> transformer) {
        return observable.compose(transformer).compose(RxSchedulers.ioMain());
    }

    /**
     * Each of these three helpers ends the stream when the named fragment event fires.
     */
    protected <T> LifecycleTransformer<T> lifeUntilPasue() {
        return bindUntilEvent(FragmentEvent.PAUSE);
    }

    protected <T> LifecycleTransformer<T> lifeUntilStop() {
        return bindUntilEvent(FragmentEvent.STOP);
    }

    protected <T> LifecycleTransformer<T> lifeUntilDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Returning null turns off analytics tracking in onResume and onPause.
     */
    protected String getPageName() {
        return null;
    }


    /**
     * 统一的请求回调
     */
    public interface RequestCallback {

        /**
         * Codes passed by handleRequestError; ERROR_OTHER covers auth failures, other network
         * failures and any unrecognized error.
         */
        int ERROR_TIMEOUT = 0;
        int ERROR_PARSERESPONSE = 1;
        int ERROR_NOCONNECTION = 2;
        int ERROR_SERVER = 3;
        int ERROR_OTHER = 4;

        void onRequestFailed(int errorCode, String errorMsg);

        void onRequestSuccess(Object data);
    }
}
