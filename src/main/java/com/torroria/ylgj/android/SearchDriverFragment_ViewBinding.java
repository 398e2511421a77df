/*
 * Binds the seven @BindView fields of SearchDriverFragment by finding each id in the inflated root
 * view and storing the typed view in the fragment's field; unbind sets those fields back to null.
 * The constructor must run before the fragment touches any of these fields, and unbind may run
 * only once per binding.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchDriverFragment_ViewBinding implements Unbinder {
  private SearchDriverFragment target;

  @UiThread
  public SearchDriverFragment_ViewBinding(SearchDriverFragment target, View source) {
    this.target = target;

    // This id comes from cn.torroria.wallet.R and the rest from com.torroria.hzd.R, matching the
    // @BindView ids in the fragment.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    // findRequiredViewAsType fails at bind time with a message naming the field if the id is
    // absent from the layout or has the wrong view type.
    target.recyclerview = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.edtPhonenum = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.edt_phonenum, "field 'edtPhonenum'", EditText.class);
    target.btSerach = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.bt_serach, "field 'btSerach'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_zjlxr, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDriverFragment target = this.target;
    // A second unbind throws rather than silently clearing a fragment that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.stateLayout = null;
    target.edtPhonenum = null;
    target.btSerach = null;
    target.tvTitle = null;
  }
}
