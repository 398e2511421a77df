/*
 * Butter Knife binding for the cardholder notice: the constructor finds the two buttons, the extra
 * view, the message text and the background layout in the inflated view. It assigns them to the
 * dialog's fields and attaches a debouncing click listener to each button. Both listeners pass the
 * tapped view to the same onViewClicked, which tells the buttons apart by id. unbind clears all
 * five fields and both listeners, and it throws if called twice.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class CardHolderMessageDialog_ViewBinding implements Unbinder {
  private CardHolderMessageDialog target;

  /**
   * One field per clickable view, so unbind can detach each listener separately.
   */
  private View view2131298669;

  private View view2131298512;

  @UiThread
  public CardHolderMessageDialog_ViewBinding(CardHolderMessageDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_konw, "field 'tvKonw' and method 'onViewClicked'");
    target.tvKonw = Utils.castView(view, R.id.tv_konw, "field 'tvKonw'", TextView.class);
    view2131298669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, because the dialog only toggles its visibility.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.tv_change_name, "field 'tvChangeName' and method 'onViewClicked'");
    target.tvChangeName = Utils.castView(view, R.id.tv_change_name, "field 'tvChangeName'", TextView.class);
    view2131298512 = view;
    // Same handler as the first button; the dialog's switch on the view id picks between
    // dismissing and opening the cancellation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.rlBackgroud = Utils.findRequiredViewAsType(source, R.id.rl_backgroud, "field 'rlBackgroud'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHolderMessageDialog target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the views
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKonw = null;
    target.views = null;
    target.tvChangeName = null;
    target.tvMessage = null;
    target.rlBackgroud = null;

    view2131298669.setOnClickListener(null);
    view2131298669 = null;
    view2131298512.setOnClickListener(null);
    view2131298512 = null;
  }
}
