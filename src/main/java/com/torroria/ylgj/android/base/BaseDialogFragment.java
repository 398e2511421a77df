/*
 * Base for dialogs that inflate a layout, bind views and Apollo subscribers, and end Rx streams
 * when the dialog is dismissed rather than at a lifecycle event. A BehaviorProcessor carries the
 * dismiss signal. bind composes RxLife.dismiss over it, onDismiss pushes ON_DISMISS into it, and
 * onCreateView replaces it when the dialog is shown again. Bindings made in onCreateView and
 * onViewCreated are released in onDismiss, so each show and dismiss cycle binds and unbinds once.
 */
package com.torroria.ylgj.android.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.mall.library.util.rx.RxLife;
import cn.torroria.widget.picker.library.util.RxSchedulers;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.torroria.ylgj.data.DataLayer;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.processors.BehaviorProcessor;

import javax.inject.Inject;

public abstract class BaseDialogFragment extends RxDialogFragment {
    public final static String TAG = "BaseDialogFragment";
    protected View mRootView;
    /**
     * A BehaviorProcessor replays its latest value, so onCreateView starts a fresh one when the
     * dialog is shown again after a dismissal.
     */
    private BehaviorProcessor<Integer> behavior = BehaviorProcessor.create();
    private Unbinder mButterKnifeUnbinder;
    private ApolloBinder mApolloBinder;

    // ------------------------------------
    // 单给 dialogfragment 引入的一个粘性计算
    // ------------------------------------
    public BehaviorProcessor<Integer> getBehavior() {
        // Callers get whichever processor is current. After a reshow it is a new instance, so
        // streams bound earlier stay tied to the old one.
        return behavior;
    }

    // ------------------------------------
    // 辅助方法：方便弹窗的rx绑定
    // ------------------------------------
    protected <T> Observable<T> bind(Observable<T> upstream) {
        // The processor is read at call time, so a stream bound in afterCreate follows the current
        // show. Work subscribes on io and results arrive on the main thread.
        return upstream.compose(RxLife.dismiss(getBehavior())).compose(RxSchedulers.ioMain());
    }


    protected abstract void afterCreate(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected String getPageName() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Integer.valueOf boxes the constant so that equals compares values. getValue is null
        // before any emission, so equals returns false and the fresh processor is kept.
        if (Integer.valueOf(RxLife.ON_DISMISS).equals(behavior.getValue())) {
            behavior = BehaviorProcessor.create();
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Views are bound against the inflated root here, before onViewCreated calls afterCreate.
        mButterKnifeUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs mRootView, which onCreateView has already set.
        initBackPressed();
        mApolloBinder = Apollo.bind(this);
        FragmentArgs.inject(this);
        //取消字体大小设置受系统文字大小的影响
        DisplayMetrics dm = getResources().getDisplayMetrics();
        dm.scaledDensity = dm.density;
        afterCreate(savedInstanceState);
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

    public View getRootView() {
        return this.mRootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dismiss signal is sent before anything is unbound, so streams watching the processor
        // see it while views are still bound.
        getBehavior().onNext(RxLife.ON_DISMISS);
        try {
            if (mApolloBinder != null) {
                mApolloBinder.unbind();
                mApolloBinder = null;
            }
        } catch (Exception e) {
        }

        try {
            if (mButterKnifeUnbinder != null) {
                mButterKnifeUnbinder.unbind();
                mButterKnifeUnbinder = null;
            }
        } catch (Exception e) {
        }
        super.onDismiss(dialog);
    }

    // ------------------------------------
    // 强行给 dialog 设置返回监听
    // ------------------------------------
    private void initBackPressed() {
        // The root must be focusable in touch mode to receive key events, because the listener is
        // set on the root view and not on the dialog.
        this.mRootView.setFocusable(true);
        this.mRootView.setFocusableInTouchMode(true);
        this.mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the up event of a back press reaches onBackPressed, so overrides see each
                // press once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    return onBackPressed();
                } else {
                    return false;
                }
            }
        });
    }

    // ------------------------------------
    // 子类使用时可根据需要做处理
    // ------------------------------------
    protected boolean onBackPressed() {
        // Return true to consume the back press and keep the dialog open. Return false to let the
        // dialog handle the key as usual.
        return false;
    }

    // ------------------------------------
    // inject
    // ------------------------------------
    @Inject
    DataLayer mDataLayer;

    public DataLayer getDataLayer() {
        return this.mDataLayer;
    }

    public BaseDialogFragment() {
        // Injection happens in the constructor, so DataLayer is ready before any lifecycle
        // callback.
        ApplicationComponent.Instance.get().inject(this);
    }

}
