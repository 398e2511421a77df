/*
 * Connects SendGoodsFragment's view fields to the views with matching ids in the inflated layout.
 * Each view is required, so a missing id or a wrong view type fails at bind time with the field
 * name in the message. The send button's clicks are routed to onViewClicked. unbind reverses all
 * of this. The fragment creates the binding through ButterKnife.bind in onCreateView and calls
 * unbind in onDestroyView.
 */
package com.torroria.ylgj.android.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;

public class SendGoodsFragment_ViewBinding implements Unbinder
{
    private SendGoodsFragment target;

    /**
     * Kept only so that unbind can remove the click listener it set.
     */
    private View tvSendBtnView;

    @UiThread
    public SendGoodsFragment_ViewBinding(final SendGoodsFragment target, View source)
    {
        this.target = target;

        target.rbSendGoods = Utils.findRequiredViewAsType(source, R.id.rb_send_goods, "field 'rbSendGoods'", RadioButton.class);
        target.rbSendGoodsHistory = Utils.findRequiredViewAsType(source, R.id.rb_send_goods_history, "field 'rbSendGoodsHistory'", RadioButton.class);
        target.rbSendGoodsFrequent = Utils.findRequiredViewAsType(source, R.id.rb_send_goods_frequent, "field 'rbSendGoodsFrequent'", RadioButton.class);
        target.rgContent = Utils.findRequiredViewAsType(source, R.id.rg_content, "field 'rgContent'", RadioGroup.class);
        target.rcListview = Utils.findRequiredViewAsType(source, R.id.rc_listview, "field 'rcListview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
        // A single lookup serves both the field and the click handler, and the description names
        // both for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_send_btn, "field 'tvSendBtn' and method 'onViewClicked'");
        target.tvSendBtn = Utils.castView(view, R.id.tv_send_btn, "field 'tvSendBtn'", TextView.class);
        tvSendBtnView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
        // open the publish screen twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        SendGoodsFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbSendGoods = null;
        target.rbSendGoodsHistory = null;
        target.rbSendGoodsFrequent = null;
        target.rgContent = null;
        target.rcListview = null;
        target.swipeRefreshLayout = null;
        target.stateLayout = null;
        target.tvSendBtn = null;

        // Removing the listener stops the view from holding a reference to the fragment after the
        // view is destroyed.
        tvSendBtnView.setOnClickListener(null);
        tvSendBtnView = null;
    }
}
