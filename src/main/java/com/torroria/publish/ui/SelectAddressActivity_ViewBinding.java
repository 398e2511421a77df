/*
 * Wires SelectAddressActivity's views to its fields and sends clicks on the current-location row
 * and the back control to its onClickView method. The constructor looks up each view by id under
 * the source view. unbind clears the fields and detaches both click listeners, and it may run only
 * once after construction.
 */
package com.torroria.publish.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.publish.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, which is how a second
   * unbind is caught.
   */
  private SelectAddressActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the current-location row.
   */
  private View llCurLocationView;

  private View backView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mRlToolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mRlToolBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCurLocation = Utils.findRequiredViewAsType(source, R.id.tv_cur_location, "field 'mTvCurLocation'", TextView.class);
    // This row needs both a field and a click handler. The plain view is fetched first, then cast
    // to LinearLayout for the field, and also kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.ll_cur_location, "field 'mLlCurLocation' and method 'onClickView'");
    target.mLlCurLocation = Utils.castView(view, R.id.ll_cur_location, "field 'mLlCurLocation'", LinearLayout.class);
    llCurLocationView = view;
    // The debouncing listener drops clicks that come too soon after one it just handled, so a
    // double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rvProvince, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rvCity, "field 'rvCity'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rvArea, "field 'rvArea'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The back control has no field; only its listener is bound, and the view is held so unbind
    // can clear it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickView'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlToolBar = null;
    target.mTvTitle = null;
    target.mTvCurLocation = null;
    target.mLlCurLocation = null;
    target.rvProvince = null;
    target.rvCity = null;
    target.rvArea = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rv = null;

    llCurLocationView.setOnClickListener(null);
    llCurLocationView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
