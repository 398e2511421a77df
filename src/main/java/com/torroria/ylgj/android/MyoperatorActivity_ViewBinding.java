/*
 * Binds the operator screen's layout views to MyoperatorActivity's fields and sends clicks on the
 * unbind text and the manage button to onClickView. The constructor looks up each view by id, and
 * unbind clears the fields and listeners in reverse. The toolbar id comes from the wallet R class;
 * every other id comes from the hzd R class.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyoperatorActivity_ViewBinding implements Unbinder {
  private MyoperatorActivity target;

  private View view2131296650;

  private View view2131298917;

  @UiThread
  public MyoperatorActivity_ViewBinding(MyoperatorActivity target) {
    // With no root given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyoperatorActivity_ViewBinding(final MyoperatorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has the
    // wrong type; the quoted text names the field in that message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", SimpleToolBar.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mCivAvatar = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.iv_tx, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_unbinding, "method 'onClickView'");
    // The view reference is kept only so that unbind can remove its click listener.
    view2131298917 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap triggers
    // onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.btn_manage_source, "method 'onClickView'");
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyoperatorActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mLlEmpty = null;
    target.mLlContent = null;
    target.mCivAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;

    view2131298917.setOnClickListener(null);
    view2131298917 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
