/*
 * Shows the user's goods-source messages as a paged, swipe-to-delete list inside
 * MessageCenterActivity. Pull-to-refresh, the empty and error views and the
 * "REFRESH_MESSAGE_STATUS" event all reset pagenum to 1 and call loadat. The load listener's
 * onLoad advances pagenum first and then calls loadat. loadat replaces the adapter's list on page
 * 1, appends on later pages, and steps pagenum back when a later page fails. Tapping a row marks
 * it locally and opens its detail screen. The adapter's delete callback removes a message on the
 * server before dropping its row, and "show" and "hide" events drive the host's loading dialog.
 */
package com.torroria.ylgj.android.infocenterfra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.capa.CapaLayout;
import com.scx.base.callback.SimpleNextObserver;
import com.torroria.app.ConfigUser;
import com.torroria.delatemessage.CustomSwipeListView;
import com.torroria.delatemessage.HistoryListViewAdapter;
import com.torroria.delatemessage.SwipeItemView;
import com.torroria.hzd.R;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.AMesssagedelat;
import com.torroria.ylgj.android.BaseFragment;
import com.torroria.ylgj.js.JSONList;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.model.message.MsgReq;
import com.torroria.ylgj.model.message.MsgResult;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.MyRefreshLayout;

/**
 * 货源信息
 */
public class GoodsMessageInfor extends BaseFragment implements Constants, SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {

    View mLayout; // 主布局
    private Activity activity;
    private MyRefreshLayout swipeRefreshLayout;
    private CustomSwipeListView customSwipeListView;
    private HistoryListViewAdapter adapter;
    private CapaLayout mStateLayout;
    JSONList mPage0ListData = null;
    /**
     * Page currently requested or last loaded, starting at 1. It is shared by onRefresh, onLoad
     * and refreshData, and loadat's callback reads it to decide between replacing and appending
     * rows.
     */
    private int pagenum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container itself.
        mLayout = inflater.inflate(R.layout.fra_goodsmessageifor, container,
                false);
        activity = getActivity();
        // init needs mLayout already set, because initViews looks up every view through it.
        init();
        return mLayout;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void init() {
        initViews();
        // Posted rather than called directly, so the spinner is turned on after the view has been
        // laid out. The request in onRefresh below starts right away without waiting for it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        onRefresh();
    }

    /**
     * Page size sent with each request. A reply with at least 10 rows counts as a full page and
     * keeps load-more on.
     */
    private int raws = 10;

    /**
     * Reloads page 1 when MessageCenterActivity broadcasts this event after marking all messages
     * read. Unlike init, it does not turn on the refresh spinner.
     */
    @Receive("REFRESH_MESSAGE_STATUS")
    public void refreshData() {
        pagenum = 1;
        loadat();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        swipeRefreshLayout = (MyRefreshLayout) mLayout.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setOnLoadListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.bg_orange);

