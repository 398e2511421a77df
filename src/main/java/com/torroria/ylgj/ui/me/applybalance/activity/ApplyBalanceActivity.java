/*
 * Lists the settlement options a shipper can apply for and starts an application for the one
 * tapped. On create, a user whose fbz type is "0" gets the list loaded from the freight data
 * source into mBalanceData, which the adapter shares; any other value shows a customer-service
 * dialog instead. Tapping an item's apply button opens ApplyH5Activity directly for user type "1",
 * or for type "0" first checks whether legal-person contract info exists. A pull to refresh or a
 * RESULT_OK from the H5 page clears the list and reloads it.
 */
package com.torroria.ylgj.ui.me.applybalance.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.ylgj.veriyid.FreightVeriyInfoRouter;
import com.torroria.hzd.R;
import com.torroria.jmessage.takevideo.utils.LogUtils;
import com.torroria.ylgj.android.BaseActivity;
import com.torroria.ylgj.model.order.ApplyBalanceData;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.ui.me.applybalance.adapter.ApplyBalanceAdapter;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 结算申请界面
 */
@Route(path = "/app/insurance/_settlement_path")
public class ApplyBalanceActivity extends BaseActivity {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolbar;
    @BindView(R.id.rvContent_act_apply_balance)
    RecyclerView mRvContentActApplyBalance;
    @BindView(R.id.srl_act_apply_balance)
    SwipeRefreshLayout mSrlActApplyBalance;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<ApplyBalanceData.DataBean> mBalanceData;
    private ApplyBalanceAdapter mAdapter;
    private MaterialDialog mDialog;

