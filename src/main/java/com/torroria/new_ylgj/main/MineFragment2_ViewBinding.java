/*
 * Connects the views of MineFragment2's layout to the fragment's fields, sends clicks on three of
 * those views to the fragment's onViewClicked, and undoes all of it in unbind. The constructor
 * looks up each view by resource id in source, so a missing view or one of the wrong type fails at
 * bind time instead of later as a null field. The three clicked views are kept in fields only so
 * unbind can detach their listeners. unbind is meant to follow the constructor once; a second call
 * throws because target has already been cleared.
 */
package com.torroria.new_ylgj.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsxiao.capa.CapaLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scx.base.widget.QMUIAlphaImageView;
import com.torroria.hzd.R;

public class MineFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private MineFragment2 target;

  /**
   * view2131297353, view2131297639 and view2131297266 keep the three clicked views so unbind can
   * remove their listeners.
   */
  private View view2131297353;

  private View view2131297639;

  private View view2131297266;

  @UiThread
  public MineFragment2_ViewBinding(MineFragment2 target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolBar'", QMUITopBarLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'ivPortrait'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.tvAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tvAuthentication'", TextView.class);
    // mineMessage needs both a field and a click handler, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.mineMessage, "field 'ivTopBarMessage' and method 'onViewClicked'");
    target.ivTopBarMessage = Utils.castView(view, R.id.mineMessage, "field 'ivTopBarMessage'", ImageView.class);
    view2131297639 = view;
    // The debouncing listener passes the clicked view to onViewClicked, which receives clicks from
    // all three views and has to tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.mine_user_type, "field 'tvUserType'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    target.mIvRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'mIvRedDot'", QMUIAlphaImageView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    // li_individualinfo gets a handler but no field, so only the listener reference is stored.
    view = Utils.findRequiredView(source, R.id.li_individualinfo, "method 'onViewClicked'");
    view2131297353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view2131297266 = view;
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
    // Target is copied to a local before the field is cleared so the fragment's view fields can
    // still be nulled below.
    MineFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivPortrait = null;
    target.tvUserName = null;
    target.tvAuthentication = null;
    target.ivTopBarMessage = null;
    target.mRv = null;
    target.tvUserType = null;
    target.stateLayout = null;
    target.mIvRedDot = null;
    target.srlFragmentHomeNewList = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the fragment, reachable after unbind.
    view2131297639.setOnClickListener(null);
    view2131297639 = null;
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
  }
}
