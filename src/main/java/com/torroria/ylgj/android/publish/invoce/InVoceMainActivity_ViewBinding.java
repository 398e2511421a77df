/*
 * Binds the invoice screen's views to fields on InVoceMainActivity and later clears them,
 * following ButterKnife's Unbinder contract. A constructor looks up each view by resource id under
 * a root view and assigns it, cast to its type, straight into the activity's fields. unbind then
 * sets every one of those fields back to null. The activity reference is the binding's only state,
 * and unbind may run once per binding.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;

public class InVoceMainActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private InVoceMainActivity target;

  /**
   * Convenience form for an activity whose content view is already set. The window's decor view is
   * the search root, so every id must be in the activity's layout.
   */
  @UiThread
  public InVoceMainActivity_ViewBinding(InVoceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id and casts the view to the given class. If a view is
   * absent, the lookup fails with a message built from the quoted field description, so a layout
   * missing any of these ids stops construction. Must run on the UI thread.
   */
  @UiThread
  public InVoceMainActivity_ViewBinding(InVoceMainActivity target, View source) {
    this.target = target;

    target.rbInvocePre = Utils.findRequiredViewAsType(source, R.id.rb_invoce_pre, "field 'rbInvocePre'", RadioButton.class);
    target.rbInvoceIng = Utils.findRequiredViewAsType(source, R.id.rb_invoce_ing, "field 'rbInvoceIng'", RadioButton.class);
    target.rbInvoceHas = Utils.findRequiredViewAsType(source, R.id.rb_invoce_has, "field 'rbInvoceHas'", RadioButton.class);
    target.rgInvoceAll = Utils.findRequiredViewAsType(source, R.id.rg_invoce_all, "field 'rgInvoceAll'", RadioGroup.class);
    target.tvInvocePreLine = Utils.findRequiredViewAsType(source, R.id.tv_invoce_pre_line, "field 'tvInvocePreLine'", TextView.class);
    target.tvInvoceIngLine = Utils.findRequiredViewAsType(source, R.id.tv_invoce_ing_line, "field 'tvInvoceIngLine'", TextView.class);
    target.tvInvoceHasLine = Utils.findRequiredViewAsType(source, R.id.tv_invoce_has_line, "field 'tvInvoceHasLine'", TextView.class);
    target.rvDriveList = Utils.findRequiredViewAsType(source, R.id.rv_drive_list, "field 'rvDriveList'", RecyclerView.class);
    target.rvDriveListType1 = Utils.findRequiredViewAsType(source, R.id.rv_drive_list_type0, "field 'rvDriveListType1'", RecyclerView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.chBx = Utils.findRequiredViewAsType(source, R.id.ch_bx, "field 'chBx'", CheckBox.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlBottomContent = Utils.findRequiredViewAsType(source, R.id.rl_bottom_content, "field 'rlBottomContent'", RelativeLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", SimpleToolBar.class);
    target.totalInvoceAmount = Utils.findRequiredViewAsType(source, R.id.total_invoce_amount, "field 'totalInvoceAmount'", TextView.class);
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    InVoceMainActivity target = this.target;
    // A second call throws instead of passing quietly, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds references to these views.
    target.rbInvocePre = null;
    target.rbInvoceIng = null;
    target.rbInvoceHas = null;
    target.rgInvoceAll = null;
    target.tvInvocePreLine = null;
    target.tvInvoceIngLine = null;
    target.tvInvoceHasLine = null;
    target.rvDriveList = null;
    target.rvDriveListType1 = null;
    target.srlFragmentHomeNewList = null;
    target.chBx = null;
    target.tvNext = null;
    target.rlBottomContent = null;
    target.topBar = null;
    target.totalInvoceAmount = null;
  }
}
