package com.scx.base.p;

import android.content.Context;

import com.scx.base.m.BaseMImpl;
import com.scx.base.v.SV;

import java.lang.ref.WeakReference;

/**
 * Base presenter: holds its view weakly (getV() is null once the view is gone or after destroy)
 * and the data controller it calls, and passes toasts and the loading dialog on to the view while
 * there is one.
 */
public class BasePImpl<V extends SV> implements SP {

    private WeakReference<V> mWeakV;
    private BaseMImpl mBindMImpl;

    public BasePImpl(V view) {
        if (view != null) {
            mWeakV = new WeakReference<>(view);
        }
    }

    public V getV() {
        return mWeakV != null ? mWeakV.get() : null;
    }

    /** The data controller put with putBindMImpl, or null. */
    @SuppressWarnings("unchecked")
    protected <M extends BaseMImpl> M getBindMImpl() {
        return (M) mBindMImpl;
    }

    /** Keeps the data controller; it is destroyed with this presenter. */
    protected void putBindMImpl(BaseMImpl m) {
        if (mBindMImpl != null && mBindMImpl != m) {
            mBindMImpl.destroy();
        }
        mBindMImpl = m;
    }

    protected Context getContext() {
        return getV() != null ? getV().getHostContext() : null;
    }

    protected void showToast(String msg) {
        if (getV() != null) {
            getV().showToast(msg);
        }
    }

    protected void showLoadingDialog() {
        if (getV() != null) {
            getV().showLoadingDialog();
        }
    }

    protected void showLoadingDialog(String msg) {
        if (getV() != null) {
            getV().showLoadingDialog(msg);
        }
    }

    protected void hideLoadingDialog() {
        if (getV() != null) {
            getV().hideLoadingDialog();
        }
    }

    /** Cancels the controller's running calls and lets go of the view. */
    @Override
    public void destroy() {
        if (mBindMImpl != null) {
            mBindMImpl.destroy();
            mBindMImpl = null;
        }
        if (mWeakV != null) {
            mWeakV.clear();
            mWeakV = null;
        }
    }
}
