/*
 * Adapter for the checkable goods list of a follow screen. Goods rows are followed by one footer
 * row that shows whether more data is loading. Row view types are layout resource ids, and
 * onCreateViewHolder inflates them directly. setVisible and setGone show or hide the per-row check
 * boxes through the visible flag and clear every row's check. Checking a row rebuilds goodsId from
 * all checked rows. total is the count given by the caller, and the footer compares it with the
 * list size.
 */
package cn.torroria.tbmall.library.ui.home.viewpager.child;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.tbmall.library.bean.SearchShopsGoods;
import cn.torroria.tbmall.library.ui.user.FollowGoodsFragment;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "FollowGoodsFragment";
    private final FollowGoodsFragment mContext;
    /**
     * Rows shown in order. setDataList swaps in the caller's list and addDateList appends to the
     * current one.
     */
    public List<SearchShopsGoods.DataBean> dataList;
    private FooterViewHolder footerViewHolder;
    /**
     * The last bound goods row. setVisible and setGone do nothing until at least one row has been
     * bound.
     */
    private TextVH textVH;
    private int total;
    /**
     * "ture" shows the check boxes on bind. Any other value hides them.
     */
    private String visible = "";

    private static final String TORRORIA_OSS_SERVER_URL = "http://oss-bucket.example/";
    /**
     * The ids of the checked rows, each followed by a comma. Rows with ids 5 and 9 checked give
     * "5,9,". It is rebuilt on each check change.
     */
    public String goodsId = "";

    public ShopGoodsListAdapter(FollowGoodsFragment mContext) {
        this.mContext = mContext;
        dataList = new ArrayList<>();
        total = 0;
    }

    /**
     * A null list is ignored and leaves both the data and the total unchanged.
     */
    public void addDateList(List<SearchShopsGoods.DataBean> dataList, int total) {
        if (dataList == null) {
            return;
        }
        setTotal(total);
        this.dataList.addAll(dataList);
        this.showTipText();
        notifyDataSetChanged();
    }

    /**
     * The caller's list is kept as the adapter's own list rather than copied into it.
     */
    public void setDataList(List<SearchShopsGoods.DataBean> dataList, int total) {
        if (dataList == null) {
            return;
        }
        this.dataList = dataList;
        setTotal(total);
        this.showTipText();
        notifyDataSetChanged();
    }

    private void setTotal(int total) {
        this.total = total;
    }

    /**
     * Clears every check, then shows the boxes on the next bind through the visible flag.
     */
    public void setVisible() {
        if (textVH == null)
            return;
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setIsCheck("false");
        }
        visible = "ture";
        notifyDataSetChanged();
    }

    /**
     * The box of the last bound row is hidden and unchecked at once. The other rows follow when
     * notifyDataSetChanged rebinds them.
     */
    public void setGone() {
        if (textVH == null)
            return;
        textVH.cb_cancel.setVisibility(View.GONE);
        textVH.cb_cancel.setChecked(false);
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setIsCheck("false");
        }
        visible = "false";
        notifyDataSetChanged();
    }

    public void setUnCheck() {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setIsCheck("false");
        }
        notifyDataSetChanged();
    }

    /**
     * 更改状态
     */
    private void showTipText() {
        if (this.footerViewHolder == null) {
            return;
        }
        int size = dataList.size();
        // A list smaller than total shows the spinner and the loading text. Otherwise the
        // end-of-data text is shown. Example: 10 rows against a total of 20 shows the spinner.
        this.footerViewHolder.progressBar.setVisibility(size < total ? View.VISIBLE : View.GONE);
        this.footerViewHolder.tvTip.setText(size < total ? "正在努力加载中..." : "已是最后一条数据");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is itself a layout id, so it is inflated as is. The footer holder is kept
        // so showTipText can update it later.
        if (viewType == R.layout.common_view_footer) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            footerViewHolder = new FooterViewHolder(view);
            return footerViewHolder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new TextVH(view);
        }
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextVH) {
            textVH = (TextVH) holder;
            SearchShopsGoods.DataBean data = dataList.get(position);
            // The image address is built from a fixed server prefix plus the item's thumbnail
            // path.
            Glide.with(mContext)
                    .load(TORRORIA_OSS_SERVER_URL + data.getGoods_thumbnail())
                    .into(textVH.img_goods);
            textVH.tv_goods_title.setText(data.getGoods_name());
            textVH.tv_goods_price.setText("\u00A5" + data.getDiscount_price());
            textVH.tv_goods_sales.setText("销量:" + data.getSales());
            textVH.tv_goods_evaluate.setText(data.getPositive() + "好评");

            if (visible.equals("ture")) {
                textVH.cb_cancel.setVisibility(View.VISIBLE);
            } else {
                textVH.cb_cancel.setVisibility(View.GONE);
            }
            // The old listener is removed before setChecked, so setting the state of a recycled
            // row does not fire the previous row's listener and change its data.
            textVH.cb_cancel.setOnCheckedChangeListener(null);
            if (data.getIsCheck() != null && data.getIsCheck().equals("true")) {
                textVH.cb_cancel.setChecked(true);
            } else {
                textVH.cb_cancel.setChecked(false);
            }
            textVH.cb_cancel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The position captured at bind time decides which row is marked, and then
                        // goodsId is rebuilt from the whole list.
                        dataList.get(position).setIsCheck("true");
                    } else {
                        dataList.get(position).setIsCheck("false");
                    }
                    goodsId = "";
                    for (int i = 0; i < dataList.size(); i++) {
                        if ("true".equals(dataList.get(i).getIsCheck())) {
                            goodsId = goodsId + dataList.get(i).getId() + ",";
                        }
                    }

                }
            });
            textVH.ll_item_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductWrapperDialogFragment.newInstance(data.getId() + "").show(mContext.getFragmentManager(), TAG);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, so no footer appears. Otherwise one footer row
        // follows the goods, so 3 goods give a count of 4.
        return dataList.isEmpty() ? 0 : dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer. With 3 goods, positions 0 to 2 are goods and
        // position 3 is the footer.
        if (position + 1 == this.getItemCount()) {
            return R.layout.common_view_footer;
        } else {
            return R.layout.item_shop_goods_list;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
