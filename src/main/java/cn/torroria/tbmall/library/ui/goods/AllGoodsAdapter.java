/*
 * Binds each product into one mall_item_all_goods cell, writing name, price and thumbnail from the
 * item on every bind.
 */
package cn.torroria.tbmall.library.ui.goods;

import android.widget.ImageView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.ProductResult;
import cn.torroria.mall.library.util.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Locale;

/**
 * One cell of the all-goods grid: the product's picture, name and price.
 */
public class AllGoodsAdapter extends BaseQuickAdapter<ProductResult, BaseViewHolder> {

    public AllGoodsAdapter() {
        super(R.layout.mall_item_all_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductResult item) {
        helper.setText(R.id.tv_goods_name, item.getGoodsName());
        // The price gets two decimals in the device locale, so 12.5 shows as ¥12.50.
        helper.setText(R.id.tv_goods_price, String.format(Locale.getDefault(), "¥%.2f", item.getDiscountPrice()));
        // The picture is loaded on each bind, so a recycled cell gets the new product's thumbnail.
        ImageUtil.load((ImageView) helper.getView(R.id.iv_goods), item.getGoodsThumbnail());
    }
}
