/*
 * Finds the two owner EditText fields of a CompanyInfoActivity under a root view and nulls them
 * again in unbind; the activity finds its other views itself.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torroria.hzd.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  private CompanyInfoActivity target;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // Searches from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target, View source) {
    this.target = target;

    target.TvCompanyOwnerName = Utils.findRequiredViewAsType(source, R.id._tv_company_owner_name, "field 'TvCompanyOwnerName'", EditText.class);
    target.TvCompanyOwnerIdNumber = Utils.findRequiredViewAsType(source, R.id._tv_company_owner_id_number, "field 'TvCompanyOwnerIdNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, any later unbind hits the null check and throws.
    this.target = null;

    target.TvCompanyOwnerName = null;
    target.TvCompanyOwnerIdNumber = null;
  }
}
