/*
 * Builds the "我的" tab: each onResume configures the mall library through initMall, then refreshAll
 * loads the user profile and the message counts, and a three-column grid lists feature entries
 * whose clicks are routed by their label text. getUserData fills the shared fields state, userType
 * and invateCode from the profile response, and the click handlers read those fields to decide
 * whether to open a page, ask for login or ask for authentication. Until a profile response
 * arrives these fields keep their defaults (state is null, the others empty), so gated entries
 * behave as for an unauthenticated user. Event-bus receivers annotated with @Receive re-run parts
 * of the loading, and the AuthProvider given to the mall routes its login, chat, share and payment
 * callbacks back into this fragment.
 */
package com.torroria.new_ylgj.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.route.path.wallet.WalletBankCardPayRoute;
import cn.torroria.route.path.wallet.WalletMainRoute;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;
import cn.torroria.tbmall.library.ui.integral.IntegralWebviewActivity;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.capa.CapaLayout;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.GlideUtil;
import com.scx.base.widget.QMUIAlphaImageView;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.router.hcdh.dz.FreightCollectRoute;
import com.torroria.common.router.ylgj.app.AppInvoiceRoute;
import com.torroria.common.router.ylgj.shiporder.BatchInvoiceRoute;
import com.torroria.common.utils.dialog.CommonDialogUtil;
import com.torroria.hzd.R;
import com.torroria.jmessage.ChatActivity;
import com.torroria.jmessage.view.JMessageConnectionActivity;
import com.torroria.new_ylgj.base.MvpFragment;
import com.torroria.new_ylgj.entity.NormalResTextEntity;
import com.torroria.new_ylgj.share.ShareIntegratActivity;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.ylgj.Constants;
import com.torroria.ylgj.android.AWebView;
import com.torroria.ylgj.android.AboutActivity;
import com.torroria.ylgj.android.AuthMainPage;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.MyAccountActivity;
import com.torroria.ylgj.android.OperatorActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.android.SettingActivity;
import com.torroria.ylgj.android.config.CommonConfig;
import com.torroria.ylgj.android.evaluate.EvaluateAtivity;
import com.torroria.ylgj.android.infocenterfra.MessageCenterActivity;
import com.torroria.ylgj.android.mine.AttentionCarDriverActivity;
import com.torroria.ylgj.android.myPolicy.MyPolicyDialogFragment;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.injection.component.ApplicationComponent;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.StatisticalDataReq;
import com.torroria.ylgj.model.restruct.MessageCountBean;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.sundry.CharacterCheck;
import com.torroria.ylgj.ui.mall.MallWrapperFragment;
import com.torroria.ylgj.ui.me.applybalance.activity.ApplyBalanceActivity;
import com.torroria.ylgj.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import config.FlavorConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Helpers called here without a local definition, such as bind, getDataLayer, login, showToast and
 * the loading dialog methods, come from the base types; bind wraps each request observable before
 * subscribe.
 */
public class MineFragment2 extends MvpFragment implements Constants {


    /**
     * Grid of feature entries; its layout manager and adapter are set up in initRv during
     * initView.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.iv_tx)
    ImageView ivPortrait;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    public static final String TAG = "MineFragment2";
    Unbinder unbinder;
    private MaterialDialog mDialog;
    /**
     * Holds the profile's fbzType: "0" is shown as an enterprise shipper and "1" as a personal
     * shipper; it stays empty until a profile loads, which the invoice and personal-info handlers
     * treat as neither type.
     */
    private String userType = "";
    /**
     * Set to true only by the authentication_guidance event receiver.
     */
    private boolean isRegister = false;
    private static final int ORDER_TYPE = 2;
    FinancialCreditListBody body = new FinancialCreditListBody();
    // 商城相关跳转标记
    public String tagMall = "";
    public int tagMallNum = 0;
    public static MallWrapperFragment intence;
    //邀请码
    private String invateCode = "";


    @BindView(R.id.tv_rz)
    TextView tvAuthentication;
    /**
     * Authentication state taken from the profile data: the labels set in getUserData map "0" to
     * not certified, "1" to in progress, "2" to certified and "3" to rejected. It is null until
     * the first successful profile response, and several click handlers check it.
     */
    private String state;

    @BindView(R.id.topBar)
    QMUITopBarLayout toolBar;
    @BindView(R.id.mine_user_type)
    TextView tvUserType;

