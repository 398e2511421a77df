/*
 * Connects DiversifiedDeliverGoodsDialogFragment to its inflated layout. The constructor looks up
 * each annotated view in source, assigns it to the fragment's field, and routes clicks on cancel,
 * confirm and background to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.torroria.ylgj.android.orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class DiversifiedDeliverGoodsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private DiversifiedDeliverGoodsDialogFragment target;

  /**
   * Kept so unbind can still remove the click listeners after the fragment's own fields are
   * cleared.
   */
  private View btCancelView;
  private View btConfirmView;
  private View llBackgroundView;

  @UiThread
  public DiversifiedDeliverGoodsDialogFragment_ViewBinding(
      final DiversifiedDeliverGoodsDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type, so layout ids and field types must match.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'",
        TextView.class);
    target.tvExtendedPrice = Utils.findRequiredViewAsType(source, R.id.tv_extended_price,
        "field 'tvExtendedPrice'", TextView.class);
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'",
        RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    btCancelView = view;
    // A debouncing listener filters rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPromptCopywriter = Utils.findRequiredViewAsType(source, R.id.tv_prompt_copywriter,
        "field 'tvPromptCopywriter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_background, "field 'llBackground' and method 'onViewClicked'");
    target.llBackground = Utils.castView(view, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    llBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiversifiedDeliverGoodsDialogFragment target = this.target;
    // A second unbind ends here with an exception instead of nulling fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmount = null;
    target.tvExtendedPrice = null;
    target.rcvContent = null;
    target.btCancel = null;
    target.btConfirm = null;
    target.tvPromptCopywriter = null;
    target.llBackground = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer hold the fragment.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
    llBackgroundView.setOnClickListener(null);
    llBackgroundView = null;
  }
}
