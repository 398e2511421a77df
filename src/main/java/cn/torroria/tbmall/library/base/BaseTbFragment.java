package cn.torroria.tbmall.library.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.api.MallService;

import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the mall's fragments: inflates {@link #getLayoutId()}, binds the fragment's Apollo
 * @Receive methods while its view lives, then calls {@link #afterCreate}; {@link #bindView} finds a
 * view of that layout. Requests to the mall API go through {@link #bind}: made off the main thread,
 * answered on it, dropped when the view is destroyed.
 */
public abstract class BaseTbFragment extends RxFragment {

    private View mRootView;
    private ApolloBinder mApolloBinder;

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mApolloBinder = Apollo.bind(this);
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mApolloBinder != null) {
            mApolloBinder.unbind();
            mApolloBinder = null;
        }
        super.onDestroyView();
    }

    public View getRootView() {
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T bindView(int id) {
        return (T) mRootView.findViewById(id);
    }

    public MallService getMallService() {
        return MallConfig.get().getMallService();
    }

    protected <T> Observable<T> bind(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    protected void toast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
