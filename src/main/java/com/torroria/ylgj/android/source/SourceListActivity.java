/*
 * Loads the signed-in shipper's sources once in onCreate, and again on pull-to-refresh, into mAll.
 * Every place or sort change only rebuilds the shown list from mAll through show(), so filtering
 * and sorting never call the server. select() is a static step with no side effects that does the
 * filtering and sorting. show() also refreshes the place labels and the clear buttons, and each
 * on…Click method only changes one piece of state before calling it.
 */
package com.torroria.ylgj.android.source;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.goods.GoodsListReq;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 货源列表 of the old home page: the shipper's goods sources, narrowed to a loading and an
 * unloading place (typed in, swapped or cleared) and sorted by publish time (newest first) or
 * price (highest first); 距离 keeps the server's order, as the rows carry no coordinates. A row
 * opens the source's details.
 */
public class SourceListActivity extends BaseActivity {

    /**
     * Values for mSort; select handles the first two and leaves any other value in server order.
     */
    static final int SORT_TIME = 0;
    static final int SORT_PRICE = 1;
    static final int SORT_DISTANCE = 2;
    /**
     * Only page 1 is requested and load-more is off, so sources past the first 100 never appear.
     */
    static final int PAGE_SIZE = 100;

    /**
     * These are not assigned in this class; they must hold the layout's views by the time onCreate
     * uses them after setContentView.
     */
    QMUITopBarLayout topBar;
    TextView mTvStart;
    ImageView mIvChangeStartArrive;
    TextView mTvArrive;
    RadioButton mRbPublishTimeSort;
    RadioButton mRbSortByPrice;
    RadioButton mRbSortByDistance;
    ImageView mIvClearStartAddress;
    ImageView mIvClearEndAddress;
    RecyclerView mRvSourceList;
    SmartRefreshLayout mSrlSourceList;

