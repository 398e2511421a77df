/*
 * Binds a DriverIntroduceActivity layout into the activity's view fields and sends clicks on seven
 * views to the activity's single onClick. It implements Butter Knife's Unbinder so the bindings
 * can be released later. The constructor looks up each view under a root view, casts it to the
 * field's type, and keeps every clickable view in a private field. unbind uses those fields to
 * detach the listeners. Construction runs on the UI thread, and unbind may run only once.
 */
package com.torroria.shiporder.v.driverInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;

public class DriverIntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private DriverIntroduceActivity target;

  /**
   * Views that were given click listeners, kept only so unbind can remove those listeners.
   */
  private View contractBtnView;

  private View joinBtnView;

  private View issueGoodsBtnView;

  private View delBtnView;

  private View ivPhoneView;

  /**
   * The two parent views below are kept here only; the activity has no field for either of them.
   */
  private View tvTradeCountParentView;

  private View tvCommentCountParentView;

  @UiThread
  public DriverIntroduceActivity_ViewBinding(DriverIntroduceActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs. Otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverIntroduceActivity_ViewBinding(final DriverIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source, and the quoted text names
    // the field in the error. The AsType variants also fail when the view has another class.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tvAuthStatus, "field 'tvAuthStatus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvNum'", TextView.class);
    target.tvLoadWeight = Utils.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvLoadWeight'", TextView.class);
    target.tvCarLength = Utils.findRequiredViewAsType(source, R.id.tv_car_length, "field 'tvCarLength'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.tvTradeCount, "field 'tvTradeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    // rootOftenRunAddress is kept as a plain View, so no cast is checked for it.
    target.rootOftenRunAddress = Utils.findRequiredView(source, R.id.rootOftenRunAddress, "field 'rootOftenRunAddress'");
    target.rvOftenRunAddress = Utils.findRequiredViewAsType(source, R.id.rvOftenRunAddress, "field 'rvOftenRunAddress'", RecyclerView.class);
    // Each clickable view is looked up once as a plain View and then cast for the field. The same
    // instance is therefore stored in the activity and given the listener.
    view = Utils.findRequiredView(source, R.id.contractBtn, "field 'contractBtn' and method 'onClick'");
    target.contractBtn = Utils.castView(view, R.id.contractBtn, "field 'contractBtn'", TextView.class);
    contractBtnView = view;
    // Every listener forwards the clicked view to target.onClick, so the activity tells the
    // buttons apart by view id. DebouncingOnClickListener drops a repeat click that arrives before
    // the previous one has finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.joinBtn, "field 'joinBtn' and method 'onClick'");
    target.joinBtn = Utils.castView(view, R.id.joinBtn, "field 'joinBtn'", TextView.class);
    joinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.issueGoodsBtn, "field 'issueGoodsBtn' and method 'onClick'");
    target.issueGoodsBtn = Utils.castView(view, R.id.issueGoodsBtn, "field 'issueGoodsBtn'", TextView.class);
    issueGoodsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delBtn, "field 'delBtn' and method 'onClick'");
    target.delBtn = Utils.castView(view, R.id.delBtn, "field 'delBtn'", TextView.class);
    delBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvTradeRecord = Utils.findRequiredViewAsType(source, R.id.rvTradeRecord, "field 'rvTradeRecord'", RecyclerView.class);
    target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
    target.rootDriveTradeRecordContent = Utils.findRequiredViewAsType(source, R.id.root_drive_trade_record_content, "field 'rootDriveTradeRecordContent'", LinearLayout.class);
    // The field is typed ImageView but bound to tv_driver_tel, so that view in the layout must be
    // an ImageView or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_driver_tel, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.tv_driver_tel, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for clicks only; no activity field receives this view or tvCommentCountParent.
    view = Utils.findRequiredView(source, R.id.tvTradeCountParent, "method 'onClick'");
    tvTradeCountParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommentCountParent, "method 'onClick'");
    tvCommentCountParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is read and cleared first. A second unbind then meets the null check and throws
    // instead of running again.
    DriverIntroduceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding views after the bindings
    // are released.
    target.ivPortrait = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvAuthStatus = null;
    target.tvNum = null;
    target.tvLoadWeight = null;
    target.tvCarLength = null;
    target.tvCarType = null;
    target.tvTradeCount = null;
    target.tvCommentCount = null;
    target.rootOftenRunAddress = null;
    target.rvOftenRunAddress = null;
    target.contractBtn = null;
    target.joinBtn = null;
    target.issueGoodsBtn = null;
    target.delBtn = null;
    target.rvTradeRecord = null;
    target.srlFragmentHomeNewList = null;
    target.rootDriveTradeRecordContent = null;
    target.ivPhone = null;

    // Each listener is removed before its reference is dropped. Every anonymous listener captures
    // the activity, so a view left with its listener would still reach the activity.
    contractBtnView.setOnClickListener(null);
    contractBtnView = null;
    joinBtnView.setOnClickListener(null);
    joinBtnView = null;
    issueGoodsBtnView.setOnClickListener(null);
    issueGoodsBtnView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvTradeCountParentView.setOnClickListener(null);
    tvTradeCountParentView = null;
    tvCommentCountParentView.setOnClickListener(null);
    tvCommentCountParentView = null;
  }
}
