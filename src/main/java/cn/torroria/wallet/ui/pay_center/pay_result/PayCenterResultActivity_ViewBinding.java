/*
 * Wires PayCenterResultActivity's annotated fields to views in a layout and routes both button
 * clicks to its onClick. The constructor looks up each id as a required view, so a missing or
 * wrongly typed view fails at binding time with a message naming the field. It also wraps both
 * buttons in debouncing listeners. unbind reverses all of this once, clearing the fields and the
 * listeners.
 */
package cn.torroria.wallet.ui.pay_center.pay_result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

public class PayCenterResultActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private PayCenterResultActivity target;

  /**
   * The button views are kept so unbind can detach their listeners after the target's fields are
   * cleared.
   */
  private View btnSureView;
  private View btnToOrderView;

  @UiThread
  public PayCenterResultActivity_ViewBinding(PayCenterResultActivity target) {
    // Binds against the activity's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCenterResultActivity_ViewBinding(final PayCenterResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tvPayResult, "field 'tvPayResult'", TextView.class);
    target.tvReminderOrPayFailedReason = Utils.findRequiredViewAsType(source, R.id.tvReminderOrPayFailedReason, "field 'tvReminderOrPayFailedReason'", QMUILinkTextView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnToOrder, "field 'btnToOrder' and method 'onClick'");
    target.btnToOrder = Utils.castView(view, R.id.btnToOrder, "field 'btnToOrder'", TextView.class);
    btnToOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCenterResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivIcon = null;
    target.tvPayResult = null;
    target.tvReminderOrPayFailedReason = null;
    target.btnSure = null;
    target.btnToOrder = null;

    // Detaching the listeners drops their references to the target, so the views no longer reach
    // the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnToOrderView.setOnClickListener(null);
    btnToOrderView = null;
  }
}
