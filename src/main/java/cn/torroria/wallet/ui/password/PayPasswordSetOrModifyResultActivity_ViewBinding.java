/*
 * Binds only a click handler for PayPasswordSetOrModifyResultActivity: clicks on the next button
 * go to onViewClicked, and unbind removes that listener once.
 */
package cn.torroria.wallet.ui.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class PayPasswordSetOrModifyResultActivity_ViewBinding implements Unbinder {
  private PayPasswordSetOrModifyResultActivity target;

  private View view2131493871;

  @UiThread
  public PayPasswordSetOrModifyResultActivity_ViewBinding(
      PayPasswordSetOrModifyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordSetOrModifyResultActivity_ViewBinding(
      final PayPasswordSetOrModifyResultActivity target, View source) {
    this.target = target;

    View view;
    // No field on the activity receives this view, so it is kept only here for the later unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131493871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target makes a second call throw here; no activity fields need resetting because
    // none were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131493871.setOnClickListener(null);
    view2131493871 = null;
  }
}
