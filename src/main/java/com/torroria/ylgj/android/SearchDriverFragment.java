/*
 * Shows a full-screen dialog that lists drivers returned by getRecentContactsList for the
 * logged-in user, narrowed by the phone number typed in the search box. Every load goes through
 * the pull-to-refresh layout: autoRefresh fires onRefresh, which calls initData, and the observer
 * then fills the adapter and switches the state layout between content, empty and error views.
 * Tapping a row's add button opens a confirmation dialog, and confirming sends joinCarTeam for
 * that row's cyzId. A successful join reloads the list and emits an Apollo event so other screens
 * can reload the fleet list.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.SearchDriverAdapter;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.Entry;
import com.torroria.ylgj.model.JoinCarTeamBody;
import com.torroria.ylgj.model.SearchDriverPayload;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchDriverFragment extends BaseFullDialogFragment implements OnRefreshListener, View.OnClickListener {
    /**
     * Set to the cyzId of the row whose add button was tapped last, and passed on to submit.
     */
    private String cyzId;
    @BindView(R.id.tv_zjlxr)
    TextView tvTitle;
    @BindView(R.id.bt_serach)
    ImageView btSerach;
    @BindView(R.id.edt_phonenum)
    EditText edtPhonenum;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;
    /**
     * The phone filter sent with the list query; an empty string is sent when the search box is
     * empty.
     */
    private String tel = "";
    /**
     * Starts empty and is filled only by initData's observer; the click handler reads rows from
     * its data by position.
     */
    SearchDriverAdapter adapter = new SearchDriverAdapter(new ArrayList());
    /**
     * 刷新事件
     */
    public static final boolean REFRESH = true;

    @Override
    protected int getLayoutId() {
        return R.layout.act_adddriver;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
        initStateLayout();
        // Shows the content view before the first load so the refresh header is visible;
        // autoRefresh then runs onRefresh, which loads with whatever text the box holds.
        stateLayout.toContent();
        refreshLayout.autoRefresh();
        btSerach.setOnClickListener(this);
        edtPhonenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box acts here: clearing the text reloads the unfiltered list,
                // and partial edits wait for the search button.
                if (TextUtils.isEmpty(edtPhonenum.getText().toString())) {
                    stateLayout.toContent();
                    refreshLayout.autoRefresh();
                }
            }
        });
    }

    private void initToolbar() {
        toolbar.backMode(this, "添加司机");
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.bt_add:
                        // The cast assumes every adapter item is a DriverList, which holds because
                        // initData only puts DriverList lists into the adapter.
                        SearchDriverPayload.DriverList item = (SearchDriverPayload.DriverList) adapter.getData().get(position);
                        cyzId = item.getCyzId();
                        submit(cyzId);
                        break;
                    default:
                        break;
                }
            }
        });


    }

    /**
     * Only the confirm listener calls joinFleet, so nothing is sent unless the user taps the
     * confirm button.
     */
    private void submit(final String cyzId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("您是否将此车加入到我的车队").setCancelText("否").setConfirmText("是").showCancelButton(true);
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The dialog is closed before the request starts, so its result appears over the
                // list rather than over the dialog.
                sweetAlertDialog.dismiss();
                joinFleet(cyzId);
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * 加入车队请求
     */
    private void joinFleet(String cyzId) {
        // Pairs the chosen driver's cyzId with the current user's id as fbzId.
        JoinCarTeamBody body = new JoinCarTeamBody();
        body.setCyzId(cyzId);
        body.setFbzId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource().joinCarTeam(body)).subscribe(new Observer<Entry>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Entry entry) {
                // State 0 means success: reload this list and broadcast
                // "refresh_my_team_truck_list" so Apollo receivers can reload the fleet list. Any
                // other state shows the server message in a warning dialog.
                if (entry.getState() == 0) {
                    ToastUtil.show(entry.getMessage());
                    refreshLayout.autoRefresh();
                    Apollo.emit("refresh_my_team_truck_list");
                } else {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText(entry.getMessage()).show();
                }

            }

            @Override
            public void onError(Throwable e) {
                // On a failed request the list and dialogs stay as they were, and only a network
                // toast is shown.
                ToastUtil.show(getActivity(), "请检查您的网络");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(this);
        // With load-more off, the pull-to-refresh header is the only gesture that triggers a load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    /**
     * Queries the list for the current user and the box text, then routes the result by loadState
     * to either replace or append adapter data.
     */
    private void initData(final boolean loadState) {
        // Re-reads the field, so the query uses the trimmed text, whatever tel held
        // before.
        if (TextUtils.isEmpty(edtPhonenum.getText().toString())) {
            tel = "";
        } else {
            tel = edtPhonenum.getText().toString().trim();
        }
        bind(getDataLayer().getFreightDataSource().getRecentContactsList(ConfigUser.getInstance().getUserId(), tel)).subscribe(new Observer<SearchDriverPayload>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SearchDriverPayload searchDriverPayload) {
                // Anything but state "0" leaves the adapter untouched and only shows the server
                // message.
                if ("0".equals(searchDriverPayload.getState())) {
                    List<SearchDriverPayload.DriverList> list = searchDriverPayload.getList();
                    if (list != null && list.size() != 0) {
                        stateLayout.toContent();

                        if (loadState) {
                            adapter.setNewData(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Runs after both setNewData and addData so the RecyclerView redraws the
                        // changed rows.
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty or null list on a refresh shows the empty view; on an append it
                        // keeps the current rows and only shows an end-of-list toast.
                        if (loadState) {
                            stateLayout.toEmpty();
                        } else {
                            ToastUtil.show("我是有底线的!");
                        }
                    }
                } else {
                    ToastUtil.show(getActivity(), searchDriverPayload.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Ends the refresh animation first, then shows the error view; tapping that view
                // retries, as set up in initStateLayout.
                close();
                Log.d("66666666666", e + "");
                stateLayout.toError();
                ToastUtil.show(getActivity(), "请检查您的网络");
            }

            @Override
            public void onComplete() {
                close();
            }

            // Ends the animation that matches loadState: the refresh header for true and load-more
            // for false. The null checks cover a callback that arrives after the views have been
            // unbound.
            private void close() {
                if (loadState) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore(true);
                    }
                }
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(REFRESH);
    }

    private void initStateLayout() {
        // Retrying switches back to the content view first so autoRefresh has a visible header to
        // animate.
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateLayout.toContent();
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected String getPageName() {
        return "添加司机";
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.bt_serach) {

            tel = edtPhonenum.getText().toString().trim();
            // The trimmed text must have at least 11 characters. A 10-character entry opens an
            // error dialog and sends no request, while an 11-character one goes on to initData,
            // which reads the box again.
            if (tel.length() < 11) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitleText("请输入正确的号码").show();
                return;
            }
            initData(REFRESH);

        }
    }
}
