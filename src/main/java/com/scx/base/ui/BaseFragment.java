package com.scx.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.p.SP;
import com.scx.base.util.EventBusUtil;
import com.scx.base.v.SV;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.torroria.constants.event.BaseEvent;

/**
 * Base of the fragments: inflates the layout the subclass names, binds its views, lets it set up
 * its tool bar and views, and calls {@link #lazyLoadData()} the first time the fragment is both
 * created and visible (pager pages load when first shown). It keeps the presenter, passes the
 * loading dialog on to the host screen, and delivers the app's events when it asks for them.
 *
 * @param <P> the fragment's presenter
 */
public abstract class BaseFragment<P extends SP> extends Fragment implements SV, EventBusUtil.Subscriber {

    /** The host screen when it shares its view and presenter with its fragments, else null. */
    protected FragmentActivitySVP mFragmentActivityShip;
    private P mPresenter;
    private Unbinder mUnbinder;
    private boolean mViewCreated;
    private boolean mDataLoaded;
    private StateView mStateView;

    protected abstract int setLayoutResId();

    protected abstract void initToolbar(View parentView);

    protected abstract void initView(View parentView);

    /** Loads the fragment's data; runs once, the first time it is created and visible. */
    protected void lazyLoadData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mFragmentActivityShip = context instanceof FragmentActivitySVP ? (FragmentActivitySVP) context : null;
    }

    @Override
    public void onDetach() {
        mFragmentActivityShip = null;
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ARouter.getInstance().inject(this);
        } catch (InitException ignored) {
            // no route extras without the router
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View content = inflater.inflate(setLayoutResId(), container, false);
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mStateView = new StateView(inflater.getContext());
        frame.addView(mStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /** The page's name for statistics. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** Covers the fragment's content with a loading spinner. */
    public void showLoading() {
        if (mStateView != null) {
            mStateView.showLoading();
        }
    }

    /** Shows the fragment's content again. */
    public void showContent() {
        if (mStateView != null) {
            mStateView.hide();
        }
    }

    /** Covers the content with a note that there is nothing to show, and a button to try again. */
    public void showEmpty() {
        showState("暂无数据", false);
    }

    /** Covers the content with the message and a button to try again. */
    public void showError(String msg) {
        showState(msg, true);
    }

    public void showError(Throwable t) {
        showError(t == null ? null : t.getMessage());
    }

    private void showState(String msg, final boolean fromError) {
        if (mStateView != null) {
            mStateView.showError(msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEmptyOrErrorClick(fromError);
                }
            });
        }
    }

    /** The empty or error state's button was tapped; by default that is onButtonClick. */
    public void onEmptyOrErrorClick(boolean fromError) {
        onButtonClick(fromError);
    }

    /** Subclasses load again when the state's button is tapped. */
    public void onButtonClick(boolean fromError) {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        initToolbar(view);
        initView(view);
        mViewCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (mViewCreated && !mDataLoaded && getUserVisibleHint()) {
            mDataLoaded = true;
            lazyLoadData();
        }
    }

    public boolean useEventBus() {
        return false;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
    }

    /** Sets the presenter; it must be of the screen's presenter type. */
    @SuppressWarnings("unchecked")
    public void setP(SP presenter) {
        if (mPresenter != null && mPresenter != presenter) {
            mPresenter.destroy();
        }
        mPresenter = (P) presenter;
    }

    public P getP() {
        return mPresenter;
    }

    public void setPresenter(SP presenter) {
        setP(presenter);
    }

    public P getPresenter() {
        return mPresenter;
    }

    /** Takes this fragment away, back to what was shown before it. */
    public void backFragment() {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public Context getHostContext() {
        return getActivity();
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void showLoadingDialog(String msg) {
        if (getActivity() instanceof SV) {
            ((SV) getActivity()).showLoadingDialog(msg);
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (getActivity() instanceof SV) {
            ((SV) getActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        mViewCreated = false;
        mStateView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        super.onDestroy();
    }
}
