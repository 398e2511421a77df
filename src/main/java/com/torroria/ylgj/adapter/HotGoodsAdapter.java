/*
 * Binds hot-sale goods into item_home_fragment_hot_goods rows. Each row shows the name, the
 * discounted price, a center-cropped thumbnail loaded through the shared image loader, and the old
 * price drawn struck through.
 */
package com.torroria.ylgj.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.HomeHotGoodsPayload;

import java.util.List;
import java.util.Locale;

public class HotGoodsAdapter extends BaseQuickAdapter<HomeHotGoodsPayload.DataBean, BaseViewHolder> {
    /**
     * Overwritten on every bind, so it only ever refers to the image view of the most recently
     * bound row.
     */
    private ImageView pic;

    public HotGoodsAdapter(@Nullable List<HomeHotGoodsPayload.DataBean> data) {
        super(R.layout.item_home_fragment_hot_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotGoodsPayload.DataBean item) {
        helper.setText(R.id.item_home_fragment_hot_goods_name, item.getGoods_name())
                .setText(R.id.item_home_fragment_hot_goods_price, String.format(Locale.getDefault(), "\u00a5%1$.2f", item.getDiscount_price()));

        pic = helper.getView(R.id.item_home_fragment_hot_goods_pic);
        // The adapter position is passed to the loader along with the view and the URL.
        ConfigModuleCommon.getSImageLoader().loadPortrait(helper.<ImageView>getView(R.id.item_home_fragment_hot_goods_pic),item.getGoods_thumbnail(),helper.getAdapterPosition());
        helper.<ImageView>getView(R.id.item_home_fragment_hot_goods_pic)
                .setScaleType(ImageView.ScaleType.CENTER_CROP);

        helper.setText(R.id.item_home_fragment_hot_goods_old_price, ""+item.getOld_price());
        // setFlags replaces all paint flags with strike-through plus anti-alias. It runs on every
        // bind, since recycled text views keep their paint.
        helper.<TextView>getView(R.id.item_home_fragment_hot_goods_old_price).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }
}