    /**
     * Request code matched in onActivityResult to recognise the return from ApplyH5Activity.
     */
    private static final int APPLY_DETAIL_H5 = 6400;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ApplyBalanceActivity.class));
    }

    @Override
    @NonNull
    protected String getPageName() {
        return "结算申请";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apply_balance);
        // Binding must come before initUI, which reads the bound toolbar, list and refresh layout.
        ButterKnife.bind(this);
        initUI();
        initDialog();
        // Runs after initUI because it sets a listener on mAdapter, which initUI creates.
        initEvent();
        // 个人用户需要进行认证
        if ("0".equals(ConfigUser.getInstance().getUser().getFbzType())) {
            // Only the exact string "0" loads; any other value, null included, falls to the
            // customer-service dialog and the list stays empty.
            loadData();

        }else {
            showServicePhone();

        }
    }

    /*
    * 个人认证展示客服
    * */
    public void showServicePhone(){

        // Confirm closes the whole page; cancel, labelled as contacting customer service, opens
        // the dialer and leaves the dialog up.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setCancelable(true);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setCanceledOnTouchOutside(true);
        sweetAlertDialog .setTitleText("结算申请")
                .setContentText("只有企业货主可申请其他结算方式。若要认证企业货主，请联系客服.\n400-0000-000")
                .setCancelText("联系客服")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        finish();
                    }}).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed.
                        Intent intent = new Intent(
                                Intent.ACTION_DIAL,
                                Uri.parse("tel:" + "4000000000"));
                        startActivity(intent);
                    }
                }).show();

    }







    private void initUI() {
        mToolbar.backMode(this, "结算申请", getResources().getColor(com.scx.base.R.color.white));
        mToolbar.leftIcon(R.drawable.back);
        mSrlActApplyBalance.setColorSchemeResources(R.color.bg_orange);
        // Created before the adapter because the adapter keeps this reference.
        mBalanceData = new ArrayList<>();
        mAdapter = new ApplyBalanceAdapter(this, mBalanceData);
        mRvContentActApplyBalance.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvContentActApplyBalance.setAdapter(mAdapter);
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(this);
        mDialog.setCancelable(false);
    }

    private void loadData() {
        String userId = ConfigUser.getInstance().getUserId();

        // Results are appended, not swapped in, so callers clear mBalanceData first to avoid
        // duplicates; the first call from onCreate starts from the empty list.
        bind(getDataLayer().getFreightDataSource().getApplyBalanceData(userId)).subscribe(new Observer<ApplyBalanceData>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The spinner is stopped at subscribe time and again in every other callback, so
                // the refresh indicator cannot stay on whichever way the request ends.
                mSrlActApplyBalance.setRefreshing(false);
                LogUtils.d("applyBalanceData : d" + d.toString());

            }

            @Override
            public void onNext(ApplyBalanceData applyBalanceData) {
                mSrlActApplyBalance.setRefreshing(false);
                LogUtils.d("applyBalanceData : onnext" + applyBalanceData.toString());

                // A null data list leaves the current rows unchanged, but the adapter is still
                // notified.
                if (applyBalanceData.getData() != null)
                    mBalanceData.addAll(applyBalanceData.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                mSrlActApplyBalance.setRefreshing(false);
                LogUtils.d("applyBalanceData : e" + e.toString());
                // After a failure the list stays as it was, which after a pull to refresh is
                // empty, so the toast asks the user to pull again.
                ToastUtil.show("加载失败，请下拉刷新重试");
            }

            @Override
            public void onComplete() {
                mSrlActApplyBalance.setRefreshing(false);
                LogUtils.d("applyBalanceData : ");
            }
        });
    }

    private void initEvent() {
        mToolbar.setListener(new SimpleToolBar.OnClickListener() {
            @Override
            public void onTvLeftClick(TextView view) {
                finish();
            }

            @Override
            public void onTvCenterClick(TextView view) {

            }

            @Override
            public void onTvRightChildClick(TextView view) {

            }

            @Override
            public void onTvRightClick(TextView view) {

            }
        });
        mSrlActApplyBalance.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first keeps loadData's append from duplicating rows, and notifying
                // right away keeps the adapter consistent with the emptied list.
                mBalanceData.clear();
                mAdapter.notifyDataSetChanged();
                loadData();
            }
        });
        mAdapter.setOnApplayClick(new ApplyBalanceAdapter.OnApplayClick() {
            @Override
            public void onApplayBtnClick(int position, ApplyBalanceData.DataBean dataBean) {
                // Prefixing "" turns the user type into a String; values other than "0" and "1"
                // fall through with no action.
                String userType  = ""+ ConfigModuleCommon.getSUser().getUserType();
                if (TextUtils.isEmpty(userType)) return;
                if ("0".equals(userType)){
                    // 如果是个人用户,请求是否已经填写了法人电子合同信息没有的话，调用法人电子合同认证信息显示界面
                    getBaseUserInfo(dataBean);
                }else if ("1".equals(userType)){
                    intentH5(dataBean);
                    // 如果是企业用户直接， 打开h5
                }
            }
        });
    }

    private void intentH5(ApplyBalanceData.DataBean dataBean) {
        Intent intent = new Intent(ApplyBalanceActivity.this, ApplyH5Activity.class);
        // Passes the item's contract URL, which ApplyH5Activity loads and also uses as its
        // same-host reference for links.
        intent.putExtra("url", dataBean.getContractUrl());
        if (!TextUtils.isEmpty(dataBean.getMkey())) {
            // mkey must be numeric text, since parseInt throws on anything else; when mkey is
            // empty the extra is omitted and ApplyH5Activity uses settleType 0.
            intent.putExtra("settleType", Integer.parseInt(dataBean.getMkey()));
        }
        intent.putExtra("title", "功能介绍");
        // Started for a result so a successful submission, which returns RESULT_OK, triggers the
        // reload below.
        startActivityForResult(intent, APPLY_DETAIL_H5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or back-navigated H5 page returns another code and leaves the list as it is.
        if (requestCode == APPLY_DETAIL_H5 && resultCode == Activity.RESULT_OK) {
            // 申请刷新
            mBalanceData.clear();
            mAdapter.notifyDataSetChanged();
            loadData();
        }
    }
    /*
    * 获取是否需要填写法人电子合同信息
    * */
    private void getBaseUserInfo(ApplyBalanceData.DataBean dataBean) {
        // Reads the user id from ConfigModuleCommon, whereas loadData uses ConfigUser; an empty id
        // returns before the loading dialog appears.
        String userId = ConfigModuleCommon.getSUser().getUserId();
        if(TextUtils.isEmpty(userId))return;
        // Hidden again in both onNext and onError, so the dialog is closed whatever the outcome.
        showLoadingDialog("");
        bind(getDataLayer().getFreightDataSource().getUserinfo(userId)).subscribe(new SimpleNextObserver<UserInfoResultBean>() {
            @Override
            public void onNext(UserInfoResultBean baseResult) {
                hideLoadingDialog();
                // hasLegalInfo "1" opens the H5 page and "2" routes to the verification-info
                // screen for this user; any other value only hides the dialog.
                if (baseResult.isSuccess()){
                    if ("1".equals(baseResult.getData().getHasLegalInfo())){
                        // 是1表示已经填写法人电子合同信息，调用H5界面
                        intentH5(dataBean);
                    }else if ("2".equals(baseResult.getData().getHasLegalInfo())){
                        // 是2时进入认证信息界面
                        SRouter.nav(new FreightVeriyInfoRouter(ConfigModuleCommon.getSUser().getUserId()));

                    }
                }else {
                    // On a failed result the server's message is shown and nothing opens.
                    ToastUtil.show(baseResult.getMessage());

                }

            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoadingDialog();
            }
        });
    }
}
