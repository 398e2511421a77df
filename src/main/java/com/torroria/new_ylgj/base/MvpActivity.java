/*
 * Base activity that owns one presenter of type P, gives it the activity's data layer, and
 * forwards state saving, restoring and destruction to it. It implements the view contract with
 * toasts and loading dialogs and lazily owns an SFragmentManager for fragment back navigation and
 * key handling. BACK_PAGE_NAME lets backActivity finish the activities stacked before a named
 * page.
 */
package com.torroria.new_ylgj.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.hjq.toast.ToastUtils;
import com.torroria.new_ylgj.base.manager.SFragmentManager;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.utils.StringUtil;

public abstract class MvpActivity<P extends SP> extends BaseActivity implements SV {

  private P mPresenter;
  protected SFragmentManager mFragmentManager = null;
  @Autowired(name = "BACK_PAGE_NAME")
  String mBackPageName;

  @LayoutRes
  protected abstract int getLayoutId();

  protected abstract void initToolbar();

  protected abstract void initView();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Layout first, so initToolbar and initView in subclasses can find views from it.
    setContentView(getLayoutId());
    initToolbar();
    initView();
  }

  @Override
  public void setP(SP p) {
    if (p != null) {
      // The cast is unchecked, so a presenter of the wrong type fails only when getP's result is
      // used as P.
      mPresenter = (P) p;
      mPresenter.setDataLayer(getDataLayer());
    }
  }

  @Override
  public P getP() {
    return mPresenter;
  }

  @Override
  public void showToast(String msg) {
    // Null or empty messages are dropped rather than showing a blank toast.
    if (!TextUtils.isEmpty(msg)) {
      ToastUtils.show(msg);
    }
  }

  @Override
  public void showLoadingDialog() {
    showLoadingDialog("加载中...");
  }

  @Override
  public void showLoadingDialog(String msg) {
    super.showLoadingDialog(msg);
  }

  @Override
  public void hideLoadingDialog() {
    super.hideLoadingDialog();
  }

  @Override
  public Context getHostContext() {
    return this;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (getP() != null) {
      getP().onSaveInstanceState(outState);
    }
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (getP() != null) {
      getP().onRestoreInstanceState(savedInstanceState);
    }
  }

  @Override
  protected void onDestroy() {
    // The presenter is destroyed and dropped before the base teardown, so getP returns null
    // afterwards and the presenter's weak references are cleared.
    if (mPresenter != null) {
      mPresenter.destroy();
      mPresenter = null;
    }
    super.onDestroy();
  }

  public SFragmentManager getTFragmentManager() {
    // Created on first call, including from onKeyDown, so every call shares one manager per
    // activity.
    if (mFragmentManager == null) {
      mFragmentManager = new SFragmentManager(this);
    }
    return mFragmentManager;
  }

  public void backToFragmentByName(@NonNull String tagName) {
    getTFragmentManager().backToFragment(tagName);
  }

  public void backFragment(){
    getTFragmentManager().goBack();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The fragment manager sees key events first, and the activity's default handling runs only if
    // it returns false.
    if (getTFragmentManager().onKeyDown(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  public boolean backActivity() {
    // True means a back page name was injected and the activities before it were asked to finish.
    // False tells the caller to handle back itself.
    if (!StringUtil.isEmpty(mBackPageName)) {
      SActivityManager.getInstance().finishActivityBeforeName(mBackPageName);
      return true;
    } else {
      return false;
    }
  }
}
