package cn.torroria.tbmall.library.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.api.MallService;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the mall's screens: shows the layout of {@link #getLayoutId()}, binds the screen's
 * Apollo @Receive methods while it lives, then calls {@link #afterCreate}. Requests to the mall API
 * ({@link #getMallService()}) go through {@link #bind}: made off the main thread, answered on it,
 * dropped when the screen is destroyed.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    private ApolloBinder mApolloBinder;

    protected abstract int getLayoutId();

    protected abstract void afterCreate(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mApolloBinder = Apollo.bind(this);
        afterCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mApolloBinder != null) {
            mApolloBinder.unbind();
            mApolloBinder = null;
        }
        super.onDestroy();
    }

    public MallService getMallService() {
        return MallConfig.get().getMallService();
    }

    protected <T> Observable<T> bind(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /** The layout's tool bar (id toolbar) with a back arrow, the title and the mall's colours. */
    protected SimpleToolBar setUpToolBar(String title) {
        SimpleToolBar toolBar = findViewById(R.id.toolbar);
        MallConfig config = MallConfig.get();
        toolBar.backMode(this, title, config.getToolbarBgColor());
        toolBar.getTvLeft().setTextColor(config.getToolbarTextColor());
        toolBar.getTvCenter().setTextColor(config.getToolbarTextColor());
        toolBar.getTvRight().setTextColor(config.getToolbarTextColor());
        return toolBar;
    }

    protected void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
