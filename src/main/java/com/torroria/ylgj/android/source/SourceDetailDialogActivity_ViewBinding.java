/*
 * Binds the source-detail screen's views by id from a root view into the activity's fields, and
 * clears those fields again on unbind. The one-argument constructor passes the window's decor view
 * on to the two-argument one, which does all the lookups in a fixed order. Each lookup goes
 * through ButterKnife's findRequiredViewAsType, which throws if the id is absent or the view has
 * another type, so the layout must hold every id below with a matching class. The stored target is
 * the only state: the constructor sets it, and unbind reads and clears it, so each instance
 * unbinds once.
 */
package com.torroria.ylgj.android.source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.common.widget.RatingBar;
import com.torroria.hzd.R;
import com.synnapps.carouselview.CarouselView;

public class SourceDetailDialogActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; null after unbind, and unbind uses that null to
     * detect a repeated call.
     */
    private SourceDetailDialogActivity target;

    /**
     * Uses the decor view as the root, so the search covers the whole window; the activity's
     * content must already be set, or the first lookup throws.
     */
    @UiThread
    public SourceDetailDialogActivity_ViewBinding(SourceDetailDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view whose subtree contains all the ids below can serve as the root. If one lookup
     * fails, the fields assigned before it stay set.
     */
    @UiThread
    public SourceDetailDialogActivity_ViewBinding(SourceDetailDialogActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when the view is missing or
        // of the wrong type.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.mCarousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'mCarousel'", CarouselView.class);
        target.mTvSourceOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_source_owner_name, "field 'mTvSourceOwnerName'", TextView.class);
        target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        // RatingBar here is the project's own widget class, so the layout must declare that class
        // and not the platform RatingBar.
        target.mRbLevel = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'mRbLevel'", RatingBar.class);
        target.mTvDealCount = Utils.findRequiredViewAsType(source, R.id.tv_deal_count, "field 'mTvDealCount'", TextView.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
        target.mTvSourceName = Utils.findRequiredViewAsType(source, R.id.tv_source_name, "field 'mTvSourceName'", TextView.class);
        target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvLoadTime = Utils.findRequiredViewAsType(source, R.id.tv_load_time, "field 'mTvLoadTime'", TextView.class);
        target.mTvArriveDuration = Utils.findRequiredViewAsType(source, R.id.tv_arrive_duration, "field 'mTvArriveDuration'", TextView.class);
        target.mTvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'mTvPublisher'", TextView.class);
        target.mTvPublisherPhone = Utils.findRequiredViewAsType(source, R.id.tv_publisher_phone, "field 'mTvPublisherPhone'", TextView.class);
        target.mTvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'mTvReceiver'", TextView.class);
        target.mTvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'mTvReceiverPhone'", TextView.class);
        target.mTvLoadAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_address, "field 'mTvLoadAddress'", TextView.class);
        target.mTvArriveAddress = Utils.findRequiredViewAsType(source, R.id.tv_arrive_address, "field 'mTvArriveAddress'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
        // The layout must declare a support-library SwipeRefreshLayout here; a view of any other
        // class makes the lookup throw.
        target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SwipeRefreshLayout.class);
        // The three rows bound next, with the odd names as they stand, must be LinearLayouts in
        // the layout.
        target.theLoading = Utils.findRequiredViewAsType(source, R.id.theLoading, "field 'theLoading'", LinearLayout.class);
        target.discharge = Utils.findRequiredViewAsType(source, R.id.discharge, "field 'discharge'", LinearLayout.class);
        target.mileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mileage'", LinearLayout.class);
        target.tvStartProvince = Utils.findRequiredViewAsType(source, R.id.tv_start_province, "field 'tvStartProvince'", TextView.class);
        target.tvEndProvince = Utils.findRequiredViewAsType(source, R.id.tv_end_province, "field 'tvEndProvince'", TextView.class);
        target.tvStartCityCounty = Utils.findRequiredViewAsType(source, R.id.tv_start_city_county, "field 'tvStartCityCounty'", TextView.class);
        target.tvEndCityCounty = Utils.findRequiredViewAsType(source, R.id.tv_end_city_county, "field 'tvEndCityCounty'", TextView.class);
        target.tvFreightType = Utils.findRequiredViewAsType(source, R.id.tv_freight_type, "field 'tvFreightType'", TextView.class);
        // Only the view is bound here; nothing in this class sets an adapter or layout manager on
        // it.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.llFreightComposition = Utils.findRequiredViewAsType(source, R.id.ll_freightComposition, "field 'llFreightComposition'", LinearLayout.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
        target.tvPayContext = Utils.findRequiredViewAsType(source, R.id.tvPayContext, "field 'tvPayContext'", TextView.class);
        // relYunf must be a RelativeLayout; the layout's view class has to match the type
        // requested here.
        target.relYunf = Utils.findRequiredViewAsType(source, R.id.relYunf, "field 'relYunf'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SourceDetailDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated call fails at the null check
        // above even if the field clearing below stopped partway.
        this.target = null;

        // After this, every bound field on the activity is null, and code that touches these views
        // after unbind gets a NullPointerException.
        target.topBar = null;
        target.mCarousel = null;
        target.mTvSourceOwnerName = null;
        target.mTvSign = null;
        target.mRbLevel = null;
        target.mTvDealCount = null;
        target.mTvCommentCount = null;
        target.mTvSourceName = null;
        target.mTvCarType = null;
        target.mTvPrice = null;
        target.mTvLoadTime = null;
        target.mTvArriveDuration = null;
        target.mTvPublisher = null;
        target.mTvPublisherPhone = null;
        target.mTvReceiver = null;
        target.mTvReceiverPhone = null;
        target.mTvLoadAddress = null;
        target.mTvArriveAddress = null;
        target.mTvDistance = null;
        target.mTvRemarks = null;
        target.mSrlContent = null;
        target.theLoading = null;
        target.discharge = null;
        target.mileage = null;
        target.tvStartProvince = null;
        target.tvEndProvince = null;
        target.tvStartCityCounty = null;
        target.tvEndCityCounty = null;
        target.tvFreightType = null;
        target.recyclerview = null;
        target.llFreightComposition = null;
        target.tvPayType = null;
        target.tvPayContext = null;
        target.relYunf = null;
    }
}
