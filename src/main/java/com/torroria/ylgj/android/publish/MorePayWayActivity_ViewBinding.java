/*
 * Fills MorePayWayActivity's annotated view fields from its layout and sends clicks on four of
 * those views to its handlers. The constructor looks up each view by id and throws at once if a
 * required view is missing or has the wrong type. It keeps the four clickable views so that unbind
 * can remove their listeners. unbind clears every field and listener, and may run only once.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class MorePayWayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private MorePayWayActivity target;

  /**
   * These four fields hold, in order, the prepaid date view, the later date view, the percent
   * field and the save button. unbind uses them to detach the listeners.
   */
  private View view2131298779;

  private View view2131298776;

  private View view2131296943;

  private View view2131296657;

  /**
   * Searches from the window's decor view, so the activity must set its content view before
   * binding, as onCreate does.
   */
  @UiThread
  public MorePayWayActivity_ViewBinding(MorePayWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePayWayActivity_ViewBinding(final MorePayWayActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar id comes from the wallet module's R class, as in the field's annotation; every
    // other id comes from the app's R.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.mCbPayPercent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cb_pay_percent, "field 'mCbPayPercent'", CheckBox.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.et_percent, "field 'mEtPercent' and method 'onSaveClick'");
    target.mEtPercent = Utils.castView(view, com.torroria.hzd.R.id.et_percent, "field 'mEtPercent'", TextView.class);
    view2131296943 = view;
    // The debouncing listener drops rapid repeat taps. A tap on the percent field goes to
    // onSaveClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_pay_time, "field 'mTvPayTime' and method 'onDateClick'");
    target.mTvPayTime = Utils.castView(view, com.torroria.hzd.R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    view2131298779 = view;
    // Both date views call onDateClick, which picks the picker by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    target.mTvLimitTime = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_limit_time, "field 'mTvLimitTime'", TextView.class);
    target.mLlPayPercent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_pay_percent, "field 'mLlPayPercent'", LinearLayout.class);
    target.mCbPayLate = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cb_pay_late, "field 'mCbPayLate'", CheckBox.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_pay_late_time, "field 'mTvPayLateTime' and method 'onDateClick'");
    target.mTvPayLateTime = Utils.castView(view, com.torroria.hzd.R.id.tv_pay_late_time, "field 'mTvPayLateTime'", TextView.class);
    view2131298776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick(p0);
      }
    });
    target.mTvLateLimitTime = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_late_limit_time, "field 'mTvLateLimitTime'", TextView.class);
    target.mLlPayLate = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_pay_late, "field 'mLlPayLate'", LinearLayout.class);
    target.mCbPayDiversity = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.cb_pay_diversity, "field 'mCbPayDiversity'", CheckBox.class);
    target.mRcvContent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
    target.mLlPayDiversity = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_pay_diversity, "field 'mLlPayDiversity'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.btn_save_act_more_pay_way, "field 'mBtnSaveActMorePayWay' and method 'onSaveClick'");
    target.mBtnSaveActMorePayWay = Utils.castView(view, com.torroria.hzd.R.id.btn_save_act_more_pay_way, "field 'mBtnSaveActMorePayWay'", Button.class);
    view2131296657 = view;
    // Save shares onSaveClick with the percent field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePayWayActivity target = this.target;
    // A second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCbPayPercent = null;
    target.mEtPercent = null;
    target.mTvPayTime = null;
    target.mTvLimitTime = null;
    target.mLlPayPercent = null;
    target.mCbPayLate = null;
    target.mTvPayLateTime = null;
    target.mTvLateLimitTime = null;
    target.mLlPayLate = null;
    target.mCbPayDiversity = null;
    target.mRcvContent = null;
    target.mLlPayDiversity = null;
    target.mBtnSaveActMorePayWay = null;

    // Listeners are removed through the stored views, not the activity's fields, because those
    // fields were nulled just above.
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131298779.setOnClickListener(null);
    view2131298779 = null;
    view2131298776.setOnClickListener(null);
    view2131298776 = null;
    view2131296657.setOnClickListener(null);
    view2131296657 = null;
  }
}
