/*
 * Fragment counterpart of MvpActivity. It holds one presenter, gives it the data layer, and
 * forwards state and destruction to it. Loading dialogs and fragment back navigation are delegated
 * to the host activity when it is an SV or an MvpActivity; otherwise those calls do nothing. Empty
 * popOnResume, popOnPause and onKeyDown hooks give subclasses overridable defaults.
 */
package com.torroria.new_ylgj.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.hjq.toast.ToastUtils;
import com.torroria.ylgj.android.base.BaseFragment;

public abstract class MvpFragment<P extends SP> extends BaseFragment implements SV {

  private P mPresenter;
  @Autowired(name = "BACK_PAGE_NAME")
  String mBackPageName;

  @Override
  public void setP(SP p) {
    if (p != null) {
      mPresenter = (P) p;
      // Same unchecked cast as the activity, with the data layer taken from this fragment.
      mPresenter.setDataLayer(getDataLayer());
    }
  }

  @Override
  public P getP() {
    return mPresenter;
  }

  @Override
  public Context getHostContext() {
    // getActivity is null while detached, so a presenter's getContext can return null here.
    return getActivity();
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState) {
    // Runs toolbar setup before view setup, in the same order as the activity.
    initToolbar();
    initView();
  }

  protected abstract void initToolbar();

  protected abstract void initView();

  @Override
  public void showToast(String msg) {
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
    // The dialog belongs to the host activity, so nothing appears when that activity does not
    // implement SV.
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
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (getP() != null) {
      getP().onSaveInstanceState(outState);
    }
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // The bundle may be null on a first creation, and it is passed to the presenter unchanged.
    if (getP() != null) {
      getP().onRestoreInstanceState(savedInstanceState);
    }
  }

  @Override
  public void onDestroy() {
    if (mPresenter != null) {
      // Clearing the field makes getP return null afterwards, so later save or restore calls skip
      // the presenter.
      mPresenter.destroy();
      mPresenter = null;
    }
    super.onDestroy();
  }

  public void backToFragmentByName(@NonNull String backName) {
    // Works only inside an MvpActivity, where it pops the shared fragment manager back to the
    // named tag; otherwise it does nothing.
    if (getActivity() instanceof MvpActivity) {
      ((MvpActivity) getActivity()).backToFragmentByName(backName);
    }
  }

  public void backFragment(){
    if (getActivity() instanceof MvpActivity) {
      ((MvpActivity) getActivity()).backFragment();
    }
  }

  /**
   * Empty default hooks that subclasses override as needed.
   */
  public void popOnResume(Object data) {

  }

  public void popOnResume(View dialog) {
  }

  public void popOnPause(View dialog) {
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // By default the key is not consumed.
    return false;
  }
}
