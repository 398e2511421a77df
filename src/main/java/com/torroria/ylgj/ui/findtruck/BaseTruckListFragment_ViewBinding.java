/*
 * Connects the truck list fragment to its layout. The constructor looks up each required view in
 * source, assigns it to the fragment's fields, and attaches click listeners that forward to
 * onStartAddressClick, onArriveAddressClick and onAddressExchangeClick. The clicked views are also
 * kept here so unbind can detach their listeners. unbind runs once per binding: it clears the
 * fragment's view fields, removes the listeners and throws if called again.
 */
package com.torroria.ylgj.ui.findtruck;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsxiao.capa.CapaLayout;
import com.torroria.hzd.R;
import com.torroria.ylgj.view.DrawableTextView;

public class BaseTruckListFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private BaseTruckListFragment target;

    /**
     * These three views are kept only so unbind can remove the click listeners set on them.
     */
    private View mStartAddressView;
    private View mArriveAddressView;
    private View mExchangeView;

    @UiThread
    public BaseTruckListFragment_ViewBinding(final BaseTruckListFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent from source; the description string names
        // the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.tv_start_address,
                "field 'mTvStartAddress' and method 'onStartAddressClick'");
        // Assigning from this class requires the fragment's view fields to be non-private and this
        // class to share the fragment's package.
        target.mTvStartAddress = Utils.castView(view, R.id.tv_start_address,
                "field 'mTvStartAddress'", DrawableTextView.class);
        mStartAddressView = view;
        // DebouncingOnClickListener drops extra clicks arriving in quick succession, so a double
        // tap runs the fragment callback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            private BaseTruckListFragment ttt = null;

            {
                // Each anonymous listener holds its own reference to the fragment, which is why
                // unbind removes the listeners.
                this.ttt = target;
            }

            @Override
            public void doClick(View v) {
                ttt.onStartAddressClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_arrive_address,
                "field 'mTvArriveAddress' and method 'onArriveAddressClick'");
        target.mTvArriveAddress = Utils.castView(view, R.id.tv_arrive_address,
                "field 'mTvArriveAddress'", DrawableTextView.class);
        mArriveAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            private BaseTruckListFragment ttt = null;

            {
                this.ttt = target;
            }

            @Override
            public void doClick(View v) {
                ttt.onArriveAddressClick();
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content,
                "field 'mRcvContent'", RecyclerView.class);
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content,
                "field 'mSrlContent'", SwipeRefreshLayout.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout,
                "field 'mStateLayout'", CapaLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_address_exchange,
                "field 'ivAddressExchange' and method 'onAddressExchangeClick'");
        target.ivAddressExchange = Utils.castView(view,
                R.id.iv_address_exchange, "field 'ivAddressExchange'", ImageView.class);
        mExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            private BaseTruckListFragment ttt = null;

            {
                this.ttt = target;
            }

            @Override
            public void doClick(View v) {
                ttt.onAddressExchangeClick();
            }
        });
        target.tvPromptCopywriter = Utils.findRequiredViewAsType(source, R.id.tv_prompt_copywriter,
                "field 'tvPromptCopywriter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTruckListFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStartAddress = null;
        target.mTvArriveAddress = null;
        target.mRcvContent = null;
        target.mSrlContent = null;
        target.mStateLayout = null;
        target.ivAddressExchange = null;
        target.tvPromptCopywriter = null;

        // Removing the listeners drops the fragment references they hold, so the views no longer
        // reach the fragment after unbinding.
        mStartAddressView.setOnClickListener(null);
        mStartAddressView = null;
        mArriveAddressView.setOnClickListener(null);
        mArriveAddressView = null;
        mExchangeView.setOnClickListener(null);
        mExchangeView = null;
    }
}
