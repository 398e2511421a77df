/*
 * Hosts the mall screen inside the app and supplies the mall library with everything it asks of
 * the host. On creation it configures MallConfig with endpoints, colours, an AuthProvider and a
 * Glide image loader. It then embeds TbMallMainFragmentNew in fl_container and signs the current
 * user into the IM service. IM setup is driven by server data: the fetched account decides between
 * login and registration, and every login result pushes the unread count to MallConfig and to the
 * chat-count observable. The fields mIsMallWeChatPay and mChatMessageCountEmitter link calls made
 * through the provider to later event-bus and IM callbacks.
 */
package com.torroria.ylgj.ui.mall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.contract.AuthProvider;
import cn.torroria.mall.library.contract.ImageLoader;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.observer.Callback;
import cn.torroria.mall.library.util.observer.CommonSubscriber;
import cn.torroria.route.path.wallet.WalletBankCardPayRoute;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.tbmall.library.bean.MallLocation;
import cn.torroria.tbmall.library.bean.MallUserInfo;
import cn.torroria.tbmall.library.ui.home.TbMallMainFragmentNew;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lsxiao.apollo.core.annotations.Receive;
import com.orhanobut.logger.Logger;
import com.scx.base.router.SRouter;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.wallet.AddBankCardRoute;
import com.torroria.hzd.R;
import com.torroria.jmessage.ChatActivity;
import com.torroria.jmessage.view.JMessageConnectionActivity;
import com.torroria.ylgj.android.MainFragmentActivity;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.android.config.CommonConfig;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.model.ImAccount;
import com.torroria.ylgj.model.ImAccountState;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import config.FlavorConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;

/**
 * 封装商城页面,实现商城所需接口
 */

public class MallWrapperFragment extends BaseFragment {

    /**
     * App id used in three places: to create the WeChat API object, to register the app, and as
     * appId of every PayReq built in weChatPay.
     */
    public static final String WECHAT_PAY_ID = "WECHAT_APP_ID_PLACEHOLDER";

    /**
     * Static handle to the latest instance, set in afterCreate. onDestroy clears it only while it
     * still points to the dying instance, so a newer fragment's reference survives an older one's
     * teardown.
     */
    public static MallWrapperFragment intence = null;
    /**
     * Written by intentActivity and by startMallHome, which sets it to "2".
     */
    public String tagMall = "";
    /**
     * Counts onResume calls; its parity decides whether onResume relaunches MainFragmentActivity.
     */
    public int tagMallNum = 0;

    public static final String TAG = "MallWrapperFragment";

    private MaterialDialog mDialog;

    private int state;

    /**
     * True only between sending a mall PayReq and the next pay success or failure event, so shared
     * payment events trigger mall handling only for mall payments.
     */
    private boolean mIsMallWeChatPay = false;

    /**
     * 是否设置钱包密码
     */
    private boolean haveWalletPass = true;

