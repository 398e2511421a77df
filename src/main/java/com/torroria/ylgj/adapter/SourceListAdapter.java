/*
 * Renders driver rows into item_car_list_new for any item type T, but fills a row only when the
 * item is a DriverResult.DataBean.RowsBean. Any other item leaves the row as it was. Either
 * constructor stores a Fragment or a Context, and that is what portrait loading uses. Optional
 * vehicle fields are hidden when they are empty or hold the text "null".
 */
package com.torroria.ylgj.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.util.GlideUtil;
import com.scx.base.util.MoneyUtil;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.driver.DriverResult;

import java.util.List;

public class SourceListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Only one of fragment and context is set, depending on which constructor ran; convert prefers
     * fragment.
     */
    private Fragment fragment;
    private Context context;

    public SourceListAdapter(Fragment fragment, @Nullable List<T> data) {
        super(R.layout.item_car_list_new, data);
        this.fragment = fragment;
    }

    public SourceListAdapter(Context context, @Nullable List<T> data) {
        super(R.layout.item_car_list_new, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // A null item is skipped, leaving the row's earlier contents unchanged.
        if (item == null) return;

        if (item instanceof DriverResult.DataBean.RowsBean) {
            DriverResult.DataBean.RowsBean json = (DriverResult.DataBean.RowsBean) item;
            helper.setText(R.id.tv_time, json.getRemark());
            helper.setText(R.id.tv_driver_name, json.getDriverName());
            // The score string must parse as a number. A positive score shows one decimal in the
            // default locale, e.g. "4.26" becomes "4.3分"; zero or below shows "5.0分".
            if (Double.parseDouble(json.getScore()) > 0) {
                String format = String.format("%.1f", Double.parseDouble(json.getScore()));
                helper.setText(R.id.tv_level, format + "分");
            } else
                helper.setText(R.id.tv_level, "5.0分");
            helper.setText(R.id.tv_distance, "距" + json.getDistance() + "KM");
            // The car state is turned into text first, so a null state becomes "null" and maps to
            // 未认证.
            helper.setText(R.id.tv_sign, getVeriyStatus(json.getCarState() + ""));
            // Weight and length are rounded half-up to two decimals; the fields are shown or
            // hidden just below.
            helper.setText(R.id.tv_weight, MoneyUtil.formatToStringHalfUp(json.getCarLoadWeight(), 2) + "吨");
            helper.setText(R.id.tv_car_type, json.getCarType());
            helper.setText(R.id.tv_car_lenth, "车长" + MoneyUtil.formatToStringHalfUp(json.getCarLength(), 2) + "米");
            // Each optional field is hidden with GONE, so it takes no space when empty or "null".
            if (isShow(json.getCarLoadWeight()))
                helper.getView(R.id.tv_weight).setVisibility(View.VISIBLE);
            else helper.getView(R.id.tv_weight).setVisibility(View.GONE);
            if (isShow(json.getCarType()))
                helper.getView(R.id.tv_car_type).setVisibility(View.VISIBLE);
            else helper.getView(R.id.tv_car_type).setVisibility(View.GONE);
            if (isShow(json.getCarLength()))
                helper.getView(R.id.tv_car_lenth).setVisibility(View.VISIBLE);
            else helper.getView(R.id.tv_car_lenth).setVisibility(View.GONE);

            ImageView iv_sign = helper.getView(R.id.iv_head_portrait);
            // The portrait loads through the fragment's activity if there is one, otherwise
            // through the stored context. An empty URL shows the default head image.
            if (!TextUtils.isEmpty(json.getPhotoUrl())) {
                if (fragment != null) {
                    GlideUtil.loadPortrait(fragment.getActivity(), iv_sign, json.getPhotoUrl());
                } else {
                    GlideUtil.loadPortrait(context, iv_sign, json.getPhotoUrl());
                }
            } else iv_sign.setImageResource(R.mipmap.defaut_user_head);
        }
    }


    /**
     * Maps 0 to unverified (未认证), 1 to verifying (认证中), 2 to verified (已认证) and 3 to rejected
     * (认证未通过). Empty or any other value counts as unverified.
     */
    private String getVeriyStatus(String status) {
        return TextUtils.isEmpty(status) ? "未认证" : "0".equals(status) ? "未认证" : "1".equals(status) ? "认证中" : "2".equals(status) ? "已认证" : "3".equals(status) ? "认证未通过" : "未认证";
    }

    /**
     * Treats the literal text "null" the same as empty.
     */
    private boolean isShow(String str) {
        return !TextUtils.isEmpty(str) && !"null".equals(str);
    }
}
