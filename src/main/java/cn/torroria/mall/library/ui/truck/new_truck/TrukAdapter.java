/*
 * Binds MallTruck rows to R.layout.mall_item_truk, and a tap on a row opens TrukDetailActivity
 * with the truck's id. info() builds the one-line summary that TrukDetailActivity also uses.
 */
package cn.torroria.mall.library.ui.truck.new_truck;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallTruck;
import cn.torroria.mall.library.util.ImageUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One used truck row: cover photo, title, price and brand / mileage / city. A tap opens the truck.
 */
class TrukAdapter extends BaseQuickAdapter<MallTruck, BaseViewHolder> {

    TrukAdapter() {
        super(R.layout.mall_item_truk);
        // Set in the constructor, so every list using this adapter opens the detail screen the
        // same way.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MallTruck truck = getItem(position);
                // Guards against a position outside the adapter's data, for which getItem returns
                // null.
                if (truck != null) {
                    view.getContext().startActivity(new Intent(view.getContext(), TrukDetailActivity.class)
                            .putExtra(TrukDetailActivity.EXTRA_ID, truck.getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, MallTruck item) {
        helper.setText(R.id.tv_truk_title, item.getTitle())
                .setText(R.id.tv_truk_price, item.getPrice() + "万元")
                .setText(R.id.tv_truk_info, info(item));
        ImageUtil.load((ImageView) helper.getView(R.id.iv_truk), item.getCover());
    }

    /**
     * Joins brand, mileage in ten thousand km, and city with bars, e.g. brand "A", mileage "30",
     * city "B" gives "A | 30万公里 | B".
     */
    static String info(MallTruck truck) {
        return truck.getBrand() + " | " + truck.getMileage() + "万公里 | " + truck.getCity();
    }
}
