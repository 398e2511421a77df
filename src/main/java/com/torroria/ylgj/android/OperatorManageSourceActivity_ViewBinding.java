/*
 * Connects OperatorManageSourceActivity's annotated fields and click handler to views in its
 * layout. The constructor looks up each view by id under a source view, which defaults to the
 * window's decor view, and assigns it to the matching field. It attaches debouncing click
 * listeners to the send button and the back view, and both forward to onClickView. unbind clears
 * every field and listener. Because target is set to null there, a second unbind throws.
 */
package com.torroria.ylgj.android;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;

import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OperatorManageSourceActivity_ViewBinding implements Unbinder{

    /**
     * Both clickable views are kept so unbind can detach their listeners.
     */
    private View viewSendBtn;
    private View viewBack;
    /**
     * This is null once unbind has run, and unbind uses that null to detect a repeated call.
     */
    private OperatorManageSourceActivity target;
    @UiThread
    public OperatorManageSourceActivity_ViewBinding(OperatorManageSourceActivity target) {
        // This must be called after the content view is set, because every lookup requires its
        // view to exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OperatorManageSourceActivity_ViewBinding(OperatorManageSourceActivity target, View source) {
        this.target = target;
        // This id resolves through the imported cn.torroria.wallet.R. Every other id uses
        // com.torroria.hzd.R.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'mToolbar'", RelativeLayout.class);
        target.rbSendGoods = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rb_send_goods,
                "field 'rbSendGoods'", RadioButton.class);
        target.rbSendGoodsHistory = Utils.findRequiredViewAsType(source,
                com.torroria.hzd.R.id.rb_send_goods_history, "field 'rbSendGoodsHistory'",
                RadioButton.class);
        target.rbSendGoodsFrequent = Utils.findRequiredViewAsType(source,
                com.torroria.hzd.R.id.rb_send_goods_frequent, "field 'rbSendGoodsFrequent'",
                RadioButton.class);
        target.rgContent = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rg_content,
                "field 'rgContent'", RadioGroup.class);
        target.rcListview = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.rc_listview,
                "field 'rcListview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source,
                com.torroria.hzd.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'",
                SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.state_layout,
                "field 'stateLayout'", CapaLayout.class);
        View view;
        // The send button is looked up once as a plain View because the same view both fills
        // tvSendBtn and receives the click listener.
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.tv_send_btn, "field 'tvSendBtn' " +
                "and method 'onClickView'");
        target.tvSendBtn = Utils.castView(view, com.torroria.hzd.R.id.tv_send_btn, "field 'tvSendBtn'",
                TextView.class);
        this.viewSendBtn = view;
        // The debouncing listener drops rapid repeat clicks, so one tap produces one call to
        // onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        // The back view has no field and only gets the listener.
        view = Utils.findRequiredView(source, com.torroria.hzd.R.id.rl_back, "method 'onClickView'");
        this.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so its fields can still be cleared after this.target is
        // set to null.
        OperatorManageSourceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbar = null;
            target.rbSendGoods = null;
            target.rbSendGoodsHistory = null;
            target.rbSendGoodsFrequent = null;
            target.rgContent = null;
            target.rcListview = null;
            target.swipeRefreshLayout = null;
            target.stateLayout = null;
            target.tvSendBtn = null;
            // Removing the listeners means the views no longer hold a callback that reaches the
            // activity.
            viewSendBtn.setOnClickListener(null);
            viewSendBtn = null;
            viewBack.setOnClickListener(null);
            viewBack = null;
        }
    }
}
