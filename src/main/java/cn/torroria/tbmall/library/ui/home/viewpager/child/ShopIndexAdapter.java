/*
 * Holds goods rows in mDataList and a target count in mTotal, and adds one footer item after the
 * rows whenever there are any. setDataList and addDateList change both and refresh the footer text
 * through showTip, which works on the last footer holder created; binding the footer calls it too.
 * View types are the layout ids themselves, so onCreateViewHolder inflates the view type directly.
 */
package cn.torroria.tbmall.library.ui.home.viewpager.child;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.mall.library.util.ImageUtil;
import cn.torroria.tbmall.library.bean.SearchShopsGoods;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A shop's goods, one row each (item_shop_goods_list), then a footer row saying whether more are
 * loading. A tap on a row opens the product.
 */
public class ShopIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Fragment mFragment;
    private List<SearchShopsGoods.DataBean> mDataList = new ArrayList<>();
    private FooterViewHolder mFooter;
    /**
     * The count the caller says the list holds; while there are fewer rows than this, the footer
     * shows the loading text.
     */
    private int mTotal;

    public ShopIndexAdapter(Fragment fragment) {
        mFragment = fragment;
    }

    /** Replaces the rows; total is how many the whole list holds. */
    public void setDataList(List<SearchShopsGoods.DataBean> dataList, int total) {
        if (dataList == null) {
            return;
        }
        // The rows are copied, so later changes to the caller's list do not reach the adapter; a
        // null list is ignored and the old rows stay.
        mDataList = new ArrayList<>(dataList);
        mTotal = total;
        showTip();
        notifyDataSetChanged();
    }

    /** Appends a page of rows. */
    public void addDateList(List<SearchShopsGoods.DataBean> dataList, int total) {
        if (dataList == null) {
            return;
        }
        mDataList.addAll(dataList);
        mTotal = total;
        showTip();
        notifyDataSetChanged();
    }

    private void showTip() {
        if (mFooter == null) {
            return;
        }
        mFooter.progressBar.setVisibility(mDataList.size() < mTotal ? View.VISIBLE : View.GONE);
        // With 10 rows and a total of 11 the footer shows the spinner and 正在努力加载中...; with 7 rows
        // and a total of 7 it shows 已是最后一条数据.
        mFooter.tvTip.setText(mDataList.size() < mTotal ? "正在努力加载中..." : "已是最后一条数据");
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with 4 rows the count is 5, and position 4 gets
        // common_view_footer.
        return position + 1 == getItemCount() ? R.layout.common_view_footer : R.layout.item_shop_goods_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.common_view_footer) {
            // The footer holder is kept so showTip can update it when the data changes, without a
            // rebind.
            mFooter = new FooterViewHolder(view);
            return mFooter;
        }
        return new TextVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            showTip();
            return;
        }
        TextVH vh = (TextVH) holder;
        final SearchShopsGoods.DataBean data = mDataList.get(position);
        ImageUtil.load(vh.img_goods, data.getGoods_thumbnail());
        vh.tv_goods_title.setText(data.getGoods_name());
        vh.tv_goods_price.setText(String.format(Locale.getDefault(), "¥%.2f", data.getDiscount_price()));
        vh.tv_goods_sales.setText("销量:" + data.getSales());
        vh.tv_goods_evaluate.setText(data.getPositive() + "好评");
        // The check box is hidden on every row of this list.
        vh.cb_cancel.setVisibility(View.GONE);
        vh.ll_item_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductWrapperDialogFragment.newInstance(data.getId())
                        .show(mFragment.getChildFragmentManager(), ProductWrapperDialogFragment.TAG);
            }
        });
    }

    @Override
    public int getItemCount() {
        // No rows means no footer either, so an empty list shows nothing.
        return mDataList.isEmpty() ? 0 : mDataList.size() + 1;
    }
}
