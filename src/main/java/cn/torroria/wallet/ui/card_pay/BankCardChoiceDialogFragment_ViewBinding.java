/*
 * Connects BankCardChoiceDialogFragment's fields to views in its layout and routes clicks on both
 * the cancel button and the empty area to onViewClicked through debounced listeners. It keeps its
 * own references to those two views so unbind can remove their listeners after it has cleared the
 * fragment's fields.
 */
package cn.torroria.wallet.ui.card_pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

public class BankCardChoiceDialogFragment_ViewBinding implements Unbinder {
  private BankCardChoiceDialogFragment target;

  private View btCancelView;

  private View llEmptySpaceView;

  @UiThread
  public BankCardChoiceDialogFragment_ViewBinding(final BankCardChoiceDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing or wrongly typed view fails here and names the field
    // it was meant for.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", RelativeLayout.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_empty_space, "field 'llEmptySpace' and method 'onViewClicked'");
    target.llEmptySpace = Utils.castView(view, R.id.ll_empty_space, "field 'llEmptySpace'", LinearLayout.class);
    llEmptySpaceView = view;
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
    BankCardChoiceDialogFragment target = this.target;
    // Setting target to null on the first call makes a second unbind throw instead of clearing
    // references twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.btCancel = null;
    target.llEmptySpace = null;

    // Removing the listeners stops a click that arrives after unbind from calling onViewClicked on
    // the released fragment.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    llEmptySpaceView.setOnClickListener(null);
    llEmptySpaceView = null;
  }
}