        customSwipeListView = (CustomSwipeListView) mLayout.findViewById(R.id._lv);
        // The adapter reports a delete with the message id and the row position, and both go
        // straight to deletOneMsg.
        adapter = new HistoryListViewAdapter(getActivity(), new HistoryListViewAdapter.IDelet() {
            @Override
            public void deletMsg(String id, int position) {
                deletOneMsg(id, position);
            }
        });
        customSwipeListView.setAdapter(adapter);
        customSwipeListView.setOnItemClickListener(this);
        mStateLayout = (CapaLayout) mLayout.findViewById(R.id.state_layout);
        // Tapping the error view or the empty view retries from page 1.
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        mStateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }


    /**
     * 获取货源消息
     */
    private void loadat() {
        String userId = ConfigUser.getInstance().getUserId();
        // Without a user id, nothing is requested and no callback runs.
        if (userId == null) return;
        MsgReq msgReq = new MsgReq();
        // The goods list sends "1" as the from-user id; SystemMessage makes the same call with
        // "0".
        msgReq.setFromUserId("1");
        msgReq.setId(userId);
        msgReq.setPageNum(pagenum + "");
        msgReq.setPageSize(raws + "");
        bind(getDataLayer().getFreightDataSource().getUserMsg(msgReq))
                .subscribe(new SimpleNextObserver<MsgResult>() {
                    @Override
                    public void onNext(MsgResult result) {
                        // Both indicators are cleared on every reply, whichever of refresh or
                        // load-more started the request.
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        if (result != null) {
                            if (result.isSuccess() && result.getData() != null && result.getData().getRows() != null) {
                                if (result.getData().getRows().size() > 0) {
                                    mStateLayout.toContent();
                                    // Example: with 10 rows per page, a reply of 10 rows keeps
                                    // load-more on, while a reply of 7 turns it off as the last
                                    // page.
                                    if (result.getData().getRows().size() >= 10) {
                                        swipeRefreshLayout.setCanLoadMore(true);
                                    } else {
                                        swipeRefreshLayout.setCanLoadMore(false);
                                    }
                                } else {
                                    // An empty later page keeps the current rows, and pagenum
                                    // stays at that page; only page 1 switches to the empty view.
                                    if (pagenum == 1) {
                                        mStateLayout.toEmpty();
                                    }
                                    swipeRefreshLayout.setCanLoadMore(false);
                                }
                                // Page 1 replaces the whole list, so a refresh drops everything
                                // loaded before; later pages append.
                                if (pagenum == 1) {
                                    adapter.resetList(result.getData().getRows());
                                } else {
                                    adapter.addAll(result.getData().getRows());
                                }
                                adapter.notifyDataSetChanged();
                            } else if (pagenum > 1) {
                                pagenum--;
                            }
                        } else {
                            if (pagenum > 1) {
                                pagenum--;
                            }
                            // A null reply shows the error view even during a load-more.
                            mStateLayout.toError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicators are reset and a load-more page is rolled back; the view
                        // state stays as it was.
                        super.onError(e);
                        swipeRefreshLayout.setRefreshing(false);
                        swipeRefreshLayout.setLoading(false);
                        if (pagenum > 1) {
                            pagenum--;
                        }
                    }
                });
    }

    @Override
    protected String getPageName() {
        return "货源消息";
    }

    @Override
    public void onLoad() {
        // Advanced before the request; loadat's callbacks undo this when the page fails.
        pagenum++;
        loadat();
    }

    @Override
    public void onRefresh() {
        pagenum = 1;
        loadat();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is a SwipeItemView. A horizontal scroll of more than 10 pixels, such as a row
        // swiped open to its delete action, cancels the tap.
        SwipeItemView swipeItemView = (SwipeItemView) view;
        int i = swipeItemView.getScrollX();
        if (i > 10) return;
        MsgResult.DataBean.RowsBean rowsBean = (MsgResult.DataBean.RowsBean) adapter.getItem(position);
        if (rowsBean == null) return;
        // Sets the message state to "1" in the local row only and redraws, then opens
        // AMesssagedelat with the row's id. Nothing is sent to the server here.
        rowsBean.getMessage().setState("1");
        adapter.notifyDataSetChanged();
        Intent messDetial = new Intent(getActivity(), AMesssagedelat.class);
        messDetial.putExtra("id", rowsBean.getId());
        startActivity(messDetial);
    }


    /**
     * 删除某一个消息
     */
    private void deletOneMsg(String msgId, final int position) {
        // An empty id makes no request and shows no dialog.
        if (TextUtils.isEmpty(msgId)) return;
        // MessageCenterActivity receives "show" and "hide" to open and close its loading dialog,
        // so both callbacks below emit "hide".
        Apollo.emit("show");
        bind(getDataLayer().getFreightDataSource().deletMsg(msgId))
                .subscribe(new SimpleNextObserver<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult result) {
                        Apollo.emit("hide");
                        // On a null or unsuccessful reply, the row stays and no message is shown.
                        if (result == null || result.isSuccess() == false)
                            return;
                        ToastUtil.show(result.getMessage());
                        // The position is the one captured when the delete was triggered.
                        adapter.removeByPosition(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Apollo.emit("hide");
                    }

                });
    }
}
