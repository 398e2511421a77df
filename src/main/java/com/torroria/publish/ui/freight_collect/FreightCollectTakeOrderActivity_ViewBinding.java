/*
 * Connects FreightCollectTakeOrderActivity's view fields and its click handler to the views in a
 * layout, then disconnects them. The constructor looks up each id under source, which is the
 * window's decor view when only the activity is given. It stores the result in the matching field
 * and wraps four clickable views in debouncing listeners that forward to onViewClicked. unbind
 * nulls those fields and removes the listeners, and a second unbind throws IllegalStateException.
 */
package com.torroria.publish.ui.freight_collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class FreightCollectTakeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null value to detect that bindings
   * were already cleared.
   */
  private FreightCollectTakeOrderActivity target;

  /**
   * These four click views are kept so unbind can remove their listeners, including llMe and
   * ll_check, which have no field on the activity.
   */
  private View tvAgreementView;

  private View tvSet1View;

  private View llMeView;

  private View llCheckView;

  @UiThread
  public FreightCollectTakeOrderActivity_ViewBinding(FreightCollectTakeOrderActivity target) {
    // Using the decor view as the root lets every id in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreightCollectTakeOrderActivity_ViewBinding(final FreightCollectTakeOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'", QMUIRadiusImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    // tvAgreement is both a field and a click target, so it is found once, cast for the field, and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    // The debouncing listener drops a rapid second tap, so onViewClicked is not run twice for one
    // quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSet1, "field 'tvSet1' and method 'onViewClicked'");
    target.tvSet1 = Utils.castView(view, R.id.tvSet1, "field 'tvSet1'", TextView.class);
    tvSet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.llAgreement, "field 'llAgreement'", LinearLayout.class);
    // Only a listener is attached here, because the activity declares no field for llMe.
    view = Utils.findRequiredView(source, R.id.llMe, "method 'onViewClicked'");
    llMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check, "method 'onViewClicked'");
    llCheckView = view;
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
    FreightCollectTakeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the guard above.
    this.target = null;

    target.toolbar = null;
    target.ivHeadPortrait = null;
    target.tvName = null;
    target.rb = null;
    target.recyclerView = null;
    target.mIvCheck = null;
    target.tvAgreement = null;
    target.tvSet1 = null;
    target.llAgreement = null;

    // Setting the listeners to null drops their captured reference to the activity, so these views
    // stop keeping it reachable.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvSet1View.setOnClickListener(null);
    tvSet1View = null;
    llMeView.setOnClickListener(null);
    llMeView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
  }
}
