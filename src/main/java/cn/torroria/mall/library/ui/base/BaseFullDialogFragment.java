package cn.torroria.mall.library.ui.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.api.MallService;
import cn.torroria.mall.library.util.rx.RxLife;

import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.lsxiao.tic.core.view.TicFullDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the full-screen dialogs: shows {@link #getLayoutId()}, binds the dialog's Apollo @Receive
 * methods while it is shown, then calls {@link #afterCreate}; {@link #bindView} finds a view of the
 * layout. The back key goes to {@link #onBackPressed()}, which closes the dialog unless a subclass
 * says otherwise. Requests made through {@link #bind} end when the dialog is dismissed.
 */
public abstract class BaseFullDialogFragment extends TicFullDialogFragment {

    private final BehaviorProcessor<Integer> mLifecycle = BehaviorProcessor.create();
    private ApolloBinder mApolloBinder;

    protected abstract void afterCreate(Bundle savedInstanceState);

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onBackPressed();
            }
        });
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mApolloBinder = Apollo.bind(this);
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        mLifecycle.onNext(RxLife.ON_DISMISS);
        if (mApolloBinder != null) {
            mApolloBinder.unbind();
            mApolloBinder = null;
        }
        super.onDismiss(dialog);
    }

    /** The back key was pressed; true when handled. Closes the dialog. */
    protected boolean onBackPressed() {
        dismiss();
        return true;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T bindView(int id) {
        return (T) getRootView().findViewById(id);
    }

    public MallService getMallService() {
        return MallConfig.get().getMallService();
    }

    protected <T> Observable<T> bind(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLife.<T>dismiss(mLifecycle));
    }

    protected void toast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
