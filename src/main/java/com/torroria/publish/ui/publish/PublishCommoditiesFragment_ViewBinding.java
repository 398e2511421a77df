/*
 * Connects the views of a PublishCommoditiesFragment layout to the fragment's fields, sends clicks
 * on nine of those views to the fragment's one onViewClicked handler, and undoes both in unbind.
 * The constructor looks up each view under the source root by id and casts it to the field's type.
 * For each clickable view it also keeps its own reference, so unbind can still remove the listener
 * after the fragment's fields have been set to null. Call unbind once, after the constructor has
 * finished; a second call throws.
 */
package com.torroria.publish.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scx.base.widget.edittext.CustomEditText;
import com.torroria.publish.R;

/**
 * Holds the bound fragment plus one private reference per clickable view; the fragment's own
 * fields are not used to remove listeners.
 */
public class PublishCommoditiesFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and unbind uses that to reject a repeat call.
   */
  private PublishCommoditiesFragment target;

  /**
   * The llStartAddress view, kept only so unbind can detach its click listener; each view field
   * below serves the same purpose for one clickable view.
   */
  private View view2131493318;

  private View view2131493308;

  private View view2131493310;

  private View view2131493806;

  private View view2131493305;

  private View view2131493315;

  private View view2131493795;

  private View view2131493812;

  /**
   * The tv_publish_common_agree_txt view; it plays the same role as the numbered fields despite
   * its different naming.
   */
  private View tvPublishCommonAgreeTxtViewbinding;

  /**
   * Must run on the UI thread. Each findRequiredView or findRequiredViewAsType throws if no view
   * with that id exists under source, and castView throws if the view is not of the requested
   * class, so a layout missing any of these ids fails here.
   */
  @UiThread
  public PublishCommoditiesFragment_ViewBinding(final PublishCommoditiesFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for every clickable lookup, because each clickable view is needed
    // both as the typed field and as the untyped listener reference.
    View view;
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
    // The description names both the field and the method so that a lookup failure message points
    // at both bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.llStartAddress, "field 'llStartAddress' and method 'onViewClicked'");
    target.llStartAddress = Utils.castView(view, R.id.llStartAddress, "field 'llStartAddress'", LinearLayout.class);
    view2131493318 = view;
    // A debouncing listener ignores further clicks until the current one has been handed to the
    // main thread, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same handler; the passed view p0 is the only thing that
        // tells the cases apart.
        target.onViewClicked(p0);
      }
    });
    target.etStartAddress = Utils.findRequiredViewAsType(source, R.id.etStartAddress, "field 'etStartAddress'", CustomEditText.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llEndAddress, "field 'llEndAddress' and method 'onViewClicked'");
    target.llEndAddress = Utils.castView(view, R.id.llEndAddress, "field 'llEndAddress'", LinearLayout.class);
    view2131493308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEndAddress = Utils.findRequiredViewAsType(source, R.id.etEndAddress, "field 'etEndAddress'", CustomEditText.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", TextView.class);
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tvGoodsType, "field 'tvGoodsType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llGoodsType, "field 'llGoodsType' and method 'onViewClicked'");
    target.llGoodsType = Utils.castView(view, R.id.llGoodsType, "field 'llGoodsType'", LinearLayout.class);
    view2131493310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the address, goods-type, car-type and settlement rows, where the LinearLayout wrapper
    // is clickable, here the TextView itself takes the click.
    view = Utils.findRequiredView(source, R.id.tvLoadingTime, "field 'tvLoadingTime' and method 'onViewClicked'");
    target.tvLoadingTime = Utils.castView(view, R.id.tvLoadingTime, "field 'tvLoadingTime'", TextView.class);
    view2131493806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCargoValue = Utils.findRequiredViewAsType(source, R.id.etCargoValue, "field 'etCargoValue'", EditText.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.etFreight, "field 'etFreight'", EditText.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCarType, "field 'llCarType' and method 'onViewClicked'");
    target.llCarType = Utils.castView(view, R.id.llCarType, "field 'llCarType'", LinearLayout.class);
    view2131493305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tvSettlement, "field 'tvSettlement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSettlement, "field 'llSettlement' and method 'onViewClicked'");
    target.llSettlement = Utils.castView(view, R.id.llSettlement, "field 'llSettlement'", LinearLayout.class);
    view2131493315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUllAge = Utils.findRequiredViewAsType(source, R.id.etUllAge, "field 'etUllAge'", EditText.class);
    target.etVehicle = Utils.findRequiredViewAsType(source, R.id.etVehicle, "field 'etVehicle'", EditText.class);
    target.etDeliverName = Utils.findRequiredViewAsType(source, R.id.etDeliverName, "field 'etDeliverName'", CustomEditText.class);
    target.etDeliverPhone = Utils.findRequiredViewAsType(source, R.id.etDeliverPhone, "field 'etDeliverPhone'", CustomEditText.class);
    target.etArriveName = Utils.findRequiredViewAsType(source, R.id.etArriveName, "field 'etArriveName'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.tvContacts, "field 'tvContacts' and method 'onViewClicked'");
    // Bound as an ImageView; castView checks this at runtime against the class the layout actually
    // inflates.
    target.tvContacts = Utils.castView(view, R.id.tvContacts, "field 'tvContacts'", ImageView.class);
    view2131493795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etArrivePhone = Utils.findRequiredViewAsType(source, R.id.etArrivePhone, "field 'etArrivePhone'", CustomEditText.class);
    target.cbSaveOften = Utils.findRequiredViewAsType(source, R.id.cbSaveOften, "field 'cbSaveOften'", CheckBox.class);
    target.cbSendCollectDriver = Utils.findRequiredViewAsType(source, R.id.cbSendCollectDriver, "field 'cbSendCollectDriver'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvPublishAll, "field 'tvPublishAll' and method 'onViewClicked'");
    target.tvPublishAll = Utils.castView(view, R.id.tvPublishAll, "field 'tvPublishAll'", TextView.class);
    view2131493812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id uses underscores while the field is camel case, so searching for one name does not
    // find the other.
    target.cbPublishCommonBox = Utils.findRequiredViewAsType(source, R.id.cb_publish_common_box, "field 'cbPublishCommonBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_common_agree_txt, "field 'tvPublishCommonAgreeTxt' and method 'onViewClicked'");
    target.tvPublishCommonAgreeTxt = Utils.castView(view, R.id.tv_publish_common_agree_txt, "field 'tvPublishCommonAgreeTxt'", TextView.class);
    tvPublishCommonAgreeTxtViewbinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call super, as CallSuper enforces.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a repeated call
    // hits the null check instead of clearing twice.
    PublishCommoditiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding the views after its view
    // hierarchy is gone; field access after this point sees null.
    target.tvStartAddress = null;
    target.llStartAddress = null;
    target.etStartAddress = null;
    target.tvEndAddress = null;
    target.llEndAddress = null;
    target.etEndAddress = null;
    target.tvDistance = null;
    target.tvGoodsType = null;
    target.llGoodsType = null;
    target.tvLoadingTime = null;
    target.etCargoValue = null;
    target.etFreight = null;
    target.tvCarType = null;
    target.llCarType = null;
    target.tvSettlement = null;
    target.llSettlement = null;
    target.etUllAge = null;
    target.etVehicle = null;
    target.etDeliverName = null;
    target.etDeliverPhone = null;
    target.etArriveName = null;
    target.tvContacts = null;
    target.etArrivePhone = null;
    target.cbSaveOften = null;
    target.cbSendCollectDriver = null;
    target.tvPublishAll = null;
    target.cbPublishCommonBox = null;
    target.tvPublishCommonAgreeTxt = null;

    // Listeners are detached through this class's own references because the fragment's fields
    // were just set to null. Each reference was set in the constructor, so these calls rely on the
    // constructor having completed.
    view2131493318.setOnClickListener(null);
    view2131493318 = null;
    view2131493308.setOnClickListener(null);
    view2131493308 = null;
    view2131493310.setOnClickListener(null);
    view2131493310 = null;
    view2131493806.setOnClickListener(null);
    view2131493806 = null;
    view2131493305.setOnClickListener(null);
    view2131493305 = null;
    view2131493315.setOnClickListener(null);
    view2131493315 = null;
    view2131493795.setOnClickListener(null);
    view2131493795 = null;
    view2131493812.setOnClickListener(null);
    view2131493812 = null;
    tvPublishCommonAgreeTxtViewbinding.setOnClickListener(null);
    tvPublishCommonAgreeTxtViewbinding = null;
  }
}
