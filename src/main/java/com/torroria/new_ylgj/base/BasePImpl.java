/*
 * Holds weak references to the view and the data layer, so the presenter never keeps a destroyed
 * screen alive. It lazily builds an MHelper, tagged with the concrete class name, that binds
 * Observables and stores model implementations by key or as the single bound one. Models receive
 * the current data layer when they are put, so setDataLayer must come first or they get null.
 * destroy tears down the helper and clears both references.
 */
package com.torroria.new_ylgj.base;

import android.content.Context;
import android.os.Bundle;

import com.torroria.new_ylgj.base.helper.MHelper;
import com.torroria.ylgj.data.DataLayer;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;

public class BasePImpl<V extends SV> implements SP {

  private MHelper mMHelper;

  /**
   * Because these are weak, getV and getDataLayer can return null at any time, and every view call
   * below checks for that.
   */
  private WeakReference<V> mWeakV;
  private WeakReference<DataLayer> mWeakDataLayer;

  public BasePImpl(V sv) {
    // A null view leaves mWeakV null, so getV returns null and every view helper becomes a no-op.
    if (sv != null && mWeakV == null) {
      mWeakV = new WeakReference<>(sv);
    }
  }

  protected MHelper getMHelper() {
    // Created on first use. After destroy, a later call builds a fresh, empty helper.
    if (mMHelper == null) {
      mMHelper = new MHelper();
      mMHelper.bindTag(this.getClass().getName());
    }
    return mMHelper;
  }

  @Override
  public void setDataLayer(DataLayer dataLayer) {
    if (dataLayer != null) {
      // The first non-null data layer is kept. After setDataLayer(A) then setDataLayer(B),
      // getDataLayer still returns A, while the helper was given B.
      if (mWeakDataLayer == null) {
        mWeakDataLayer = new WeakReference<>(dataLayer);
      }
      getMHelper().setDataLayer(dataLayer);
    }
  }

  @Override
  public V getV() {
    return mWeakV != null ? mWeakV.get() : null;
  }

  @Override
  public Observable bind(Observable o) {
    return getMHelper().bind(o);
  }

  @Override
  public DataLayer getDataLayer() {
    return mWeakDataLayer != null ? mWeakDataLayer.get() : null;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {

  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {

  }

  @Override
  public void destroy() {
    // After destroy, getV, getDataLayer and getContext all return null.
    if (mMHelper != null) {
      mMHelper.destroy();
      mMHelper = null;
    }

    if (mWeakDataLayer != null) {
      mWeakDataLayer.clear();
      mWeakDataLayer = null;
    }

    if (mWeakV != null) {
      mWeakV.clear();
      mWeakV = null;
    }
  }

  @SuppressWarnings("unchecked")
  protected <M extends SM> M getBindMImpl() {
    // The cast is unchecked, so asking for the wrong model type fails with ClassCastException
    // where the result is used.
    return getMHelper() != null ? (M) getMHelper().getBindImpl() : null;
  }

  @SuppressWarnings("unchecked")
  protected <M extends SM> M getMImpl(Object key) {
    return getMHelper() != null ? (M) getMHelper().getImpl(key) : null;
  }

  protected <M extends SM> void putBindMImpl(M m) {
    if (getMHelper() != null) {
      // The model gets whatever getDataLayer returns now, which is null if setDataLayer was not
      // called or the layer was collected.
      m.setDataLayer(getDataLayer());
      getMHelper().putBindImpl(m);
    }
  }

  protected <M extends SM> void putMImpl(M m, Object key) {
    if (getMHelper() != null) {
      m.setDataLayer(getDataLayer());
      getMHelper().putImpl(key, m);
    }
  }

  protected Context getContext() {
    // Null once the view is gone, so callers must check before using it.
    return getV() != null ? getV().getHostContext() : null;
  }

  protected void showToast(String msg) {
    if (getV() != null) {
      getV().showToast(msg);
    }
  }

  protected void showLoadingDialog() {
    showLoadingDialog("加载中...");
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
}