    /**
     * Passed as the second argument of getImAccount when fetching this user's IM account.
     */
    private static final int ORDER_TYPE = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Order matters: MallConfig.init runs before the mall fragment is attached, since commit
        // only schedules the transaction. The event receiver is registered last.
        intence = this;
        initDialog();
        initMall();
        initJPushIM();
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, new TbMallMainFragmentNew(), TbMallMainFragmentNew.TAG).commit();
        // Makes the IM client deliver MessageEvent objects to onEvent; paired with
        // unRegisterEventReceiver in onDestroy.
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * Re-runs IM setup after a login event, because the attempt in afterCreate returns early while
     * no user id exists.
     */
    @Receive({"LOGIN_SUCCESS", "login_success"})
    public void loginSuccess() {
        initJPushIM();
    }

    public void intentActivity(String tagMall) {
        this.tagMall = tagMall;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
        if (intence == this) {
            intence = null;
        }
    }

    /**
     * Called by the IM client for each message event. The total unread count is read on the
     * calling thread, and only the MallConfig notification is posted to the UI thread.
     */
    public void onEvent(final MessageEvent event) {
        final int allUnReadMsgCount = JMessageClient.getAllUnReadMsgCount();
        LogUtils.e("allUnReadMsgCount = " + allUnReadMsgCount);
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                MallConfig.get().notifyChangeMsgCount(allUnReadMsgCount);
            }
        });
    }

    /**
     * 初始化极光IM账号,登录或注册
     */
    private void initJPushIM() {
        // Push init runs on every call; only the IM account work below needs a non-empty user id,
        // so a null or empty id stops here.
        JPushInterface.init(getContext());
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        LogUtils.e("userId==" + userId);
        bind(getDataLayer().getIMDataSource().getImAccount(userId, ORDER_TYPE))
                .subscribe(new Observer<ImAccount>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImAccount imAccount) {
                        // Outer state 0 means the request succeeded. Inner state 1 means the
                        // account is already registered with IM, so it logs in directly; any other
                        // inner state registers first. The nickname sync runs alongside either
                        // path whenever mallUserName is non-empty.
                        if (imAccount.getState() == 0) {
                            ImAccount.DataBean dataBean = imAccount.getData();
                            String imUserAccount = dataBean.getImUserAccount();
                            String imUserPassword = dataBean.getImUserPassword();
                            String mallUserName = dataBean.getMallUserName();
                            if (dataBean.getState() == 1) {
                                loginIM(imUserAccount, imUserPassword);
                            } else {
                                registIM(imUserAccount, imUserPassword);
                            }
                            if (!TextUtils.isEmpty(mallUserName)) {
                                getIMUserInfo(imUserAccount, mallUserName);
                            }
                        } else {
                            // A non-zero outer state is only logged as "state:message", and
                            // nothing is retried.
                            String message = imAccount.getState() + ":" + imAccount.getMessage();
                            Logger.e("初始化IM失败==" + message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Emitter of the most recent subscriber to getChatMessageCountObservable. It is null until
     * someone subscribes, and each new subscription replaces the previous one.
     */
    private ObservableEmitter<Integer> mChatMessageCountEmitter;

    /**
     * 登陆到极光的IM
     */
    private void loginIM(final String imUserAccount, final String imUserPassword) {
        JMessageClient.login(imUserAccount, imUserPassword, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                // Runs for any status, so the unread count is refreshed and emitted even when the
                // login itself failed.
                Logger.i(status + "极光登录==" + desc);
                int allUnReadMsgCount = JMessageClient.getAllUnReadMsgCount();
                LogUtils.e("allUnReadMsgCount = " + allUnReadMsgCount);
                MallConfig.get().notifyChangeMsgCount(allUnReadMsgCount);
                if (mChatMessageCountEmitter != null)
                    mChatMessageCountEmitter.onNext(allUnReadMsgCount);
            }
        });
    }

    /**
     * 注册IM
     */
    private void registIM(final String imUserAccount, final String imUserPassword) {
        JMessageClient.register(imUserAccount, imUserPassword, new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {

                // Status 0 and status 898001 take the same path: log in, then mark the account as
                // registered on the server. Any other status stops without logging in.
                if (status == 0) {
                    LogUtils.i("账号注册到极光成功，开始登陆IM和修改注册状态......");
                    loginIM(imUserAccount, imUserPassword);
                    updateIMState();
                } else if (status == 898001) {
                    LogUtils.i(status + "账号存在==" + desc);
                    loginIM(imUserAccount, imUserPassword);
                    updateIMState();
                } else {
                    LogUtils.i(status + "账号注册失败==" + desc);
                }
            }
        });
    }

    /**
     * 获取极光的用户信息
     */
    private void getIMUserInfo(String imUserAccount, final String nickName) {
        // Looks the user up under JPUSH_IM_APP_KEY. An update is sent only when the IM nickname
        // differs: for example, mall name "A" and IM nickname "B" leads to setNickname("A") and
        // updateIMUserInfo; equal names send nothing.
        JMessageClient.getUserInfo(imUserAccount, CommonConfig.JPUSH_IM_APP_KEY, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                if (i != 0 || userInfo == null) {
                    LogUtils.e(i + "  获取用户信息失败==" + s);
                    return;
                }
                // nickName is non-empty here because initJPushIM checked it, and equals returns
                // false when getNickname is null, which also triggers the update.
                if (!nickName.equals(userInfo.getNickname())) {
                    userInfo.setNickname(nickName);
                    updateIMUserInfo(userInfo);
                }
                LogUtils.e("  userInfo==" + userInfo.getNickname());
            }
        });
    }

    /**
     * 更新极光的用户信息
     */
    private void updateIMUserInfo(UserInfo userInfo) {
        // Only the nickname field of the given UserInfo is sent to the server; the result is only
        // logged.
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, userInfo, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                LogUtils.e(i + "  更新用户昵称==" + s);
            }
        });
    }

    /**
     * 修改IM的用户状态
     */
    private void updateIMState() {
        // Reports state 1 for the user on the server, so later getImAccount calls return inner
        // state 1 and go straight to login. All callbacks are empty, so the outcome is ignored.
        bind(getDataLayer().getIMDataSource().editImAccountState(ConfigUser.getInstance().getUserId(), 1))
                .subscribe(new CommonSubscriber<ImAccountState>(new Callback<ImAccountState>() {

                    @Override
                    public void onNext(ImAccountState value) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    private void initDialog() {
        // Loading dialog is built once per fragment, and touches outside it do not dismiss it.
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initMall() {
        // The mall API base is the flavor's mall URL plus "/ylhmall/"; OSS and common base URLs
        // come from the same flavor config.
        MallConfig.init(
                new MallConfig.Builder()
                        .api(FlavorConfig.BASE_MALL_URL + "/ylhmall/")
                        .apiOSS(FlavorConfig.BASE_URL)
                        .BaseNoUrl(FlavorConfig.BASE_URL_COMMON)
                        .appType(2)
                        // toolbar背景颜色
                        .toolbarBgColor(getResources().getColor(R.color.torroria_primary_color))
                        // toolbar文字颜色
                        .toolbarTextColor(Color.WHITE)
                        .toolMallBackButton(false)
                        .auth(new AuthProvider() {
                            @Override
                            public String getUserId() {
                                return ConfigUser.getInstance().getUserId();
                            }

                            @Override
                            public Boolean isLogin() {
                                return ConfigUser.getInstance().getUserId() != null;
                            }

                            @Override
                            public void backButton() {

                            }

                            @Override
                            public void showLoginPage() {
                                login();
                            }

                            @Override
                            public void showShare(String goodsAmount, String goodsName) {
                                // Builds a one-key share with a fixed title, links and image, puts
                                // the goods name and price into the text, and shows it over the
                                // hosting activity.
                                final OnekeyShare oks = new OnekeyShare();
                                oks.disableSSOWhenAuthorize();
                                oks.setTitle("运力管家");
                                oks.setTitleUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.torroria.android.ylgj");
                                oks.setText("我发现了一件好商品：" + goodsName + ",价格:" + goodsAmount + "元安卓手机下载网址：http://a.app.qq.com/o/simple.jsp?pkgname=com.torroria.android.ylgj");
                                oks.setImageUrl("https://images.example/share.png");
                                oks.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.torroria.android.ylgj");
                                oks.setSite("示例商城平台");
                                oks.setSiteUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.torroria.android.ylgj");
                                oks.show(getActivity());
                            }

                            @Override
                            public void weChatPay(String info) {

                            }

                            @Override
                            public void weChatPay(WechatPayData d) {
                                // When WeChat is installed, the flag is set before sendReq so the
                                // later success event is recognised as a mall payment. Partner id,
                                // prepay id, nonce, timestamp and sign come from the server data;
                                // the package value is fixed. Without WeChat only a toast is shown
                                // and the flag is unchanged.
                                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), WECHAT_PAY_ID, false);
                                if (api.isWXAppInstalled()) {
                                    // 商城的微信支付成功和失败没有回调,但是吊起支付结果会通过事件总线的方式发出来,这里加拦截,以区别回调是商城的还是货运的
                                    mIsMallWeChatPay = true;
                                    // 将该app注册到微信
                                    api.registerApp(WECHAT_PAY_ID);
                                    PayReq req = new PayReq();
                                    req.appId = WECHAT_PAY_ID;
                                    req.partnerId = d.getPartnerid();
                                    req.prepayId = d.getPrepayid();
                                    req.packageValue = "Sign=WXPay";
                                    req.nonceStr = d.getNoncestr();
                                    req.timeStamp = String.valueOf(d.getTimestamp());
                                    req.sign = d.getSign();
                                    api.sendReq(req);
                                } else {
                                    ToastUtils.showShort("您还未安装微信");
                                }
                            }

                            @Override
                            public void cardPay(String bankCardId, String totalAmount) {
                                // Passes the card id and total amount unchanged to the wallet
                                // card-pay route.
                                SRouter.nav(new WalletBankCardPayRoute(bankCardId, totalAmount));
                            }

                            @Override
                            public void chatMessage(ChatData chatdata) {
                                String imAccount = chatdata.getImAccount();
                                // An empty IM account opens no chat. Otherwise ChatActivity gets
                                // the shop name as title, the account as target id, the web app
                                // key and an empty draft.
                                if (TextUtils.isEmpty(imAccount)) {
                                    return;
                                }
                                Logger.i("名称==" + imAccount);
                                String shopName = chatdata.getShopName();
                                Intent intent = new Intent();
                                intent.putExtra("conv_title", shopName);
                                intent.putExtra("targetId", imAccount);
                                intent.putExtra("targetAppKey", CommonConfig.JPUSH_IM_WEB_KEY);
                                intent.putExtra("draft", "");
                                intent.setClass(getActivity(), ChatActivity.class);
                                getActivity().startActivity(intent);
                            }

                            @Override
                            public void showChatList() {
                                // Opens the IM conversation list activity.
                                getActivity().startActivity(new Intent(getActivity(), JMessageConnectionActivity.class));
                            }

                            @Override
                            public void showOilCardMainPage() {
                            }

                            @Override
                            public void startMallHome() {
                                // Marks the mall tab before opening the main activity.
                                tagMall = "2";
                                getActivity().startActivity(new Intent(getActivity(), MainFragmentActivity.class));
                            }

                            @Override
                            public MallLocation getLoaction() {
                                // Always reports the fixed location ("0", "0").
                                return new MallLocation("0", "0");
                            }

                            @Override
                            public String getAppType() {
                                // The app type is returned as a decimal string; for example, 2
                                // becomes "2".
                                int appTypeForMall = ConfigModuleCommon.getSUser().getAppTypeForMall();
                                return appTypeForMall + "";
                            }

                            @Override
                            public String getTelephone() {
                                return ConfigModuleCommon.getSUser().getMobilePhoneNumber();
                            }

                            @Override
                            public MallUserInfo.Builder getUserInfo() {
                                // Values saved in the "user" preferences win; ConfigUser's name
                                // and head picture are used only when those keys are absent.
                                SharedPreferences user = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
                                MallUserInfo.Builder build = new MallUserInfo.Builder()
                                        .name(user.getString("name", ConfigUser.getInstance().getUserName()))
                                        .appType(2)
                                        .photoUrl(user.getString("image", ConfigUser.getInstance().getHeadPic()));
                                return build;
                            }

                            @Override
                            public void goToIdentify() {
                            }

                            @Override
                            public boolean showBankCardPayWayOfNormalGoods() {
                                return true;
                            }

                            @Override
                            public void addBankCard(Activity context) {
                                // Without a wallet password, the user is sent to set one first;
                                // otherwise straight to adding a bank card.
                                if (!haveWalletPass) {
                                    SRouter.nav(new WalletPayPasswordSetRoute(false, 0));
                                } else {
                                    SRouter.nav(new AddBankCardRoute());
                                }
                            }

                            @Override
                            public Observable<Integer> getChatMessageCountObservable() {
                                // Observable.create runs subscribe once per subscriber and only
                                // stores that subscriber's emitter. Values arrive later from
                                // loginIM, and the stream never completes here.
                                return Observable.create(new ObservableOnSubscribe<Integer>() {

                                    @Override
                                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                        mChatMessageCountEmitter = emitter;
                                    }
                                });
                            }
                        })
                        .loader(new ImageLoader() {
                            @Override
                            public void load(ImageView imageView, String url, int width, int height) {
                                // Loads the URL with Glide into the view; the requested width and
                                // height are not passed to Glide.
                                Glide.with(imageView.getContext()).load(url).into(imageView);
                            }
                        }));
    }

    @Override
    protected String getPageName() {
        return "商城";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and resume are paired with page end and pause in onPause.
        MobclickAgent.onPageStart("商城"); //统计页面
        MobclickAgent.onResume(getActivity());

        // For example, the first resume makes the count 1 and does nothing; the second makes it 2
        // and starts MainFragmentActivity with extra back="back"; the third makes it 3 and does
        // nothing.
        tagMallNum++;
        if (tagMallNum % 2 == 0) {
            getActivity().startActivity(new Intent(getActivity(), MainFragmentActivity.class).putExtra("back", "back"));
        }

        selectWallet();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("商城"); //统计页面
        MobclickAgent.onPause(getActivity());
    }

    /**
     * 支付完成返回页面时调用
     */
    @Receive("wechat_pay_success")
    @SuppressLint("CheckResult")
    public void weChatPaySucceed() {
        // Acts only for mall payments. The flag is cleared first, so a repeated success event is
        // ignored. After a 100 ms countdown completes, it opens the mall order list at index 0;
        // ticks and errors are ignored.
        if (mIsMallWeChatPay) {
            mIsMallWeChatPay = false;
            bind(RxUtils.countDownMillisecond(100))
                    .subscribeWith(new ResourceObserver<Integer>() {
                        @Override
                        public void onNext(Integer second) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            ARouter.getInstance().build("/mall/order/revised/my_order_delegate")
                                    .withInt("index", 0)
                                    .navigation();
                        }
                    });
        }
    }

    @Receive("WXPAY_BE_DEFEATED")
    public void weChatPayFailed() {
        // A failure clears the flag, so a later success event for a non-mall payment does not open
        // the mall order list.
        mIsMallWeChatPay = false;
    }

    private void selectWallet() {
    }


}
