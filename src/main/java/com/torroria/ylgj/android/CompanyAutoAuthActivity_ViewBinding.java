/*
 * Binds a CompanyAutoAuthActivity's view fields to views found under a root view and sends clicks
 * on four of them to the activity's onViewClicked. The constructor finds each required view by id,
 * casts it to the field's type and assigns it to the target. The four clickable views are also
 * kept in this object so that unbind can detach their listeners. unbind clears target first, so it
 * works once and a second call throws IllegalStateException.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.ylgj.android.sortlistview.ClearEditText;

public class CompanyAutoAuthActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; set to null by unbind, which is how a repeat unbind is
   * caught.
   */
  private CompanyAutoAuthActivity target;

  /**
   * These four views are held only so unbind can remove their click listeners; set in the
   * constructor, nulled in unbind.
   */
  private View idCardZClickView;
  private View tvCheckPlaceClickView;
  private View btCompanySubmitClickView;
  private View ivOperatorHeadClickView;

  @UiThread
  public CompanyAutoAuthActivity_ViewBinding(CompanyAutoAuthActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAutoAuthActivity_ViewBinding(final CompanyAutoAuthActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target's field, remembered in a
    // ...ClickView field, then given a listener.
    View view;
    // The toolbar id comes from the wallet R class while every other id comes from
    // com.torroria.hzd.R; all must be present under source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.id_card_z, "field 'idCardZ' and method 'onViewClicked'");
    target.idCardZ = Utils.castView(view, com.torroria.hzd.R.id.id_card_z, "field 'idCardZ'", ImageView.class);
    idCardZClickView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler, so the activity must tell them apart by
        // the view passed in, such as by its id.
        target.onViewClicked(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_company_name, "field 'etCompanyName'", ClearEditText.class);
    target.etCompanyIdcardNum = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_company_idcard_num, "field 'etCompanyIdcardNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_check_place, "field 'tvCheckPlace' and method 'onViewClicked'");
    target.tvCheckPlace = Utils.castView(view, com.torroria.hzd.R.id.tv_check_place, "field 'tvCheckPlace'", TextView.class);
    tvCheckPlaceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.bt_company_submit, "field 'btCompanySubmit' and method 'onViewClicked'");
    target.btCompanySubmit = Utils.castView(view, com.torroria.hzd.R.id.bt_company_submit, "field 'btCompanySubmit'", Button.class);
    btCompanySubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.authStatus = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.auth_status, "field 'authStatus'", TextView.class);
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.iv_operator_head, "field 'ivOperatorHead' and method 'onViewClicked'");
    target.ivOperatorHead = Utils.castView(view, com.torroria.hzd.R.id.iv_operator_head, "field 'ivOperatorHead'", ImageView.class);
    ivOperatorHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCompanyOperatorName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_company_operator_name, "field 'etCompanyOperatorName'", ClearEditText.class);
    target.etCompanyOperatorIdcardNum = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_company_operator_idcard_num, "field 'etCompanyOperatorIdcardNum'", ClearEditText.class);
    target.etCompanyOwnerName = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_company_owner_name, "field 'etCompanyOwnerName'", ClearEditText.class);
    target.etCompanyOwnerIdcardNum = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.et_company_owner_idcard_num, "field 'etCompanyOwnerIdcardNum'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAutoAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled is what makes a second unbind fail at the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.idCardZ = null;
    target.etCompanyName = null;
    target.etCompanyIdcardNum = null;
    target.tvCheckPlace = null;
    target.btCompanySubmit = null;
    target.authStatus = null;
    target.ivOperatorHead = null;
    target.etCompanyOperatorName = null;
    target.etCompanyOperatorIdcardNum = null;
    target.etCompanyOwnerName = null;
    target.etCompanyOwnerIdcardNum = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, so the views
    // no longer keep it reachable.
    idCardZClickView.setOnClickListener(null);
    idCardZClickView = null;
    tvCheckPlaceClickView.setOnClickListener(null);
    tvCheckPlaceClickView = null;
    btCompanySubmitClickView.setOnClickListener(null);
    btCompanySubmitClickView = null;
    ivOperatorHeadClickView.setOnClickListener(null);
    ivOperatorHeadClickView = null;
  }
}
