/*
 * Connects the view fields of ActivityFinancialCreitMessage to the views found under a root view,
 * and sets them back to null on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Each lookup passes the field's name, so a view that is missing or has
 * the wrong type fails with a message naming the field. The toolbar id comes from
 * cn.torroria.wallet.R and every other id from com.torroria.hzd.R.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

public class ActivityFinancialCreitMessage_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private ActivityFinancialCreitMessage target;

  @UiThread
  public ActivityFinancialCreitMessage_ViewBinding(ActivityFinancialCreitMessage target) {
    // Searching the decor view covers the whole window, so this must run after the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFinancialCreitMessage_ViewBinding(ActivityFinancialCreitMessage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws instead of returning null when the id is absent or the view is
    // of another class, so a layout change shows up here and not later as a null field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_creit_message_commit, "field 'btnCommit'", TextView.class);
    target.agreeMsg = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_creit_message_commit_person_agree_msg, "field 'agreeMsg'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_creit_message_commit_checkbox, "field 'checkBox'", CheckBox.class);
    target.emergencyContactPhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_creit_message_commit_emergency_contact_phone, "field 'emergencyContactPhone'", EditText.class);
    target.etRelation = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_creit_message_commit_relation, "field 'etRelation'", EditText.class);
    target.emergencyContactPerson = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_creit_message_commit_emergency_contact_person, "field 'emergencyContactPerson'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_creit_message_commit_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_creit_message_commit_phone, "field 'etPhone'", EditText.class);
    target.etIDcard = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_creit_message_commit_idCard, "field 'etIDcard'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.activity_financial_creit_message_commit_username, "field 'etUserName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFinancialCreitMessage target = this.target;
    // A second unbind call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind call hits the check
    // above.
    this.target = null;

    // Nulling each field lets the views be released while the activity object may still exist.
    target.mToolbar = null;
    target.btnCommit = null;
    target.agreeMsg = null;
    target.checkBox = null;
    target.emergencyContactPhone = null;
    target.etRelation = null;
    target.emergencyContactPerson = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etIDcard = null;
    target.etUserName = null;
  }
}
