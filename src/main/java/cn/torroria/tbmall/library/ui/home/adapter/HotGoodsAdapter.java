/*
 * Binds a ProductResult into the goods item layout: name, discounted price, struck-through
 * original price and a thumbnail stretched to fill its view. Prices use two decimals in the device
 * locale, so a discount price of 12.5 shows as "¥12.50".
 */
package cn.torroria.tbmall.library.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.ProductResult;
import cn.torroria.mall.library.util.ImageUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class HotGoodsAdapter extends BaseQuickAdapter<ProductResult, BaseViewHolder> {
    public HotGoodsAdapter() {
        super(R.layout.mall_item_main_all_goods);
    }

    public HotGoodsAdapter(int layoutResId, @Nullable List<ProductResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductResult item) {
        // A null item leaves the recycled view showing whatever it was bound to before.
        if (item == null) {
            return;
        }

        helper.setText(R.id.tv_tb_title, item.getGoodsName());

        helper.setText(R.id.tv_tb_price, String.format(Locale.getDefault(), "¥%1$.2f", item.getDiscountPrice()));
        TextView tvTbOriginPrice = helper.getView(R.id.tv_tb_origin_price);

        // SpanUtils draws the original price with a strikethrough, so it reads as the price before
        // the discount.
        tvTbOriginPrice.setText(new SpanUtils().append(String.format(Locale.getDefault(), "¥%1$.2f", item.getOldPrice()))
                .setStrikethrough()
                .create());

        ImageUtil.load((ImageView) helper.getView(R.id.tv_tb_preview), item.getGoodsThumbnail());

        ((ImageView) helper.getView(R.id.tv_tb_preview)).setScaleType(ImageView.ScaleType.FIT_XY);

    }

}
