/*
 * Looks up the views of one goods row once, so an adapter can bind the fields directly without
 * repeated findViewById calls.
 */
package cn.torroria.tbmall.library.ui.home.viewpager.child;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torroria.mall.library.R;

/**
 * One goods row of item_shop_goods_list: picture, title, price, sales, rating and the check box
 * used while a list is being edited.
 */
public class TextVH extends RecyclerView.ViewHolder {

    public final LinearLayout ll_item_goods;
    public final ImageView img_goods;
    public final TextView tv_goods_title;
    public final TextView tv_goods_price;
    public final TextView tv_goods_sales;
    public final TextView tv_goods_evaluate;
    /**
     * ShopIndexAdapter sets this to gone on every bind.
     */
    public final CheckBox cb_cancel;

    /**
     * A field is null if the inflated layout lacks that id, so the holder needs
     * item_shop_goods_list or a layout with the same ids.
     */
    public TextVH(View itemView) {
        super(itemView);
        ll_item_goods = itemView.findViewById(R.id.ll_item_goods);
        img_goods = itemView.findViewById(R.id.img_goods);
        tv_goods_title = itemView.findViewById(R.id.tv_goods_title);
        tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
        tv_goods_sales = itemView.findViewById(R.id.tv_goods_sales);
        tv_goods_evaluate = itemView.findViewById(R.id.tv_goods_evaluate);
        cb_cancel = itemView.findViewById(R.id.cb_cancel);
    }
}