    /**
     * The last answer, kept in server order; select copies into a new list, so the distance sort
     * still sees the original order.
     */
    private final List<GoodsListResult.DataBean.RowsBean> mAll = new ArrayList<>();
    /**
     * "" means no filter, because every string contains "".
     */
    private String mStart = "";
    private String mArrive = "";
    private int mSort = SORT_TIME;
    private BaseQuickAdapter<GoodsListResult.DataBean.RowsBean, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_list);
        topBar.setTitle("货源列表");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvClearStartAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing re-filters the rows already loaded and does not reload.
                mStart = "";
                show();
            }
        });
        mIvClearEndAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mArrive = "";
                show();
            }
        });
        mAdapter = new BaseQuickAdapter<GoodsListResult.DataBean.RowsBean, BaseViewHolder>(R.layout.item_source_list) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsListResult.DataBean.RowsBean item) {
                helper.setText(R.id.tv_source_route, item.getStartAddress() + " → " + item.getArriveAddress());
                helper.setText(R.id.tv_source_goods, item.getGoodsType() + " " + item.getGoodsNumTon() + "吨");
                // An empty or null price shows 面议; otherwise the number is followed by the row's
                // own unit text.
                helper.setText(R.id.tv_source_price, TextUtils.isEmpty(item.getPrice()) ? "面议"
                        : item.getPrice() + item.getPriceUnitShow());
                helper.setText(R.id.tv_source_time, item.getCreateTime());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checked for null so a click on a stale position does nothing.
                GoodsListResult.DataBean.RowsBean item = mAdapter.getItem(position);
                if (item != null) {
                    SRouter.nav(new SourceDetailRoute(item.getRequirementNum()));
                }
            }
        });
        mRvSourceList.setLayoutManager(new LinearLayoutManager(this));
        mRvSourceList.setAdapter(mAdapter);
        mSrlSourceList.setEnableLoadMore(false);
        mSrlSourceList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load();
            }
        });
        // Matches mSort's starting value of SORT_TIME, so the checked button and the order agree.
        mRbPublishTimeSort.setChecked(true);
        // show() runs before load(), so the placeholders and hidden clear buttons appear before
        // the answer comes back.
        show();
        load();
    }

    void onIvChangeStartArriveClick() {
        // Swaps the two filters through a temporary, then re-filters.
        String start = mStart;
        mStart = mArrive;
        mArrive = start;
        show();
    }

    void onPublishTimeSortClick() {
        mSort = SORT_TIME;
        show();
    }

    void onPriceSortClick() {
        mSort = SORT_PRICE;
        show();
    }

    void onDistanceSortClick() {
        mSort = SORT_DISTANCE;
        show();
    }

    void onStartAddressClick() {
        ask("装货地", mStart, true);
    }

    void onArriveAddressClick() {
        ask("卸货地", mArrive, false);
    }

    private void ask(String title, String current, final boolean start) {
        final EditText input = new EditText(this);
        input.setText(current);
        new AlertDialog.Builder(this).setTitle(title).setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed input that is blank clears this filter, just like the clear
                        // button.
                        String place = input.getText().toString().trim();
                        if (start) {
                            mStart = place;
                        } else {
                            mArrive = place;
                        }
                        show();
                    }
                }).show();
    }

    private void load() {
        GoodsListReq req = new GoodsListReq();
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setPageNum("1");
        req.setPageSize(String.valueOf(PAGE_SIZE));
        req.setState("");
        bind(getDataLayer().getFreightDataSource().getGoodsList(req))
                .subscribe(new SimpleNextObserver<GoodsListResult>() {
                    @Override
                    public void onNext(GoodsListResult result) {
                        mSrlSourceList.finishRefresh();
                        // Clearing first makes a refresh replace the rows rather than append; a
                        // null data or rows part leaves the list empty.
                        mAll.clear();
                        if (result.getData() != null && result.getData().getRows() != null) {
                            mAll.addAll(result.getData().getRows());
                        }
                        show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Refresh is finished on error as well, so the spinner stops, and mAll
                        // keeps the rows of the last load that succeeded.
                        mSrlSourceList.finishRefresh();
                        super.onError(e);
                    }
                });
    }

    private void show() {
        mTvStart.setText(mStart.isEmpty() ? "装货地" : mStart);
        mTvArrive.setText(mArrive.isEmpty() ? "卸货地" : mArrive);
        mIvClearStartAddress.setVisibility(mStart.isEmpty() ? View.GONE : View.VISIBLE);
        mIvClearEndAddress.setVisibility(mArrive.isEmpty() ? View.GONE : View.VISIBLE);
        // Each call hands the adapter a newly built list.
        mAdapter.setNewData(select(mAll, mStart, mArrive, mSort));
    }

    /** The rows loading at start and unloading at arrive (either may be empty), in the sort asked. */
    static List<GoodsListResult.DataBean.RowsBean> select(List<GoodsListResult.DataBean.RowsBean> all,
                                                          String start, String arrive, int sort) {
        List<GoodsListResult.DataBean.RowsBean> rows = new ArrayList<>();
        for (GoodsListResult.DataBean.RowsBean row : all) {
            // The parts are joined and then searched, so "天河" matches "广东省天河区广州市" whether it sits
            // in the province, district or address part; a null part joins as the text "null".
            String from = row.getStartProvince() + row.getStartDistrict() + row.getStartAddress();
            String to = row.getArriveProvince() + row.getArriveDistrict() + row.getArriveAddress();
            // An empty filter matches every row.
            if (from.contains(start) && to.contains(arrive)) {
                rows.add(row);
            }
        }
        if (sort == SORT_TIME) {
            Collections.sort(rows, new Comparator<GoodsListResult.DataBean.RowsBean>() {
                @Override
                public int compare(GoodsListResult.DataBean.RowsBean a, GoodsListResult.DataBean.RowsBean b) {
                    // Arguments are reversed for newest first, and the times are compared as text,
                    // so this is time order only when all times share one fixed-width format;
                    // String.valueOf turns a null time into "null" rather than throwing.
                    return String.valueOf(b.getCreateTime()).compareTo(String.valueOf(a.getCreateTime()));
                }
            });
        } else if (sort == SORT_PRICE) {
            Collections.sort(rows, new Comparator<GoodsListResult.DataBean.RowsBean>() {
                @Override
                public int compare(GoodsListResult.DataBean.RowsBean a, GoodsListResult.DataBean.RowsBean b) {
                    // Reversed for highest first, e.g. "350" (350) comes before "" (-1);
                    // Collections.sort is stable, so equal prices keep server order.
                    return Double.compare(price(b), price(a));
                }
            });
        }
        return rows;
    }

    private static double price(GoodsListResult.DataBean.RowsBean row) {
        try {
            // A null price throws NullPointerException and bad text throws NumberFormatException;
            // both are caught and give -1, which puts such rows last.
            return Double.parseDouble(row.getPrice());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
