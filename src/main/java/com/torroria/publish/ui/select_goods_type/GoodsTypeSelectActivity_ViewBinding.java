/*
 * Wires the activity's view fields to the views in its layout and routes taps on the add and
 * confirm buttons to onViewClicked. The one-argument constructor looks views up under the window's
 * decor view. unbind clears every field and both click listeners and can run only once; a second
 * call throws IllegalStateException.
 */
package com.torroria.publish.ui.select_goods_type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.widget.edittext.CustomEditText;
import com.torroria.publish.R;

public class GoodsTypeSelectActivity_ViewBinding implements Unbinder {
  private GoodsTypeSelectActivity target;

  /**
   * Held so unbind can detach the click listeners from these two views.
   */
  private View viewTvAdd;
  private View viewBtnConfirm;

  @UiThread public GoodsTypeSelectActivity_ViewBinding(GoodsTypeSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTypeSelectActivity_ViewBinding(final GoodsTypeSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type; the
    // text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.etType, "field 'etType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled
    // on the main thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rvHot, "field 'rvHot'", RecyclerView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    target.mLlGoodsType = Utils.findRequiredViewAsType(source, R.id.ll_goods_type, "field 'mLlGoodsType'", LinearLayout.class);
    target.mLlGoodsValue = Utils.findRequiredViewAsType(source, R.id.ll_goods_value, "field 'mLlGoodsValue'", LinearLayout.class);
    target.mEtGoodsWeight = Utils.findRequiredViewAsType(source, R.id.et_goods_weight, "field 'mEtGoodsWeight'", CustomEditText.class);
    target.mEtGoodsVolume = Utils.findRequiredViewAsType(source, R.id.et_goods_volume, "field 'mEtGoodsVolume'", CustomEditText.class);
    // The confirm button gets no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper @Override public void unbind() {
    GoodsTypeSelectActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etType = null;
    target.tvAdd = null;
    target.rvHistory = null;
    target.rvHot = null;
    target.tvHistory = null;
    target.mLlGoodsType = null;
    target.mLlGoodsValue = null;
    target.mEtGoodsWeight = null;
    target.mEtGoodsVolume = null;

    // Removing the listeners stops these views from calling back into the activity after unbind.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
