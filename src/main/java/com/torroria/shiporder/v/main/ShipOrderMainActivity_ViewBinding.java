package com.torroria.shiporder.v.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.hzd.R;

/**
 * Connects the activity's views to its fields and routes rb1/rb2 check changes to onCheckChanged;
 * unbind undoes both.
 */
public class ShipOrderMainActivity_ViewBinding implements Unbinder {
  private ShipOrderMainActivity target;

  private View rb1View;

  private View rb2View;

  @UiThread
  public ShipOrderMainActivity_ViewBinding(ShipOrderMainActivity target) {
    // With no source view given, views are looked up in the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShipOrderMainActivity_ViewBinding(final ShipOrderMainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    View view;
    // findRequiredView throws when the id is not in the layout, so a layout without rb1 fails at
    // bind time.
    view = Utils.findRequiredView(source, R.id.rb1, "method 'onCheckChanged'");
    rb1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "method 'onCheckChanged'");
    rb2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged(p0, p1);
      }
    });
    // The list order rb1, rb2 is the page index used by onPageSelected.
    target.rbList = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rbList'", RadioButton.class), 
        Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rbList'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipOrderMainActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rg = null;
    target.viewPager = null;
    target.rbList = null;

    ((CompoundButton) rb1View).setOnCheckedChangeListener(null);
    // The listener is detached first so the button no longer calls into the cleared activity.
    rb1View = null;
    ((CompoundButton) rb2View).setOnCheckedChangeListener(null);
    rb2View = null;
  }
}
