/*
 * Binds HomeFragmentLast's toolbar, recycler views, refresh layout, state layout, prompt text and
 * banner from a caller-supplied root view, and nulls them all on unbind. There is no
 * single-argument constructor, so the caller must always pass the view that holds these ids. Each
 * lookup is required, so a missing id or a wrong view type fails as soon as binding runs, not when
 * the field is used later.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragmentLast_ViewBinding implements Unbinder {
  private HomeFragmentLast target;

  @UiThread
  public HomeFragmentLast_ViewBinding(HomeFragmentLast target, View source) {
    this.target = target;

    // The toolbar id comes from the wallet R class, and every other id comes from the hzd R class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.rvHomeFragmentHotGoodsList = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rv_home_fragment_hot_goods_list, "field 'rvHomeFragmentHotGoodsList'", RecyclerView.class);
    target.rvFragmentHomeNewRecycleview = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rv_fragment_home_new_recycleview, "field 'rvFragmentHomeNewRecycleview'", RecyclerView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    // The field tvLogFailure is bound to the tv_prompt_copywriter view.
    target.tvLogFailure = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_prompt_copywriter, "field 'tvLogFailure'", TextView.class);
    // gvIcon is bound as a RecyclerView, not as a grid view.
    target.gvIcon = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.gvIcon, "field 'gvIcon'", RecyclerView.class);
    target.mNewBanner = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.new_banner, "field 'mNewBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentLast target = this.target;
    // Throws on a second unbind. target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvHomeFragmentHotGoodsList = null;
    target.rvFragmentHomeNewRecycleview = null;
    target.srlFragmentHomeNewList = null;
    target.stateLayout = null;
    target.tvLogFailure = null;
    target.gvIcon = null;
    target.mNewBanner = null;
  }
}
