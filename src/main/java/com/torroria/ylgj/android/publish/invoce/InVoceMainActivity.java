/*
 * Shows the signed-in user's invoices in three tabs: waybills not yet invoiced, applications in
 * progress and issued invoices. Each tab loads page by page from the freight data source, with
 * pull-to-refresh and load-more. The pending tab uses InvoceType1Adapter with a select-all box and
 * a bottom bar. The two record tabs share InvoceAdapter and differ only in the state sent to the
 * server. choosBtn and type decide which request the refresh, load-more and resume handlers
 * repeat, and pageNumer is the shared page cursor they reset or advance. From the ticked pending
 * rows, tvNext builds a comma-joined id list and a total amount and opens the invoice application
 * screen. A finish_invoce_page event marks the list for reload on the next onResume.
 */
package com.torroria.ylgj.android.publish.invoce;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lsxiao.apollo.core.annotations.Receive;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.util.DialogUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.invoce.InvoceListReq;
import com.torroria.common.model.invoce.InvoceListResult;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.android.publish.ValueAddedTaxInvoiceDialogFragment;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票主界面
 */

@Route(path = "/app/invoice/invoice_path")
public class InVoceMainActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    SimpleToolBar topBar;
    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    @BindView(R.id.rb_invoce_pre)
    RadioButton rbInvocePre;
    @BindView(R.id.tv_invoce_pre_line)
    TextView tvInvocePreLine;
    @BindView(R.id.rb_invoce_ing)
    RadioButton rbInvoceIng;
    @BindView(R.id.tv_invoce_ing_line)
    TextView tvInvoceIngLine;
    @BindView(R.id.rb_invoce_has)
    RadioButton rbInvoceHas;
    @BindView(R.id.tv_invoce_has_line)
    TextView tvInvoceHasLine;
    @BindView(R.id.rv_drive_list)
    RecyclerView rvDriveList;
    @BindView(R.id.rv_drive_list_type0)
    RecyclerView rvDriveListType1;
    @BindView(R.id.rg_invoce_all)
    RadioGroup rgInvoceAll;
    @BindView(R.id.ch_bx)
    CheckBox chBx;
    @BindView(R.id.total_invoce_amount)
    TextView totalInvoceAmount;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_bottom_content)
    RelativeLayout rlBottomContent;

    /**
     * Record-tab adapter, built on the same mlist object as type1Adapter.
     */
    InvoceAdapter adapter;

    InvoceType1Adapter type1Adapter;

    /**
     * Rows per request; pageNumer is 1-based and is reset to 1 on refresh, on tab change and on
     * the resume reload.
     */
    private int pageSize = 10;
    private int pageNumer = 1;
    //    申请状态: 0:申请中  1:已开票
    private String type = "";
    /**
     * 1 while the pending tab is shown and 2 for either record tab; refresh, load-more and
     * onResume branch on it.
     */
    int choosBtn = 1;
    /**
     * Set by finishPage and consumed once by onResume.
     */
    private boolean isNeedRefresh;
    /**
     * Passed to both adapters at creation; getInvoceId and getInvocePrice later repoint it to
     * type1Adapter's data.
     */
    List<InvoceListResult.DataBean.RowsBean> mlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_invoce_page;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        topBar.backMode(this, "发票管理");
        topBar.setBackgroundColor(getResources().getColor(R.color.primary_color));
        topBar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InVoceMainActivity.this.finish();
            }
        });

        adapter = new InvoceAdapter(this, mlist);

        type1Adapter = new InvoceType1Adapter(mlist, totalInvoceAmount, chBx);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvDriveList.setNestedScrollingEnabled(false);
        rvDriveList.setLayoutManager(linearLayoutManager);
        rvDriveList.setAdapter(adapter);

        rvDriveListType1.setNestedScrollingEnabled(false);
        rvDriveListType1.setLayoutManager(linearLayoutManager1);
        rvDriveListType1.setAdapter(type1Adapter);
        srlFragmentHomeNewList.setEnableLoadMore(true);
        // Pull-to-refresh restarts at page 1 and repeats the current tab's request; on a record
        // tab it reuses whatever type was last set.
        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumer = 1;
                if (choosBtn == 1) {
                    getPreInvoce();
                } else {
                    getHasInvoceStatus();
                }
            }
        });
        srlFragmentHomeNewList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before the request, and the error handlers step it
                // back so a failed page is asked for again next time.
                pageNumer++;
                if (choosBtn == 1) {
                    getPreInvoce();
                } else {
                    getHasInvoceStatus();
                }
            }
        });
        // Click handlers are installed before setChooseBtnStatus starts the first load.
        chooseData();
        setChooseBtnStatus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after the finish event, restarting from page 1 on whichever tab is shown.
        if (isNeedRefresh) {
            pageNumer = 1;
            if (choosBtn == 1) {
                rlBottomContent.setVisibility(View.VISIBLE);
                rvDriveListType1.setVisibility(View.VISIBLE);
                rvDriveList.setVisibility(View.GONE);
                getPreInvoce();
            } else {
                rlBottomContent.setVisibility(View.GONE);
                rvDriveListType1.setVisibility(View.GONE);
                rvDriveList.setVisibility(View.VISIBLE);
                getHasInvoceStatus();
            }

            isNeedRefresh = false;
        }
    }

    /**
     * Starts on the pending tab: highlights it, shows the bottom bar and loads page 1, then
     * installs the tab listener.
     */
    private void setChooseBtnStatus() {
        rlBottomContent.setVisibility(View.VISIBLE);
        checkStatus(0);
        getPreInvoce();
        rgInvoceAll.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every tab switch restarts paging and empties the record adapter, so a record tab
                // never shows the other state's rows while its own request is running.
                pageNumer = 1;
                adapter.setNewData(null);
                switch (checkedId) {
                    case R.id.rb_invoce_pre:
                        choosBtn = 1;
                        checkStatus(0);
                        rlBottomContent.setVisibility(View.VISIBLE);
                        rvDriveListType1.setVisibility(View.VISIBLE);
                        rvDriveList.setVisibility(View.GONE);
                        // The pending list is only refetched when mlist holds nothing.
                        if (mlist.isEmpty()) {
                            getPreInvoce();
                        }
                        break;
                    case R.id.rb_invoce_ing:
                        choosBtn = 2;
                        checkStatus(1);
                        // type is what getHasInvoceStatus sends as the invoice state, and later
                        // refreshes on this tab keep it.
                        type = "0";
                        rlBottomContent.setVisibility(View.GONE);
                        rvDriveListType1.setVisibility(View.GONE);
                        rvDriveList.setVisibility(View.VISIBLE);
                        getHasInvoceStatus();
                        break;
                    case R.id.rb_invoce_has:
                        choosBtn = 2;
                        checkStatus(2);
                        type = "1";
                        rlBottomContent.setVisibility(View.GONE);
                        rvDriveListType1.setVisibility(View.GONE);
                        rvDriveList.setVisibility(View.VISIBLE);
                        getHasInvoceStatus();
                        break;

                }
            }
        });
    }

    /**
     * Indexes 0, 1 and 2 match the pending, in-progress and issued buttons. For example,
     * checkStatus(1) colors the in-progress text and underline in the primary color and resets the
     * other two to black text and a white underline.
     */
    private void checkStatus(int i) {
        RadioButton[] radioButtons = {rbInvocePre, rbInvoceIng, rbInvoceHas};
        TextView[] textViews = {tvInvocePreLine, tvInvoceIngLine, tvInvoceHasLine};
        for (int x = 0; x < radioButtons.length; x++) {
            if (i == x) {
                radioButtons[x].setTextColor(getResources().getColor(R.color.torroria_primary_color));
                textViews[x].setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
            } else {
                radioButtons[x].setTextColor(getResources().getColor(com.scx.base.R.color.black));
                textViews[x].setBackgroundColor(getResources().getColor(com.scx.base.R.color.white));
            }
        }

    }

    /**
     * 获取待开票列表
     */

    private void getPreInvoce() {
        showLoadingDialog();
        InvoceListReq invoceListReq = new InvoceListReq();
        // The current user's id is the only filter; the pending request sends no state.
        invoceListReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        invoceListReq.setPageNum("" + pageNumer);
        invoceListReq.setPageSize("" + pageSize);
        bind(getDataLayer().getFreightDataSource().getInvoceListResult(invoceListReq)).
                subscribe(new SimpleNextObserver<InvoceListResult>() {
                    @Override
                    public void onNext(InvoceListResult result) {
                        hideLoadingDialog();
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        // An unsuccessful response still ends the spinners but leaves the rows as
                        // they were.
                        if (result.isSuccess()) {
                            // Page 1 replaces the pending rows and later pages append, e.g. page 3
                            // after two full pages of 10 gives up to 30 rows.
                            if (pageNumer == 1) {
                                type1Adapter.setNewData(result.getData().getRows());
                            } else {
                                type1Adapter.addData(result.getData().getRows());
                            }
                            // A separate mlist holds only the rows of the latest page afterwards;
                            // when mlist is the adapter's own list it keeps every loaded page.
                            if (mlist != type1Adapter.getData()) {
                                mlist.clear();
                                mlist.addAll(result.getData().getRows());
                            }
                            type1Adapter.notifyDataSetChanged();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        srlFragmentHomeNewList.finishRefresh();
                        srlFragmentHomeNewList.finishLoadMore();
                        // Undo the load-more increment so the same page is retried; page 1 stays
                        // at 1.
                        if (pageNumer > 1) {
                            pageNumer--;
                        }
                    }

                });

    }

    /**
     * 申请记录
     */
    private void getHasInvoceStatus() {
        showLoadingDialog();
        InvoceListReq invoceListReq = new InvoceListReq();
        invoceListReq.setPageSize("" + pageSize);
        invoceListReq.setPageNum("" + pageNumer);
        invoceListReq.setInvoiceState(type);
        invoceListReq.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        bind(getDataLayer().getFreightDataSource().getInvoceHasListResult(invoceListReq)).subscribe(new SimpleNextObserver<InvoceListResult>() {
            @Override
            public void onNext(InvoceListResult invoceListResult) {
                // The record adapter is told type "2" for in-progress results and "3" otherwise,
                // including the initial empty type. This is set before the rows are handed over.
                if ("0".equals(type)) {
                    adapter.setType("2");
                } else {
                    adapter.setType("3");
                }
                hideLoadingDialog();
                srlFragmentHomeNewList.finishLoadMore();
                srlFragmentHomeNewList.finishRefresh();
                if (invoceListResult.isSuccess()) {
                    // Same replace-or-append rule as the pending list, but mlist is not touched.
                    if (pageNumer == 1) {
                        adapter.setNewData(invoceListResult.getData().getRows());
                    } else {
                        adapter.addData(invoceListResult.getData().getRows());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                srlFragmentHomeNewList.finishLoadMore();
                srlFragmentHomeNewList.finishRefresh();
                if (pageNumer > 1) {
                    pageNumer--;
                }
            }
        });

    }

    /***
     * 弹框后获取发票信息
     */

    private String getInvoceId() {
        // Joins the freight numbers of ticked pending rows with commas, e.g. ticking the first and
        // third of three rows gives "first,third". Nothing ticked gives an empty string.
        StringBuilder builder = new StringBuilder();
        // Repointing mlist to the adapter's own list makes the reference check in getPreInvoce see
        // the same object from then on.
        mlist = type1Adapter.getData();
        if (mlist != null && mlist.size()>0) {
            for (int x = 0; x < mlist.size(); x++) {
                if (mlist.get(x).isSelect()) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(mlist.get(x).getFreightNum());
                }
            }
        }
        return builder.toString();
    }

    /**
     * 计算选中运单的开票金额
     */

    private double getInvocePrice() {
        // Sums payTotal of ticked rows as decimals, e.g. "120.5" and "79.5" give 200.0. Each
        // ticked payTotal must parse as a number, or parseDouble throws NumberFormatException.
        mlist = type1Adapter.getData();
        double total = 0.0;
        if (mlist != null && mlist.size()>0) {
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).isSelect()) {
                    total = total + Double.parseDouble(mlist.get(i).getPayTotal());
                }
            }
        }
        return total;
    }

    /**
     * Applies the select-all box's state to every loaded pending row, redraws, and has the adapter
     * recount its amount.
     */
    private void refreshData(boolean checked) {
        if (type1Adapter != null && type1Adapter.getData() != null) {
            for (InvoceListResult.DataBean.RowsBean baen : type1Adapter.getData()) {
                baen.setSelect(checked);
            }
            type1Adapter.notifyDataSetChanged();
            type1Adapter.countInvoceAmount();
        }
    }

    /***
     * 选中数据到展示dialog页面
     */

    private void chooseData() {

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("name", "返回的数据类型----------" + getInvoceId());
                // With no ticked row, no menu opens and a toast asks the user to choose waybills.
                if (TextUtils.isEmpty(getInvoceId())) {
                    ToastUtil.show("请选择开票运单");
                    return;
                }
                DialogUtil.showMenuDialog(InVoceMainActivity.this, new String[]{
                        "电子发票(只支持普票)", "纸质发票"}, new DialogInterface
                        .OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The first menu entry is the electronic invoice; any other choice means
                        // paper.
                        if (which == 0) {
                            intentInvoce(true);
                        } else {
                            intentInvoce(false);
                        }
                    }
                });
            }
        });

        chBx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(chBx.isChecked());
            }
        });

    }

    /***
     * intent携带数据到发票申请页
     */

    private void intentInvoce(boolean isElect) {
        // The selection is read again at launch, so ids and total match the rows ticked when the
        // menu choice was made.
        Intent intent = new Intent(InVoceMainActivity.this,
                ValueAddedTaxInvoiceDialogFragment.class);
        // Extras: id is the comma-joined freight numbers, isElect is the menu choice and pay is
        // the double total.
        intent.putExtra("id", getInvoceId());
        intent.putExtra("isElect", isElect);
        intent.putExtra("pay", getInvocePrice());
        startActivity(intent);
    }

    @Receive(value = "finish_invoce_page")
    public void finishPage() {
        isNeedRefresh = true;
    }
}
