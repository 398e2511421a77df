/*
 * Connects the find-car fragment's views to its fields and routes taps on seven views to the
 * fragment's onViewClicked handler, in ButterKnife's generated-binding style. The constructor
 * finds each required view in the source layout, casts it and stores it on the fragment. For each
 * clickable view it also keeps a private reference so that unbind can detach the listener later.
 * Every listener is a ButterKnife DebouncingOnClickListener, which ignores rapid repeat taps.
 * unbind reverses the constructor: it clears every fragment field and every listener, and it may
 * run only once per binding.
 */
package com.torroria.ylgj.android.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.ylgj.android.source.MarqueeTextView;
import com.youth.banner.Banner;

/**
 * 找车
 */
@SuppressWarnings("DuplicatedCode") public class FindCarFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills in. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private FindCarFragment target;

  /**
   * Views that were given click listeners, kept only so that unbind can remove those listeners.
   * The message, location and marquee-delete views are held here and nowhere on the fragment.
   */
  private View onekeyFindCar;
  private View onekeyFindCang;
  private View finalcial;
  private View sameCity;
  private View imMessageParent;
  private View homeLocation;
  private View marqueDeletBtn;

  /**
   * Every lookup goes through a findRequired method, so a layout that lacks any of these ids fails
   * during binding instead of leaving a field null. Each description string names the field or
   * method only for that error message.
   */
  @UiThread public FindCarFragment_ViewBinding(final FindCarFragment target, View source) {
    this.target = target;

    // The toolbar id is read from the wallet R class. Every other id comes from com.torroria.hzd.R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.rvDriveList = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rv_drive_list, "field 'rvDriveList'", RecyclerView.class);
    target.ssView = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ssView, "field 'ssView'", NestedScrollView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.mNewBanner = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.new_banner, "field 'mNewBanner'", Banner.class);
    // One local is reused for each clickable view. The view is found as a plain View, cast for the
    // fragment field, saved for unbind, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_onekey_find_car, "field 'llOnekeyFindCar' and method 'onViewClicked'");
    // castView checks that the view really is a LinearLayout, so a different widget type under
    // this id makes binding fail.
    target.llOnekeyFindCar = Utils.castView(view, com.torroria.hzd.R.id.ll_onekey_find_car, "field 'llOnekeyFindCar'", LinearLayout.class);
    onekeyFindCar = view;
    // All four entry rows call the same onViewClicked(View), so the handler has to branch on the
    // clicked view's id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_onekey_find_cang, "field 'llOnekeyFindCang' and method 'onViewClicked'");
    target.llOnekeyFindCang = Utils.castView(view, com.torroria.hzd.R.id.ll_onekey_find_cang, "field 'llOnekeyFindCang'", LinearLayout.class);
    onekeyFindCang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_finalcial, "field 'llFinalcial' and method 'onViewClicked'");
    target.llFinalcial = Utils.castView(view, com.torroria.hzd.R.id.ll_finalcial, "field 'llFinalcial'", LinearLayout.class);
    finalcial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_same_city, "field 'llSameCity' and method 'onViewClicked'");
    target.llSameCity = Utils.castView(view, com.torroria.hzd.R.id.ll_same_city, "field 'llSameCity'", LinearLayout.class);
    sameCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMarqueContent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_marque_content, "field 'llMarqueContent'", LinearLayout.class);
    target.tvMarquee = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_marquee, "field 'tvMarquee'", MarqueeTextView.class);
    target.mRvRecommedList = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rv_recommed_list, "field 'mRvRecommedList'", RecyclerView.class);
    target.mTvHomeAddress = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_home_address, "field 'mTvHomeAddress'", TextView.class);
    target.mIvRedDot = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.iv_red_dot, "field 'mIvRedDot'", ImageView.class);
    // These three views are bound only to receive clicks, and the fragment has no field for any of
    // them.
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.im_message_parent, "method 'onViewClicked'");
    imMessageParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.ll_home_loaction, "method 'onViewClicked'");
    homeLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torroria.hzd.R.id.marque_delet_btn, "method 'onViewClicked'");
    marqueDeletBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other listener here, this one calls the no-argument onViewClicked overload,
        // so that handler receives no view to inspect.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FindCarFragment target = this.target;
    // The target doubles as a bound flag. A second unbind throws here instead of reaching the
    // setOnClickListener calls on references that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding stops holding the fragment.
    this.target = null;

    // Setting the fragment's fields to null drops its references to the view hierarchy. After this
    // the fragment must not use these views.
    target.toolbar = null;
    target.rvDriveList = null;
    target.ssView = null;
    target.srlFragmentHomeNewList = null;
    target.stateLayout = null;
    target.mNewBanner = null;
    target.llOnekeyFindCar = null;
    target.llOnekeyFindCang = null;
    target.llFinalcial = null;
    target.llSameCity = null;
    target.llMarqueContent = null;
    target.tvMarquee = null;
    target.mRvRecommedList = null;
    target.mTvHomeAddress = null;
    target.mIvRedDot = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the fragment, so if they stayed on views that are still alive, those views would keep the
    // fragment reachable.
    onekeyFindCar.setOnClickListener(null);
    onekeyFindCar = null;
    onekeyFindCang.setOnClickListener(null);
    onekeyFindCang = null;
    finalcial.setOnClickListener(null);
    finalcial = null;
    sameCity.setOnClickListener(null);
    sameCity = null;
    imMessageParent.setOnClickListener(null);
    imMessageParent = null;
    homeLocation.setOnClickListener(null);
    homeLocation = null;
    marqueDeletBtn.setOnClickListener(null);
    marqueDeletBtn = null;
  }
}