    // 消息中心图标
    @BindView(R.id.mineMessage)
    ImageView ivTopBarMessage;
    /**
     * State container switched back to its content view both before and after the profile request.
     */
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;

    // 消息角标
    private QBadgeView badgeMessageCount;

    // 红点
    @BindView(R.id.iv_red_dot)
    QMUIAlphaImageView mIvRedDot;

    @Override
    protected void initToolbar() {
        // The top bar title stays fixed; only the body content changes with the login state.
        toolBar.setTitle("我的");
    }

    @Override
    protected void initView() {
        // The user type label stays hidden until a successful profile response sets its text and
        // makes it visible.
        tvUserType.setVisibility(View.INVISIBLE);
        initRv();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view id bound by @BindView and @OnClick in this class, or
        // ButterKnife binding in onCreateView fails.
        return R.layout.fragment_mine_new;
    }


    @Override
    public void onResume() {
        super.onResume();
        // 初始化商城
        initMall();
        refreshAll();
        // Hidden again on each resume so a label from the previous user is not shown while the new
        // profile request is in flight.
        tvUserType.setVisibility(View.INVISIBLE);
        // With no user id, getUserData skips the request that would load a photo, so the avatar is
        // reset to the placeholder drawable here.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            ivPortrait.setImageDrawable(getResources().getDrawable(R.drawable.ic_avatar_preview));
        }
    }

    // 获取消息中心新消息
    private void getNewMessageCount() {
        // Without a user id no request is made, and the red dot keeps whatever visibility it
        // already had.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            return;
        }
        bind(getDataLayer().getFreightDataSource().findSMsgNum(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleNextObserver<MessageCountBean>() {
                    @Override
                    public void onNext(MessageCountBean bean) {
                        // Only a successful response changes the dot; a failed response or a null
                        // bean leaves it as it was, and any count above zero shows it.
                        if (bean != null && bean.isSuccess()) {
                            if (bean.getData() > 0) {
                                mIvRedDot.setVisibility(View.VISIBLE);
                            } else {
                                mIvRedDot.setVisibility(View.GONE);
                            }
                        }

                    }
                });
    }

    /**
     * Handles the message icon, the personal-info row and the settings icon; settings and message
     * center go through judge, so a logged-out user is sent to login instead.
     */
    @OnClick({R.id.mineMessage, R.id.li_individualinfo, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.li_individualinfo:
                personageInformation();
                break;
            case R.id.iv_setting:
                Intent it = new Intent(getActivity(), SettingActivity.class);
                judge(it);
                break;
            case R.id.mineMessage:
                // 消息中心
                Intent msgIntent = new Intent(getActivity(), MessageCenterActivity.class);
                judge(msgIntent);
                break;
        }
    }

    @Override
    protected void loginSuccess(Context context, UseSaveComBean userSaveCom, boolean isAuthSuccess) {
        // After a login completes, the mall config and all user data are rebuilt the same way as
        // in onResume, so the page reflects the new account at once.
        super.loginSuccess(context, userSaveCom, isAuthSuccess);
        // 初始化商城
        initMall();
        refreshAll();
    }

    private void initRv() {
        // Three columns: the eleven entries built by adapterSetNewData fill three full rows plus a
        // fourth row with two items.
        mRv.setLayoutManager(new GridLayoutManager(getHostContext(), 3));
        // Each cell shows the entry's drawable resource loaded through GlideUtil and its label;
        // null items are left unbound.
        mAdapter = new BaseQuickAdapter<NormalResTextEntity, BaseViewHolder>(R.layout.item_fragment_mine2_list) {
            @Override
            protected void convert(BaseViewHolder holder, NormalResTextEntity item) {
                if (item == null) {
                    return;
                }
                GlideUtil.loadResId(getHostContext(), (ImageView) holder.getView(R.id.iv), item.getImageResId());
                holder.setText(R.id.tv, item.getText());
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are matched by their label text, so a label in adapterSetNewData must
                // equal its case string exactly or the click does nothing.
                if (mAdapter.getItem(position) == null) {
                    return;
                }
                switch (mAdapter.getItem(position).getText()) {
                    // 我的支付
                    case "我的支付":
                        // "我的支付" needs a user id and a fully certified account (state "2"); any
                        // other state, including a null state before the profile loads, opens the
                        // authentication prompt.
                        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                            login();
                            return;
                        }
                        if (!"2".equals(state)) {
                            authDialog();
                            return;
                        }
                        SRouter.nav(new WalletMainRoute());
                        break;
                    // 发票管理
                    case "发票管理":
                        // Login is requested only when both the user id and the stored token are
                        // empty; returnToken counts a stored "null" as empty.
                        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId()) && TextUtils.isEmpty(returnToken())) {
                            login();
                            return;
                        }
                        // Only enterprise users (userType "0") can open invoices, and only when
                        // certified; any other userType, including empty before the profile loads,
                        // gets the personal-user dialog.
                        if ("0".equals(userType)) {
                            if (!"2".equals(state)) {
                                ToastUtil.show("已认证用户才能使用此项功能");
                                return;
                            } else {
                                SRouter.nav(new AppInvoiceRoute());
                            }
                        } else {
                            CommonDialogUtil.getInstance().showSingleToast(getActivity(), "暂不支持个人用户开票", "确定", null);
                        }
                        break;
                    // 商品订单
                    case "商品订单":
                        // This entry checks ConfigUser.isLogin rather than the user id string used
                        // by the other entries.
                        if (ConfigUser.getInstance().isLogin()) {
                            ARouter.getInstance().build("/mall/order/revised/my_order_delegate").navigation();
                        } else {
                            login();
                        }
                        break;
                    // 收藏的司机
                    case "收藏的司机":
                        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                            login();
                        } else {
                            startActivity(new Intent(getActivity(), AttentionCarDriverActivity.class));
                        }
                        break;
                    // 批量开票
                    case "批量开票":
                        // Navigates without any login or state check.
                        SRouter.nav(new BatchInvoiceRoute());
                        break;
                    // 运费代收
                    case "运费代收":
                        // Navigates without any login or state check; the route decides what to do
                        // for a logged-out user.
                        SRouter.nav(new FreightCollectRoute());
                        break;
                    // 运费记录
                    case "运费记录":
                        // Goes through judge, which asks for login when there is no user id.
                        Intent intent = new Intent(getActivity(), MyAccountActivity.class);
                        judge(intent);
                        break;
                    // 我的保单
                    case "我的保单":
                        // Same login rule as the invoice entry: only both an empty user id and an
                        // empty token block access.
                        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId()) && TextUtils.isEmpty(returnToken())) {
                            login();
                            return;
                        }
                        // The policy dialog is shown with the child fragment manager, so it
                        // belongs to this fragment's lifecycle.
                        new MyPolicyDialogFragment().show(getChildFragmentManager(), null);
                        break;
                    // 结算申请
                    case "结算申请":
                        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                            login();
                            return;
                        }
                        // A null or empty state counts as not certified; a state outside "0" to
                        // "3" falls through every branch and the click does nothing.
                        if (TextUtils.isEmpty(state) || "0".equals(state)) {
                            showToast("请先认证");
                        } else if ("1".equals(state)) {
                            showToast("认证中，请认证通过后再试！");
                        } else if ("2".equals(state)) {
                            ApplyBalanceActivity.startActivity(getActivity());
                        } else if ("3".equals(state)) {
                            showToast("认证未通过，请重新认证");
                        }
                        break;
                    // 税金贷
                    case "税金贷":
                        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                            // Logged-out users get a prompt first; only action index 1 continues
                            // to login, any other action just closes it.
                            DialogUtil.showDialogTitle(getActivity(), "请先登录", new TorroRiaDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int which) {
                                    if (which == 1) {
                                        login();
                                    }
                                }
                            });
                            return;
                        }
                        // currentCountType must be set before statisData, because it selects both
                        // the statistic type sent and the page opened when the response arrives.
                        currentCountType = "2";
                        statisData();
                        break;
                    // 信用卡申请
                    case "信用卡申请":
                        // No login check; the statistic request reads the user id from AuthUtil's
                        // provider, which initMall installs.
                        currentCountType = "4";
                        statisData();
                        break;
                    // 评价管理
                    case "评价管理":
                        Intent intentPF = new Intent(getActivity(), EvaluateAtivity.class);
                        judge(intentPF);
                        break;
                    // 关于我们
                    case "关于我们":
                        Intent intentAbout = new Intent(getActivity(), AboutActivity.class);
                        // Opens the about page without any login check.
                        startActivity(intentAbout);
                        break;
                    // 我的积分
                    case "我的积分":
                        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                            login();
                            return;
                        }
                        // Uses getActivity() directly; the fragment must be attached when the
                        // click arrives.
                        getActivity().startActivity(new Intent(getActivity(), IntegralWebviewActivity.class));
                        break;
                    // 我的分享
                    case "我的分享":
                        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
                            login();
                            return;
                        }
                        // invateCode is filled only by a successful profile response, so it is
                        // empty right after login until getUserData returns.
                        if (TextUtils.isEmpty(invateCode)) {
                            ToastUtils.show("邀请码异常");
                            return;
                        }
                        // Example: user id "123" and invite code "AB" give BASE_URL_COMMON +
                        // "ylh-api/page/qrcodeShare.html?fbzId=123&appType=1&inviteCode=AB"; the
                        // guard checks ConfigUser's id while the URL uses ConfigModuleCommon's
                        // user id.
                        String baseUrl = FlavorConfig.BASE_URL_COMMON + "ylh-api/page/qrcodeShare.html?";
                        String fbzId = "fbzId=" + ConfigModuleCommon.getSUser().getUserId();
                        String appType = "&appType=" + "1";
                        String shareCode = "&inviteCode=" + invateCode;
                        String shareUrl = baseUrl + fbzId + appType + shareCode;
                        Intent intentShare = new Intent(getActivity(), ShareIntegratActivity.class);
                        intentShare.putExtra("url", shareUrl);
                        getActivity().startActivity(intentShare);
                        break;
                    // 操作员
                    case "操作员":
                        startActivity(new Intent(getActivity(), OperatorActivity.class));
                        break;
                }
            }
        });
        // The list must be set after mAdapter is created, because adapterSetNewData does nothing
        // while the adapter is null.
        adapterSetNewData(false);
        mRv.setAdapter(mAdapter);
    }

    // 刷新消息
    @Receive("refresh_state")
    public void refresh() {
        getNewMessageCount();
    }

    /**
     * Loads the profile and copies it into the fields and views that the click handlers read; with
     * no user id it only shows the logged-out header.
     */
    private void getUserData() {
        stateLayout.toContent();
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            tvUserName.setText("点击登录");
            tvAuthentication.setVisibility(View.GONE);
        } else {
            // The loading dialog is hidden in both onNext and onError, so every request path
            // closes it.
            showLoadingDialog();
            bind(getDataLayer().getFreightDataSource().getUserinfo(userId))
                    .subscribe(new SimpleNextObserver<UserInfoResultBean>() {
                        @Override
                        public void onNext(UserInfoResultBean bean) {
                            hideLoadingDialog();
                            stateLayout.toContent();
                            // The response state "0" marks a successful call; it is separate from
                            // the data's authentication state read further down.
                            if ("0".equals(bean.getState())) {
                                bean.getData().saveUnique();
                                // 保存邀请码
                                invateCode = bean.getData().getInviteCode();
                                if (!TextUtils.isEmpty(bean.getData().getPhotoUrl())) {
                                    GlideUtil.loadCircleImg(getActivity(), ivPortrait, bean.getData().getPhotoUrl());
                                }
                                userType = bean.getData().getFbzType();
                                // Persisted through FileUtils as well, so code that reads the type
                                // from local storage sees the latest value.
                                FileUtils.getInstance(getActivity()).setUserType(userType);

                                tvUserType.setVisibility(View.VISIBLE);
                                if ("0".equals(userType)) {
                                    tvUserType.setText("企业货主");
                                    String name = bean.getData().getName();
                                    // The name view changes only when CharacterCheck reports the
                                    // name as present; otherwise it keeps its earlier text.
                                    if (!CharacterCheck.isNull(name)) {
                                        tvUserName.setText(name);
                                    }
                                } else if ("1".equals(userType)) {
                                    tvUserType.setText("个人货主");
                                    String name = bean.getData().getName();
                                    if (!CharacterCheck.isNull(name)) {
                                        tvUserName.setText(name);
                                    }
                                } else {
                                    // An unrecognised type hides the label instead of showing a
                                    // wrong one.
                                    tvUserType.setVisibility(View.GONE);
                                }

                                //认证
                                tvAuthentication.setVisibility(View.VISIBLE);
                                // String concatenation turns the data state into the string
                                // compared below; it is also stored on App so other screens share
                                // the same value.
                                state = bean.getData().getState() + "";
                                App.Companion.getInstance().setUserState(state);
                                if ("0".equals(state)) {
                                    tvAuthentication.setText("立即认证");
                                    // Uncertified users see their name, else their phone number,
                                    // else "点击认证"; for example an empty name and tel "138..."
                                    // shows the phone number.
                                    tvUserName.setText(!TextUtils.isEmpty(bean.getData().getName())
                                            ? bean.getData().getName()
                                            : (!TextUtils.isEmpty(bean.getData().getTel()))
                                                    ? bean.getData().getTel()
                                                    : "点击认证");
                                }
                                if ("1".equals(state)) {
                                    tvAuthentication.setText("认证中");
                                }
                                if ("2".equals(state)) {
                                    tvAuthentication.setText("已认证");
                                }
                                if ("3".equals(state)) {
                                    tvAuthentication.setText("认证未通过");
                                }
                            } else {
                                // On a failed response only the message is shown; state, userType
                                // and invateCode keep their previous values.
                                showToast(bean.getMessage());
                            }
                            // The unread badge is refreshed after every profile response,
                            // successful or not, but not after a network error.
                            getMessageCount();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoadingDialog();
                            // A network error only shows a toast; the previous header content and
                            // fields stay as they were.
                            ToastUtil.show(getActivity(), "请检查您的网络");
                        }
                    });
        }
    }

    /*
     * 读取本地 token，为空或为 "null" 时返回空串
     */
    private String returnToken() {
        // Reads the locally saved token through the application context, so it does not depend on
        // this fragment being attached.
        String viewTaken = FileUtils.getInstance(ApplicationComponent.Instance.get().getApplication()).getToken();
        // A stored literal "null" is treated like a missing token, so both give an empty string.
        if (TextUtils.isEmpty(viewTaken) || "null".equals(viewTaken)) {
            return "";
        }
        return viewTaken;
    }

    /**
     * Created in initRv; the click listener looks items up through this field by position.
     */
    private BaseQuickAdapter<NormalResTextEntity, BaseViewHolder> mAdapter;

    /**
     * Builds a fixed list of eleven entries whose order is the grid order; the isAll argument does
     * not change the list.
     */
    public void adapterSetNewData(boolean isAll) {
        List<NormalResTextEntity> ens = new ArrayList<>();

        // 支付
        ens.add(new NormalResTextEntity(R.mipmap.ic_mine_page_wallet, "我的支付"));
        // 发票管理
        ens.add(new NormalResTextEntity(R.mipmap.ic_mine_page_order, "发票管理"));
        // 商品订单
        ens.add(new NormalResTextEntity(R.mipmap.ic_mine_page_mall_order, "商品订单"));
        // 我的保单
        ens.add(new NormalResTextEntity(R.mipmap.ic_mine_page_insurance, "我的保单"));
        // 收藏的司机
        ens.add(new NormalResTextEntity(R.mipmap.ic_collection, "收藏的司机"));
        // 结算申请
        ens.add(new NormalResTextEntity(R.mipmap.ic_mine_collection_charges, "结算申请"));
        // 评价管理
        ens.add(new NormalResTextEntity(R.mipmap.ic_mine_page_comment_manage, "评价管理"));
        // 运费代收
        ens.add(new NormalResTextEntity(R.mipmap.ic_mine_freight, "运费代收"));
        // 我的积分
        ens.add(new NormalResTextEntity(R.mipmap.ic_mine_integral, "我的积分"));
        // 我的分享
        ens.add(new NormalResTextEntity(R.mipmap.ic_mine_share, "我的分享"));
        // 操作员
        ens.add(new NormalResTextEntity(R.mipmap.ic_mine_operator, "操作员"));

        // Before initRv creates the adapter this call does nothing, and the built list is dropped.
        if (mAdapter != null) {
            mAdapter.setNewData(ens);
        }
    }

    /**
     * Called from onResume and loginSuccess; it sets a new refresh listener each time and loads
     * the profile and the red dot.
     */
    private void refreshAll() {
        srlFragmentHomeNewList.setEnableLoadMore(false);
        srlFragmentHomeNewList.setEnableRefresh(true);
        srlFragmentHomeNewList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is closed immediately, before the profile request returns,
                // and the pull reloads only the profile, not the red dot.
                srlFragmentHomeNewList.finishLoadMore();
                srlFragmentHomeNewList.finishRefresh();
                getUserData();
            }
        });
        // Both loads run on every call, independent of each other.
        getUserData();
        getNewMessageCount();
    }

    @Receive("authentication_guidance")
    public void authenticationGuide() {
        // Only records that the event arrived.
        isRegister = true;
    }

    @Receive("information_preservation_success")
    public void isShowInformationChangeDialog() {
        // Reloads the profile after the information_preservation_success event, so a saved edit is
        // shown without leaving the tab.
        getUserData();
    }

    @Receive("user_does_not_exist")
    @SuppressLint("CheckResult")
    public void walletUserDoesNotExist() {
        // Waits out a 100 ms countdown before opening the personal-info flow; the ticks are
        // ignored and only completion acts.
        Observable<Integer> countDown = RxUtils.countDownMillisecond(100);
        bind(countDown).subscribeWith(new SimpleNextObserver<Integer>() {

            @Override
            public void onNext(Integer integer) {
            }

            @Override
            public void onComplete() {
                // Runs only when the countdown completes; the observable is passed through bind
                // first.
                personageInformation();
            }
        });
    }


    /**
     * 个人信息  */
    private void personageInformation() {
        // Routes the personal-info row: no user id leads to login; a null or empty state (profile
        // not loaded yet) does nothing; state "0" opens the type chooser; any other state opens
        // the page matching userType, and any other userType does nothing.
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            login();
        } else {
            if (TextUtils.isEmpty(state)) {
                return;
            }
            if ("0".equals(state)) {
                chooseType();
            } else {
                if ("0".equals(userType)) {
                    startActivity(new Intent(getActivity(), CompanyAutoAuthActivity.class));
                } else if ("1".equals(userType)) {
                    startActivity(new Intent(getActivity(), PersonalAuthActivity.class));
                }
            }
        }
    }

    /**
     * 选择类型  */
    public void chooseType() {
        // Uses getActivity() to start the activity, so the fragment must be attached when this
        // runs.
        Intent it = new Intent(getActivity(), AuthMainPage.class);
        getActivity().startActivity(it);
    }

    /**
     * Shared login gate: without a user id it calls login and drops the intent, otherwise it
     * starts the intent from this fragment.
     */
    private void judge(Intent intent) {
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            login();
            return;
        }
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view; ButterKnife binds the annotated fields and click
        // handlers to it, and the returned Unbinder is released in onDestroyView.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here keeps no bound views after the view is destroyed; the badge field is
        // cleared as well, so a new badge is created for the next view instead of reusing one
        // bound to the old icon.
        unbinder.unbind();
        badgeMessageCount = null;
    }

    /**
     * When a popup closes, the window dim is reset to fully opaque.
     */
    public class mypoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Sets the host window's alpha: 1.0f is fully opaque and lower values fade the whole window;
     * getActivity() must not be null here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void getMessageCount() {
        String userId = ConfigUser.getInstance().getUserId();
        // Only a null user id stops the request; an empty string still calls getMessageCount.
        if (userId == null) {
            if (badgeMessageCount != null) {
                badgeMessageCount.hide(false);
            }
            return;
        }
        // Raw Observable type; the observer below expects Integer values.
        Observable observable = getDataLayer().getFreightDataSource().getMessageCount(userId);
        bind(observable).subscribe(new SimpleNextObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {
                showUnReadMsgCount(integer);
            }

            @Override
            public void onError(Throwable e) {
                // An error counts as zero unread messages, which hides the badge.
                showUnReadMsgCount(0);
            }
        });
    }

    private void showUnReadMsgCount(int count) {
        // Zero hides an existing badge; no badge is created for zero.
        if (count == 0) {
            if (badgeMessageCount != null) {
                badgeMessageCount.hide(false);
            }
        } else {
            if (badgeMessageCount == null) {
                // The badge is created once per view, on the first non-zero count, and bound to the
                // top bar message icon. Later calls only change its text.
                badgeMessageCount = new QBadgeView(getActivity());
                badgeMessageCount.bindTarget(ivTopBarMessage)
                        .setBadgeBackgroundColor(Color.parseColor("#FF4628"))
                        .setBadgeTextSize(8, true)
                        .setShowShadow(false)
                        .setGravityOffset(10, 10, false)
                        .setBadgeGravity(Gravity.END | Gravity.TOP);
            }
            // Example: 150 shows "99+", 7 shows the number 7.
            if (count > 99) {
                badgeMessageCount.setBadgeText("99+");
            } else {
                badgeMessageCount.setBadgeNumber(count);
            }
        }
    }

    /*
     * 商城代码  */
    // 常量相关
    public static final String WECHAT_PAY_ID = "WECHAT_APP_ID_PLACEHOLDER"; // 微信支付的id
    /**
     * Set to true only just before a mall payment request is sent to WeChat.
     */
    private boolean mIsMallWeChatPay = false; // 是不是微信支付回调

    /**
     * Rebuilds and installs the mall configuration each time it is called (onResume and
     * loginSuccess), so the callbacks always belong to the current fragment instance; getContext()
     * must not be null when the toolbar color is read.
     */
    public void initMall() {
        MallConfig.Builder builder = new MallConfig.Builder();
        MallConfig
                .init(builder.api(FlavorConfig.BASE_MALL_URL + "ylhmall/")
                        .apiOSS(FlavorConfig.BASE_URL)
                        .BaseNoUrl(FlavorConfig.BASE_URL_COMMON)
                        .appType(2)
                        .toolbarBgColor(getContext().getResources().getColor(R.color.torroria_primary_color))
                        .toolbarTextColor(Color.WHITE)
                        .toolMallBackButton(false)
                        .auth(new AuthProvider() {

                            @Override
                            public String getAppType() {
                                // String concatenation returns the mall app type as a string.
                                return ConfigModuleCommon.getSUser().getAppTypeForMall() + "";

                            }

                            @Override
                            public void backButton() {
                            }

                            @Override
                            public String getUserId() {
                                return ConfigUser.getInstance().getUserId();
                            }

                            @Override
                            public Boolean isLogin() {
                                // Reports logged in whenever the user id is non-null.
                                return ConfigUser.getInstance().getUserId() != null;
                            }

                            @Override
                            public void showLoginPage() {
                                // Mall login requests reuse this fragment's login flow.
                                login();
                            }

                            @Override
                            public void showOilCardMainPage() {

                            }

                            @Override
                            public void showChatList() {
                                // Opens the chat list through the host activity.
                                getActivity().startActivity(new Intent(getActivity(), JMessageConnectionActivity.class));
                            }

                            @Override
                            public void startMallHome() {
                                MineFragment2.this.tagMall = "2";
                                getActivity().startActivity(new Intent(getActivity(), MainFragmentActivity.class));
                            }

                            @Override
                            public MallLocation getLoaction() {
                                // The mall always gets the fixed location "0", "0".
                                return new MallLocation("0", "0");
                            }

                            @Override
                            public String getTelephone() {
                                return ConfigModuleCommon.getSUser().getMobilePhoneNumber();
                            }

                            @Override
                            public void addBankCard(Activity activity) {
                            }

                            @Override
                            public MallUserInfo.Builder getUserInfo() {
                                // Name and photo come from the "user" preferences, falling back to
                                // ConfigUser's name and head picture when those keys are missing.
                                SharedPreferences editer = getActivity().getSharedPreferences("user", 0);
                                return new MallUserInfo.Builder()
                                        .name(editer.getString("name", ConfigUser.getInstance().getUserName()))
                                        .appType(2)
                                        .photoUrl(editer.getString("image", ConfigUser.getInstance().getHeadPic()));
                            }

                            @Override
                            public void showShare(String price, String name) {
                                // Builds a one-key share of the product with its name and price in
                                // the text, then shows the share UI on the host activity.
                                OnekeyShare oks = new OnekeyShare();
                                oks.disableSSOWhenAuthorize();
                                oks.setTitle("运力管家");
                                oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.torroria.android.ylgj");
                                oks.setText("我发现了一件好商品：" + name + ",价格:" + price +
                                        "元安卓手机下载网址：http://a.app.qq.com/o/simple.jsp?pkgname=com" +
                                        ".torroria.android" +
                                        ".ylgj");
                                oks.setImageUrl("https://share-assets.example/share_logo.png");
                                oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.torroria.android.ylgj");
                                oks.setSite("示例货运平台");
                                oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.torroria.android.ylgj");
                                // 启动分享GUI
                                oks.show(getActivity());
                            }

                            @Override
                            public void weChatPay(String payInfo) {
                            }

                            @Override
                            public void weChatPay(WechatPayData data) {
                                IWXAPI msgApi;
                                // The API object is created per payment; the request is sent only
                                // when the WeChat app is installed, otherwise a toast is shown.
                                msgApi = WXAPIFactory.createWXAPI(getActivity(), WECHAT_PAY_ID, false);
                                if (msgApi.isWXAppInstalled()) {
                                    mIsMallWeChatPay = true;
                                    msgApi.registerApp(WECHAT_PAY_ID);

                                    // All pay request fields except appId and packageValue come
                                    // from the server's WechatPayData, and the timestamp is
                                    // converted to a string.
                                    PayReq req = new PayReq();
                                    req.appId = WECHAT_PAY_ID;
                                    req.partnerId = data.getPartnerid();//商户号
                                    req.prepayId = data.getPrepayid();//预付单号
                                    // "Sign=WXPay" is the fixed package value the WeChat SDK takes
                                    // for app payments.
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = data.getNoncestr();//随机串
                                    req.timeStamp = String.valueOf(data.getTimestamp());//时间戳
                                    req.sign = data.getSign();
                                    msgApi.sendReq(req);
                                } else {
                                    com.blankj.utilcode.util.ToastUtils.showShort("您还未安装微信");
                                }
                            }

                            @Override
                            public boolean showBankCardPayWayOfNormalGoods() {
                                return true;
                            }

                            @Override
                            public Observable<Integer> getChatMessageCountObservable() {
                                // Returns an observable that never emits, so the mall gets no chat
                                // message counts from here.
                                Observable<Integer> observable = Observable.create(new ObservableOnSubscribe<Integer>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<Integer> e) throws Exception {

                                    }
                                });
                                return observable;
                            }

                            @Override
                            public void chatMessage(ChatData data) {
                                // An empty IM account stops the chat; otherwise the chat screen
                                // opens with the shop name as title and the IM account as target.
                                String name = data.getImAccount();
                                if (TextUtils.isEmpty(name)) {
                                    return;
                                }
                                Logger.i("名称==" + name);
                                String shopName = data.getShopName();
                                Intent intent = new Intent();
                                intent.putExtra("conv_title", shopName);
                                intent.putExtra("targetId", name);
                                intent.putExtra("targetAppKey", CommonConfig.JPUSH_IM_WEB_KEY);
                                intent.putExtra("draft", "");
                                intent.setClass(getActivity(), ChatActivity.class);
                                getActivity().startActivity(intent);
                            }

                            @Override
                            public void cardPay(String total, String orderId) {
                                // Card payment for mall orders goes through the wallet route with
                                // the order's total and id.
                                SRouter.nav(new WalletBankCardPayRoute(total, orderId));
                            }

                            @Override
                            public void goToIdentify() {
                            }

                        })
                        .loader(new ImageLoader() {
                            @Override
                            public void load(ImageView view, String path, int loadingRes, int failRes) {
                                // Loads the path with Glide; the loading and failure resource ids
                                // are not used.
                                Glide.with(view.getContext()).load(path).into(view);
                            }
                        }));
    }

    // 认证提示弹窗
    private void authDialog() {
        // Confirmation action index 1 opens the personal-info flow; any other action closes the
        // prompt.
        DialogUtil
                .showDialogTitle(getActivity(), "您的资料未完善，请完善资料后再试！", "取消", "立即完善",
                        new TorroRiaDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int which) {
                                if (which == 1) {
                                    // 去完善
                                    personageInformation();
                                }
                            }
                        });
    }

    // 金融部分
    private String currentCountType = "2";

    /**
     * Reports a statistic of type currentCountType for the current user, then opens the matching
     * page on success. currentCountType is read again when the response arrives, so the last value
     * set decides which page opens.
     */
    private void statisData() {
        showLoadingDialog();
        StatisticalDataReq req = new StatisticalDataReq();
        req.setType(currentCountType);
        req.setUserId(AuthUtil.getAuthProvider().getUserId());
        bind(getDataLayer().getFreightDataSource()
                .statisticalData(req))
                .subscribe(new SimpleNextObserver<Object>() {
                    @Override
                    public void onNext(Object response) {
                        hideLoadingDialog();
                        // Type "2" opens the tax loan page in AWebView, type "4" opens the credit
                        // card page, and any other type only hides the dialog.
                        if ("2".equals(currentCountType)) {
                            Intent intent = new Intent(getContext(), AWebView.class);
                            intent.putExtra("link", App.Companion.getInstance().getTaxtUrl() + "ylh-api/page/taxesLoan.html");
                            MineFragment2.this.startActivity(intent);
                        } else if ("4".equals(currentCountType)) {
                            SRouter.nav(new WebViewRouterPath("信用卡申请", "http://c.51xuezhang" +
                                    ".cn/Bank/Page/ssd/"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error only the loading dialog is closed and no page opens.
                        super.onError(e);
                        hideLoadingDialog();
                    }
                });
    }

    @Override
    protected String getPageName() {
        // Page name shown as the fragment's label, the same text as the top bar title.
        return "我的";
    }

}
