package com.scx.base.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scx.base.R;
import com.scx.base.p.SP;
import com.scx.base.util.EventBusUtil;
import com.scx.base.v.SV;
import com.scx.base.widget.dialog.LoadingDialog;
import com.scx.base.widget.dialog.SimpleLoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.torroria.constants.event.BaseEvent;

/**
 * Base of the screens: sets the layout the subclass names, binds its views, fills its route
 * extras, then lets it set up its tool bar and views. It keeps the screen's presenter (destroyed
 * with the screen), shows toasts and the loading dialog for it, and, when the screen asks for
 * events, delivers the app's events to {@link #subscribeEvent} while it lives.
 *
 * @param <P> the screen's presenter
 */
public abstract class BaseActivity<P extends SP> extends AppCompatActivity implements SV,
        EventBusUtil.Subscriber {

    private static final String TAG = "BaseActivity";

    private P mPresenter;
    private LoadingDialog mLoadingDialog;
    private Unbinder mUnbinder;
    private StateView mStateView;

    /** The screen's layout. */
    protected abstract int setLayoutResId();

    /** Sets up the tool bar; runs after the views are bound. */
    protected abstract void initToolbar();

    /** Sets up the views; runs after initToolbar. */
    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ARouter.getInstance().inject(this);
        } catch (InitException e) {
            Log.w(TAG, "ARouter is not initialised, route extras are not injected");
        }
        int layout = setLayoutResId();
        if (layout != 0) {
            setContentView(createContentView(layout));
        }
        mUnbinder = ButterKnife.bind(this);
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        initToolbar();
        initView();
    }

    /**
     * The view the screen shows for its layout, with room over it for the loading and error
     * states; subclasses may wrap it further.
     */
    protected View createContentView(int layoutResId) {
        View content = getLayoutInflater().inflate(layoutResId, null);
        FrameLayout frame = new FrameLayout(this);
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mStateView = new StateView(this);
        frame.addView(mStateView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /** Covers the screen's content with a loading spinner. */
    public void showLoading() {
        if (mStateView != null) {
            mStateView.showLoading();
        }
    }

    /** Shows the screen's content again. */
    public void showContent() {
        if (mStateView != null) {
            mStateView.hide();
        }
    }

    /** Covers the content with the message and a button to try again (see onButtonClick). */
    public void showError(String msg) {
        if (mStateView != null) {
            mStateView.showError(msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(true);
                }
            });
        }
    }

    /** The error state's button was tapped; subclasses load again. */
    public void onButtonClick(boolean fromButton) {
    }

    /** Whether the screen receives the app's events in {@link #subscribeEvent}. */
    public boolean useEventBus() {
        return false;
    }

    /** Receives each event posted while the screen lives, when useEventBus() is true. */
    @Override
    public void subscribeEvent(BaseEvent event) {
    }

    /** The page's name for statistics. */
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    /** Releases the screen's own views and dialogs; called when the screen is destroyed. */
    public void destroyAllView() {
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

    /**
     * Shows the fragment over this screen, sliding up from the bottom; back (or the fragment's
     * backFragment()) takes it away again.
     */
    public void addFragmentBottomAnimation(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.base_slide_in_bottom, R.anim.base_slide_out_bottom,
                        R.anim.base_slide_in_bottom, R.anim.base_slide_out_bottom)
                .add(android.R.id.content, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public Context getHostContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    @Override
    public void showLoadingDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getLoadingDialog().showLoading(msg);
            }
        });
    }

    /** The screen's loading dialog (a Dialog), made on first use. */
    public LoadingDialog getLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new SimpleLoadingDialog(this);
        }
        return mLoadingDialog;
    }

    @Override
    public void hideLoadingDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.hideLoading();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        if (mLoadingDialog != null) {
            mLoadingDialog.hideLoading();
            mLoadingDialog = null;
        }
        destroyAllView();
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
