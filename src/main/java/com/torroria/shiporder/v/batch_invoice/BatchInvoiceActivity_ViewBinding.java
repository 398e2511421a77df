/*
 * Looks up BatchInvoiceActivity's views by resource id, wires the next-step button to its onClick,
 * and undoes both in unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set. Each required lookup throws if its id is missing or the view has the
 * wrong type. unbind may run only once.
 */
package com.torroria.shiporder.v.batch_invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scx.base.widget.SRefreshLayout;
import com.torroria.hzd.R;

public class BatchInvoiceActivity_ViewBinding implements Unbinder {
  private BatchInvoiceActivity target;

  /**
   * Kept so unbind can remove the button's listener.
   */
  private View view2131296626;

  @UiThread
  public BatchInvoiceActivity_ViewBinding(BatchInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchInvoiceActivity_ViewBinding(final BatchInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.parentBatchInvoice = Utils.findRequiredView(source, R.id.parentBatchInvoice, "field 'parentBatchInvoice'");
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cbAllSelect, "field 'cbAllSelect'", CheckBox.class);
    target.tvAllBatchInvoiceCount = Utils.findRequiredViewAsType(source, R.id.tvAllBatchInvoiceCount, "field 'tvAllBatchInvoiceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNextStep, "method 'onClick'");
    view2131296626 = view;
    // The debouncing listener filters out quick repeat clicks before passing one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchInvoiceActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.parentBatchInvoice = null;
    target.cbAllSelect = null;
    target.tvAllBatchInvoiceCount = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // class.
    view2131296626.setOnClickListener(null);
    view2131296626 = null;
  }
}
