/*
 * Runs the app's main tabbed screen and its start-up sequence. A TabSwitcher over five radio
 * buttons reports each change to this activity, which uses switchContent to show one fragment per
 * FragmentTab in fl_container: a fragment is created on first use, and the previous one is hidden.
 * onCreate binds the views and the Apollo event receivers, then starts several steps: user info,
 * runtime permissions, speech synthesis, an upgrade check, a one-time guide and a chain of
 * start-up prompts (insurance, certification, advert). Some steps lead to the next through their
 * results or through Apollo close events. Other screens use Apollo events to switch tabs, show
 * loading, speak push text or open routes, and onDestroy unbinds them.
 */
package com.torroria.ylgj.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.observer.Callback;
import cn.torroria.mall.library.util.observer.CommonSubscriber;
import cn.torroria.route.path.wallet.WalletMainRoute;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.toast.ToastUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.common.utils.SweetDailogUtil;
import com.torroria.hzd.R;
import com.torroria.new_ylgj.main.MineFragment2;
import com.torroria.shiporder.v.main.ShipOrderTabFragment;
import com.torroria.ylgj.android.advert.AdvertDialogFragment;
import com.torroria.ylgj.android.advert.AdvertisementShowDialog;
import com.torroria.ylgj.android.advert.CertificationNotPassedDialog;
import com.torroria.ylgj.android.home.FindCarFragment;
import com.torroria.ylgj.android.home.SendGoodsFragment;
import com.torroria.ylgj.android.masking.MaskingDialogFragment1;
import com.torroria.ylgj.android.masking.MaskingDialogFragment2;
import com.torroria.ylgj.android.masking.MaskingDialogFragment3;
import com.torroria.ylgj.android.masking.MaskingDialogFragment4;
import com.torroria.ylgj.android.masking.MaskingDialogFragment5;
import com.torroria.ylgj.android.util.RxUtils;
import com.torroria.ylgj.android.util.SharedPreferencesUtils;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.model.CPCNorInsuranceIsShowResult;
import com.torroria.ylgj.model.JudgeIfCanDeliveryBody;
import com.torroria.ylgj.model.JudgeIfCanDeliveryPayload;
import com.torroria.ylgj.model.UpgradeData;
import com.torroria.ylgj.model.VersionInfo;
import com.torroria.ylgj.model.user.UserInfoResultBean;
import com.torroria.ylgj.net.SingletonRequestQueue;
import com.torroria.ylgj.service.BackgroundService;
import com.torroria.ylgj.ui.mall.MallWrapperFragment;
import com.torroria.ylgj.utils.ClickUtils;
import com.torroria.ylgj.utils.SweetAlertDialogUtils;
import com.torroria.ylgj.utils.TabSwitcher;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.dialog.AgreeDialogFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.ResourceObserver;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MainFragmentActivity extends BaseActivity implements TabSwitcher.OnTabCheckedChangedListener, SynthesizerListener, SceneRestorable {
    /**
     * Compared against the stored "voice" setting in playTheVoice. OPEN (0) is also the default
     * there, so push text is spoken unless a different value has been stored.
     */
    public static int OPEN = 0, CLOSE = 1;
    Handler mMainHandler;
    ProgressDialog mProgressDialog;
    String mAppNamestr;
    String mNewverName;
    /**
     * Created lazily by jsonRequest from SingletonRequestQueue, so it stays null until the first
     * Volley request.
     */
    RequestQueue mRequestQueue;
    Fragment mHomeFragment = null;
    long mNewverCode = 0;
    /**
     * Assigned near the end of onCreate, so it refers to the most recently created instance of
     * this screen.
     */
    public static MainFragmentActivity intence;
    private TabSwitcher tabSwitcher;
    private RadioButton findCar;
    private RadioButton rb_home;
    private RadioButton rb_mall;
    /**
     * The fragment switchContent last made visible; it is hidden before another is shown. After a
     * recreation it starts as null, because init only sets it when savedInstanceState is null, so
     * the first switch then hides nothing.
     */
    private Fragment mCurrentFragment;
    /**
     * The five guide steps are kept as fields so that each step's callback, which is created later
     * inside the previous callback, can dismiss the step it belongs to.
     */
    private MaskingDialogFragment1 maskingDialogFragment1;
    private MaskingDialogFragment2 maskingDialogFragment2;
    private MaskingDialogFragment3 maskingDialogFragment3;
    private MaskingDialogFragment4 maskingDialogFragment4;
    private MaskingDialogFragment5 maskingDialogFragment5;
    private AdvertisementShowDialog AdvertisementShowDialog;
    private double lat;
    private double lon;
    private VersionInfo mVersionInfo;
    private String mIsForceUpdate;
    private String ylgjVerDesc;
    /**
     * Bound by ButterKnife.bind in onCreate, so it can only be used after that call.
     * deliveryInterface checks it before selecting the publish tab.
     */
    @BindView(R.id.rb_publish)
    RadioButton rbPublish;
    /**
     * The non-cancelable loading dialog built by initDialog. deliveryInterface shows it, and both
     * deliveryInterface and certificationNotPassedDialog's onComplete dismiss it.
     */
    private MaterialDialog mDialog;
    private ApolloBinder mApolloBinder;

    /**
     * Called with scene data when the app is opened through a link. A non-empty "cyzId" parameter
     * opens the driver introduction in "MODE_CAR_TEAM" mode 2000 ms later, posted on a Handler for
     * the calling thread's looper. A null scene or an empty id does nothing.
     */
    @Override
    public void onReturnSceneData(Scene scene) {
        if (scene == null) return;
        final String cyzId = (String) scene.params.get("cyzId");
        if (!TextUtils.isEmpty(cyzId)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SRouter.nav(new DriverIntroduceRoute("MODE_CAR_TEAM", cyzId));
                }
            },2000);
        }
    }


    public static void startAction(Activity act) {
        Intent intent = new Intent(act, MainFragmentActivity.class);
        act.startActivity(intent);
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * The order here matters. ButterKnife must bind rbPublish before its listener is set. Apollo
     * must bind before any event this screen receives can arrive. initDialog must build mDialog
     * before the requests that dismiss it can complete.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fract_main);
        ButterKnife.bind(this);
        mApolloBinder = Apollo.bind(this);
        // A tap on the publish button only emits the "start_pulish_goods" event. Tab selection for
        // rb_publish goes through beforeTabChanged and afterTabChanged.
        rbPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Apollo.emit("start_pulish_goods");
            }
        });
        initDialog();
        // init creates tabSwitcher through initTabs, so it must run before initMall, which calls
        // tabSwitcher.checked.
        init(savedInstanceState);
        initiflytekCoLtd();
        initMall();
        getUpgrade();
        commercialVoucherDialog();
        requestGuide();
        intence = this;
        // The agreement dialog is shown on every creation until the "SHOW_AGREE_NOTICE" preference
        // reads true. That flag is not written in this class.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("SHOW_AGREE_NOTICE", false)) {
            AgreeDialogFragment.newInstance().show(getSupportFragmentManager(), AgreeDialogFragment.TAG);
        }
        // Asks the background service to fetch the splash advert. This runs on every creation of
        // this screen, including recreations.
        BackgroundService.INSTANCE.handleActionDownloadSplashAdvert();
    }

    /**
     * 先选中商城标签，再切回首页
     */
    private void initMall() {
        // When these checks reach afterTabChanged, the first one adds MallWrapperFragment under
        // its tag and calls intentActivity("0") if its static instance is set. The second one
        // hides it and shows the home fragment, so the mall fragment stays added behind home.
        tabSwitcher.checked(R.id.rb_mall);
        tabSwitcher.checked(R.id.rb_home);
    }

    /**
     * Built as non-cancelable, so the back button cannot close it while a delayed step such as
     * deliveryInterface is running.
     */
    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(this);
        mDialog.setCancelable(false);
    }

    /**
     * The last start-up prompt. The advert dialog is shown unless the "show_advert_dialog"
     * preference is true. The default is false, and this method does not write the flag.
     */
    private void checkIfShowAdvertDialog() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean showAdvertDialog = preferences.getBoolean("show_advert_dialog", false);
        if (showAdvertDialog) return;
        AdvertDialogFragment.newInstance().show(getSupportFragmentManager(), AdvertDialogFragment.TAG);
    }

    /**
     * All five permissions are requested together. RxPermissions emits one Boolean, which is true
     * only if every permission is granted. Below Jelly Bean nothing is requested, so checkUpdate
     * never runs from here. Errors from the request are ignored.
     */
    @SuppressLint("CheckResult")
    private void requestDynamicPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rxPermissions
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean b) throws Exception {
                            handleGranted(b);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                        }
                    });
        }
    }

    /**
     * A denial shows a dialog that sends the user to the app's system settings when the callback
     * reports which == 1. Only a full grant goes on to checkUpdate.
     */
    private void handleGranted(boolean isGranted) {
        if (!isGranted) {
            OrderStateSettings.createDialog(this,
                    "权限请求",
                    "您必须给与我们相应的服务权限，不然软件无法正常运行\n\n" +
                            "设置->应用管理->运力管家->权限->开启所有权限\n\n" +
                            "点击确认前往",
                    new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(@android.support.annotation.NonNull MaterialDialog dialog, int which) {
                            if (which == 1)
                                AppUtils.launchAppDetailsSettings();
                        }
                    }).show();
        } else {
            checkUpdate();
        }
    }

    /**
     * Prepares the download progress dialog and the APK file name used later by downFile and
     * installApk.
     */
    private void checkUpdate() {
        initUpdateVariable();
        initDownloadAdvert();
    }

    /**
     * Shows a five-step guide while the "guide" parameter is still 0, which is also its default.
     * In each step, pos == 0 moves on to the next step, and any other pos stores guide = 1 and
     * dismisses that step; the last step stores 1 on any pos. For example, pos 0 on steps 1 and 2
     * and then pos 2 on step 3 stores 1, dismisses step 3 and never creates steps 4 and 5. After
     * that the guide does not appear again.
     */
    private void requestGuide() {
        Object obj = SharedPreferencesUtils.getParam(MainFragmentActivity
                .this, "guide", 0);
        if (obj != null && obj.equals(0)) {
            maskingDialogFragment1 = new MaskingDialogFragment1();
            maskingDialogFragment1.setOnBack(new MaskingDialogFragment1.OnDeptCallBack() {
                @Override
                public void onCallBack(int pos) {
                    if (pos == 0) {
                        maskingDialogFragment1.dismiss();
                        maskingDialogFragment2 = new MaskingDialogFragment2();
                        // showFragmentAllowStateLoss only schedules the transaction, so the
                        // setOnBack call that follows still runs before the new step is displayed.
                        showFragmentAllowStateLoss(maskingDialogFragment2);
                        maskingDialogFragment2.setOnBack(new MaskingDialogFragment2.OnDeptCallBack() {
                            @Override
                            public void onCallBack(int pos) {
                                if (pos == 0) {
                                    maskingDialogFragment2.dismiss();
                                    maskingDialogFragment3 = new MaskingDialogFragment3();
                                    showFragmentAllowStateLoss(maskingDialogFragment3);
                                    maskingDialogFragment3.setOnBack(new MaskingDialogFragment3.OnDeptCallBack() {
                                        @Override
                                        public void onCallBack(int pos) {
                                            if (pos == 0) {
                                                maskingDialogFragment3.dismiss();
                                                maskingDialogFragment4 = new MaskingDialogFragment4();
                                                showFragmentAllowStateLoss(maskingDialogFragment4);
                                                maskingDialogFragment4.setOnBack(new MaskingDialogFragment4.OnDeptCallBack() {
                                                    @Override
                                                    public void onCallBack(int pos) {
                                                        if (pos == 0) {
                                                            maskingDialogFragment4.dismiss();
                                                            maskingDialogFragment5 = new MaskingDialogFragment5();
                                                            showFragmentAllowStateLoss(maskingDialogFragment5);
                                                            maskingDialogFragment5.setOnBack(new MaskingDialogFragment5.OnDeptCallBack() {
                                                                @Override
                                                                public void onCallBack(int pos) {
                                                                    SharedPreferencesUtils.setParam(MainFragmentActivity
                                                                            .this, "guide", 1);
                                                                    maskingDialogFragment5.dismiss();
                                                                }
                                                            });
                                                        } else {
                                                            SharedPreferencesUtils.setParam(MainFragmentActivity
                                                                    .this, "guide", 1);
                                                            maskingDialogFragment4.dismiss();
                                                        }
                                                    }
                                                });
                                            } else {
                                                SharedPreferencesUtils.setParam(MainFragmentActivity
                                                        .this, "guide", 1);
                                                maskingDialogFragment3.dismiss();
                                            }
                                        }
                                    });
                                } else {
                                    SharedPreferencesUtils.setParam(MainFragmentActivity
                                            .this, "guide", 1);
                                    maskingDialogFragment2.dismiss();
                                }
                            }
                        });
                    } else {
                        SharedPreferencesUtils.setParam(MainFragmentActivity
                                .this, "guide", 1);
                        maskingDialogFragment1.dismiss();
                    }
                }
            });
            showFragmentAllowStateLoss(maskingDialogFragment1);
        }
    }

    /**
     * 商业险弹框
     * */
    private void commercialVoucherDialog(){
        // The first start-up prompt. A blank invoicePopup counts as "0". The value "1" shows the
        // insurance dialog, and certificationNotPassedDialog then runs when the
        // "home_page_commercial_voucher_dialog_close" event arrives. Any other value, or a network
        // error after a toast, goes straight to the certification step.
        bind(getDataLayer().getFreightDataSource().getCPCNorInsuranceIsShow())
                .subscribe(new Observer<CPCNorInsuranceIsShowResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CPCNorInsuranceIsShowResult cpcNorInsuranceIsShowResult) {
                        String invoicePopup = cpcNorInsuranceIsShowResult.getInvoicePopup();
                        invoicePopup = TextUtils.isEmpty(invoicePopup) ? "0" : invoicePopup;
                        if ("1".equals(invoicePopup)) {
                            new AdvertisementShowDialog().show(getSupportFragmentManager(), null);
                        }else{
                            certificationNotPassedDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("请检查您的网络");
                        certificationNotPassedDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The second start-up prompt, reached directly or through the close event. Without a user id
     * it skips to the advert check. With response state "0", the user data is saved and the
     * account state is cached in App. Account states "0" and "1" show the certification dialog,
     * "4" also shows a rejection toast, and any other state, including a null one turned into
     * "null", goes to the advert check. A response state other than "0" shows the server message
     * and ends the chain there.
     */
    @Receive("home_page_commercial_voucher_dialog_close")
    public void certificationNotPassedDialog(){
        String uid = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(uid)) {
            checkIfShowAdvertDialog();
            return;
        }
        bind(getDataLayer().getFreightDataSource().getUserinfo(uid))
                .subscribe(new SimpleNextObserver<UserInfoResultBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfoResultBean userInfoResultBean) {
                        if (userInfoResultBean == null) return;
                        if ("0".equals(userInfoResultBean.getState())) {
                            userInfoResultBean.getData().saveUnique();
                            String fbzType = userInfoResultBean.getData().getFbzType();
                            String unTags = userInfoResultBean.getData().getState() + "";
                            App.Companion.getInstance().setUserState(unTags);
                            if ("0".equals(unTags) || "1".equals(unTags)) {
                                CertificationNotPassedDialog.newInstance(fbzType).show(getSupportFragmentManager(), null);
                            } else if ("4".equals(unTags)) {
                                ToastUtil.show("您之前认证的资料未能通过审核,请修改后再次提交!");
                                CertificationNotPassedDialog.newInstance(fbzType).show(getSupportFragmentManager(), null);
                            } else {
                                checkIfShowAdvertDialog();
                            }
                        } else {
                            ToastUtil.show(userInfoResultBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        checkIfShowAdvertDialog();
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Fired when the certification dialog is closed; it continues the start-up chain with the
     * advert check.
     */
    @Receive("home_page_unverified_dialog_close")
    public void unverifiedDialogClose(){
        checkIfShowAdvertDialog();
    }

    /**
     * Adds the dialog fragment with no container, tagged with this activity's simple class name,
     * so every guide step shares that tag. commitAllowingStateLoss avoids an exception if a step
     * callback runs after the state has been saved.
     */
    private void showFragmentAllowStateLoss(DialogFragment df) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(df, getClass().getSimpleName());
        ft.commitAllowingStateLoss();
    }

    private void init(Bundle savedInstanceState) {
        // The views are looked up before initTabs so that the tab radio buttons exist when the
        // TabSwitcher is initialised.
        findCar = findViewById(R.id.rb_find_car);
        rb_home = findViewById(R.id.rb_home);
        rb_mall = findViewById(R.id.rb_mall);
        initTabs();
        // Only the first creation adds the home fragment, under the home tab's tag. After a
        // recreation the fragment manager restores what was added before.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            mHomeFragment = new FindCarFragment();
            ft.add(R.id.fl_container, mHomeFragment, FragmentTab.HOME.getTag());
            ft.commitNowAllowingStateLoss();
            mCurrentFragment = mHomeFragment;
        }
        // Both calls run on every creation, including recreations. The permission result decides
        // whether checkUpdate runs.
        getUserInfo();
        requestDynamicPermission();
    }

    /**
     * Refreshes the locally saved user data when the response state is "0". The stored user id is
     * passed on even if it is empty, and errors are ignored.
     */
    private void getUserInfo(){
        String uid = ConfigUser.getInstance().getUserId();
        bind(getDataLayer().getFreightDataSource().getUserinfo(uid))
                .subscribe(new SimpleNextObserver<UserInfoResultBean>() {
                    @Override
                    public void onNext(UserInfoResultBean userInfoResultBean) {
                        if ("0".equals(userInfoResultBean.getState())) {
                            userInfoResultBean.getData().saveUnique();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Registers this activity as the listener, so every tab change passes through beforeTabChanged
     * and afterTabChanged.
     */
    private void initTabs() {
        tabSwitcher = new TabSwitcher();
        tabSwitcher.init(this, R.id.rb_home, R.id.rb_find_car, R.id.rb_publish, R.id.rb_mall, R.id.rb_mine);
        tabSwitcher.setListener(this);
    }

    /**
     * Looks up the tab's fragment by its tag and returns at once if that fragment is already
     * current. Otherwise a missing fragment is created through its no-argument constructor and
     * added. The current fragment is hidden, the target is shown if hidden, and commitNow applies
     * all of this before mCurrentFragment is updated. For example, if home is current and "mine"
     * is opened for the first time, MineFragment2 is added and home is hidden; going back to home
     * later finds it hidden and shows it.
     */
    private void switchContent(FragmentTab tab) {
        Fragment tagetFmt = getSupportFragmentManager().findFragmentByTag(tab.getTag());
        if (tagetFmt != null) {
            if (tagetFmt == mCurrentFragment) return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (tagetFmt == null) {
            try {
                tagetFmt = (Fragment) tab.getCls().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ft.add(R.id.fl_container, tagetFmt, tab.getTag());
        }
        if (mCurrentFragment != null && mCurrentFragment.isAdded()) ft.hide(mCurrentFragment);
        if (tagetFmt != null && tagetFmt.isHidden()) ft.show(tagetFmt);
        ft.commitNow();
        mCurrentFragment = tagetFmt;
    }

    /**
     * Each tab's tag is also its fragment manager tag, so switchContent finds fragments again,
     * including the home fragment that init adds under HOME's tag. The class is instantiated by
     * reflection and needs a public no-argument constructor.
     */
    private enum FragmentTab {
        HOME(FindCarFragment.TAG, FindCarFragment.class),
        FIND(ShipOrderTabFragment.TAG, ShipOrderTabFragment.class),
        MALL(MallWrapperFragment.TAG, MallWrapperFragment.class),
        MINE(MineFragment2.TAG, MineFragment2.class),
        SEND(SendGoodsFragment.TAG, SendGoodsFragment.class);

        FragmentTab(String tag, Class cls) {
            this.tag = tag;
            this.cls = cls;
        }

        private String tag;
        private Class cls;

        public String getTag() {
            return tag;
        }

        public Class getCls() {
            return cls;
        }
    }

    /**
     * Switches to FIND before checking the find-car button. If that check reaches afterTabChanged,
     * switchContent returns early because FIND is already the current fragment.
     */
    @Receive("CHANGE_CAR_LIST_VIEW")
    public void changeView() {
        switchContent(FragmentTab.FIND);
        findCar.setChecked(true);
    }

    /**
     * Sends a JSON request through the shared Volley queue and forwards the response to the
     * callback if there is one. The retry policy allows one retry with a backoff multiplier of
     * 1.0: the first attempt waits 60,000 ms and the retry waits 60,000 + 60,000 × 1.0 = 120,000
     * ms. The tag lets callers cancel the request through the queue.
     */
    public void jsonRequest(int method, String url, JSONObject requestParam, Object tag, final RequestCallback
            requestCallback) {
        if (mRequestQueue == null) {
            mRequestQueue = SingletonRequestQueue.getInstance(this);
        }
        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(method, url,
                requestParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (requestCallback != null) {
                    requestCallback.onRequestSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                handleRequestError(error, requestCallback);
            }
        });
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                1, 1.0f));
        jsonObjRequest.setTag(tag);
        mRequestQueue.add(jsonObjRequest);
    }

    /**
     * The order of the checks matters: in Volley, NoConnectionError is a subclass of NetworkError,
     * so it is tested before the combined branch to keep the code ERROR_NO_CONNECTION. Unmatched
     * errors pass on error.getMessage(), which may be null. A null callback means nothing is
     * reported.
     */
    private void handleRequestError(VolleyError error, RequestCallback
            requestCallback) {

        if (requestCallback != null) {
            if (error instanceof TimeoutError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_TIMEOUT,
                        getString(R.string.requesterror_timeout));

            } else if (error instanceof ParseError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_PARSE_RESPONSE,
                        getString(R.string.requesterror_pasererror));
            } else if (error instanceof NoConnectionError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_NO_CONNECTION,
                        getString(R.string.requesterror_noconnection));
            } else if (error instanceof ServerError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_SERVER,
                        getString(R.string.requesterror_servererror));
            } else if (error instanceof AuthFailureError || error instanceof NetworkError) {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, getString(R.string.requesterror_other));
            } else {
                requestCallback.onRequestFailed(RequestCallback.ERROR_OTHER, error.getMessage());
            }

        }
    }

    /**
     * Failure codes from 0 to 4, delivered with a message through onRequestFailed.
     * onRequestSuccess receives the JSONObject response typed as Object.
     */
    protected interface RequestCallback {
        int ERROR_TIMEOUT = 0;
        int ERROR_PARSE_RESPONSE = 1;
        int ERROR_NO_CONNECTION = 2;
        int ERROR_SERVER = 3;
        int ERROR_OTHER = 4;

        void onRequestFailed(int errorCode, String errorMessage);

        void onRequestSuccess(Object object);
    }

    @Override
    public void afterTabChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) return;
        switch (button.getId()) {
            case R.id.rb_home:
                switchContent(FragmentTab.HOME);
                break;
            case R.id.rb_find_car:
                switchContent(FragmentTab.FIND);
                break;
            case R.id.rb_publish:
                switchContent(FragmentTab.SEND);
                break;
            case R.id.rb_mall:
                switchContent(FragmentTab.MALL);
                if (MallWrapperFragment.intence != null) {
                    MallWrapperFragment.intence.intentActivity("0");
                }
                break;
            case R.id.rb_mine:
                switchContent(FragmentTab.MINE);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean beforeTabChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.rb_publish:
                String str = ConfigUser.getInstance().getUserId();
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.show("您还未登录");
                    login();
                    return true;
                }
                useStateShowDialog();
                return false;
            default:
                break;
        }
        return false;
    }

    /**
     * Asks the server whether this user may publish. If not, the cached account state chooses the
     * prompt: "0" or "1" offers to complete the profile (which == 1 opens chooseType), "2" shows
     * the authentication-in-progress dialog and "4" shows the incomplete-data dialog. If
     * publishing is allowed, the publish route opens unless ClickUtils reports a fast click.
     * Errors are ignored.
     */
    public void useStateShowDialog() {
        JudgeIfCanDeliveryBody bean = new JudgeIfCanDeliveryBody();
        bean.setFbzId(ConfigUser.getInstance().getUserId());
        bind(getDataLayer().getFreightDataSource().judgeIfCanDelivery(bean))
                .subscribe(new io.reactivex.Observer<JudgeIfCanDeliveryPayload>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JudgeIfCanDeliveryPayload judgeIfCanDeliveryPayload) {
                        if (!judgeIfCanDeliveryPayload.isData()) {
                            // The state read here is the one cached by
                            // certificationNotPassedDialog, so it reflects the last user-info
                            // response that method handled.
                            String usState = ((App) MainFragmentActivity.this.getApplication()).getUserState();
                            if ("0".equals(usState) || "1".equals(usState)) {
                                OrderStateSettings.createDialog(MainFragmentActivity.this,
                                        "提示",
                                        "您尚未完善您的资料",
                                        "暂不完善",
                                        "立即完善",
                                        new OrderStateSettings.DialogCallback() {
                                            @Override
                                            public void onPositive(@android.support.annotation.NonNull MaterialDialog dialog, int which) {
                                                if (which == 1)
                                                    chooseType();
                                            }
                                        }).show();
                            }
                            if ("2".equals(usState)) {
                                new SweetAlertDialogUtils().inAuthenticationShow(MainFragmentActivity.this);
                            } else if ("4".equals(usState) || "4".equals(usState)) {
                                new SweetAlertDialogUtils().incompleteDataShow(MainFragmentActivity.this, getSupportFragmentManager());
                            }
                        } else {
                            if (ClickUtils.isFastClick())
                                return;
                            SRouter.nav(new PublishRouterPath());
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
     * Shows the type selection dialog used when the profile still needs to be completed.
     */
    public void chooseType() {
        new SelectiveTypeDialogFragment().show(getSupportFragmentManager(), null);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha. Values below 1 dim the activity, for example while a
        // popup is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity with backgroundAlpha(1f) when the popup it is attached to is
     * dismissed, undoing any earlier dimming.
     */
    public class mypoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);

        }
    }

    /**
     * The dialog is determinate and horizontal and keeps the default maximum of 100, which matches
     * the percentage set in downloadProgress. A null number format hides the count text, so only
     * the bar and percentage remain.
     */
    private void initUpdateVariable() {
        mMainHandler = new Handler();
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setProgressNumberFormat(null);
        mProgressDialog.setIndeterminate(false);
        mAppNamestr = "ylgj_update.apk";
    }

    /**
     * Checks for an upgrade 2 seconds after the request is subscribed. The server's version name,
     * with its dots removed, is compared as an integer with the installed version code. For
     * example, "2.3.1" becomes 231, and the dialog appears only if the installed code is below
     * 231. A missing update block does nothing, and errors are ignored.
     */
    @SuppressLint("CheckResult")
    private void getUpgrade() {
        bind(getDataLayer().getFreightDataSource().getUpgrade()
                .delay(2000, TimeUnit.MILLISECONDS))
                .subscribe(new CommonSubscriber(new Callback<UpgradeData>() {
                    @Override
                    public void onNext(UpgradeData upgradeData) {
                        if (TextUtils.equals(upgradeData.getState(), "0")) {
                            boolean forceUpdate = upgradeData.isForce_update();
                            UpgradeData.UpdateBean update = upgradeData.getUpdate();
                            if (update == null)
                                return;
                            int parseInt = Integer.parseInt(update.getVersionName()
                                    .replace(".", ""));
                            int appVersionCode = AppUtils.getAppVersionCode();
                            if (parseInt > appVersionCode)
                                showUpgradeDialog(forceUpdate, update);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * A forced update cannot be cancelled or dismissed by touching outside, and its cancel button
     * finishes this activity. A normal update can be cancelled with the back button. Confirming
     * requests storage permissions and downloads only if both are granted; otherwise a warning
     * offers the app's system settings.
     */
    private void showUpgradeDialog(boolean forceUpdate, final UpgradeData.UpdateBean updateBean) {
        String title = MessageFormat.format("发现新版本:V{0}", updateBean.getVersionName());
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(title);
        String hint_str = "";
        if (forceUpdate) {
            hint_str = "该版本为强制更新版本,请您尽快升级,有重大改变。";
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    finish();
                }
            });
        } else {
            hint_str = "该版本为普通版本更新";
            sweetAlertDialog.setCancelable(true);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog1) {
                    sweetAlertDialog1.dismissWithAnimation();
                    sweetAlertDialog.dismiss();
                }
            });
        }
        sweetAlertDialog.setContentText(MessageFormat.format("{0}\n{1}", hint_str, updateBean.getVersionDesc()));
        sweetAlertDialog.setCancelText("暂不更新");
        sweetAlertDialog.setConfirmText("立即更新");
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                bind(new RxPermissions(MainFragmentActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    downFile(updateBean.getUrl());
                                }else {
                                    SweetDailogUtil.showWarning(MainFragmentActivity.this, "该功能需要文件读写权限，请前往应用设置页面打开该权限！", "取消", "立即前往",
                                            new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    AppUtils.launchAppDetailsSettings();
                                                }

                                            }
                                    );
                                }
                            }

                        });
            }
        });
        sweetAlertDialog.show();

    }

    /**
     * 下载apk文件
     */
    private void downFile(String url) {
        // mProgressDialog and mAppNamestr are created in initUpdateVariable, which normally runs
        // after the startup permissions are granted, and here if it has not run yet.
        if (mProgressDialog == null) {
            initUpdateVariable();
        }
        // The progress dialog stays on screen until the download succeeds or fails.
        mProgressDialog.setTitle("正在下载");
        mProgressDialog.setMessage("请稍候...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Downloads into the root of external storage under mAppNamestr, which is the same name
        // installApk reads. The URL is used as the OkGo tag, so it can also be used to cancel the
        // download.
        OkGo.<File>get(url).tag(url).execute(new FileCallback(Environment.getExternalStorageDirectory().getPath(),
                mAppNamestr) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<File> response) {
                mProgressDialog.dismiss();
                ToastUtils.show("下载异常,请退出后重新下载");
                super.onError(response);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<File> response) {
                // On success the dialog is dismissed here, before the install starts.
                mProgressDialog.dismiss();
                installApk();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void downloadProgress(Progress progress) {
                // Progress arrives as a fraction from 0 to 1. For example, 0.375 × 100 is cast to
                // 37.
                mProgressDialog.setProgress((int) (progress.fraction * 100));
                super.downloadProgress(progress);
            }
        });
    }

    /**
     * 安装下载好的apk
     */
    void installApk() {
        // Installs only if the file exists and hasSameSignature accepts it. A rejected file is
        // deleted and a toast asks the user to download again. Before the install, the file mode
        // is changed with chmod.
        File appFile = new File(Environment.getExternalStorageDirectory(), mAppNamestr);
        if (!appFile.exists())
            return;
        if (!hasSameSignature(appFile)) {
            appFile.delete();
            ToastUtils.show("下载异常,请退出后重新下载");
            return;
        }
        setFileCanReadAndWrite(appFile.getAbsolutePath());

        AppUtils.installApp(appFile);
    }

    /**
     * 校验安装包与当前应用的包名和签名一致
     */
    private boolean hasSameSignature(File apkFile) {
        // Returns true only when the archive parses, its package name equals this app's package
        // name, it has at least one signature, and its signature array equals the installed app's
        // array element by element. Any exception returns false.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && installedInfo.signatures != null
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 修改文件为可读写
     */
    private void setFileCanReadAndWrite(String filePath) {
        // Runs chmod 644, which gives the owner read and write access and everyone else read
        // access. builder.start() returns without waiting for chmod to finish, and a failure to
        // start is only printed.
        String[] args = new String[3];
        args[0] = "chmod";
        args[1] = "644";
        args[2] = filePath;
        ProcessBuilder builder = new ProcessBuilder(args);
        try {
            builder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the mall fragment's tagMall each time the screen resumes: "1" checks the home tab, "2"
     * checks the mall tab, and any other value leaves the current tab as it is.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MallWrapperFragment.intence.tagMall.equals("1")) {
            rb_home.setChecked(true);
        } else if (MallWrapperFragment.intence.tagMall.equals("2")) {
            rb_mall.setChecked(true);
        }
    }


    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * A second back press within 2000 ms moves the task to the background instead of finishing the
     * activity. For example, a press at 10,000 ms shows the hint, and a press at 11,500 ms (1,500
     * ≤ 2000) moves the task back.
     */
    public void exit() {
        //退出程序操作
        long curTime = System.currentTimeMillis();

        if (curTime - exitTime > 2000) {
            ToastUtil.show(MainFragmentActivity.this, "再按一次退出程序");
            exitTime = curTime;
        } else {
            moveTaskToBack(true);
        }
    }

    /**
     * Shows the loading dialog for a 500 ms countdown, then dismisses it and checks the publish
     * tab through tabSwitcher, unless that tab is already checked.
     */
    @Receive("the_delivery_interface")
    public void deliveryInterface() {
        mDialog.show();
        bind(RxUtils.countDownMillisecond(500))
                .subscribeWith(new ResourceObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                        if (!rbPublish.isChecked())
                            tabSwitcher.checked(R.id.rb_publish);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unbound first: a start-up prompt closing with the screen must not open the next one.
        if (mApolloBinder != null) {
            mApolloBinder.unbind();
        }
        // mTts is null only if initiflytekCoLtd never ran. Speech is stopped before the
        // synthesizer is destroyed.
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        super.onDestroy();
    }


    //以下为讯飞语音合成配置
    private SpeechSynthesizer mTts;
    /**
     * Passed to SpeechUtility.createUtility as the SpeechConstant.APPID parameter.
     */
    private final String appId = "YOUR_IFLYTEK_APP_ID";
    /**
     * Set to true by the buffer, begin, resume and progress callbacks, and reset to false by
     * onCompleted.
     */
    private boolean isPlaying = false;

    /**
     * The speech utility is created before the synthesizer, and mTts is created only once. The
     * speaking speed is set to 55 and the voice to "xiaoyan".
     */
    private void initiflytekCoLtd() {
        SpeechUtility.createUtility(MainFragmentActivity.this, SpeechConstant.APPID + "=" + appId);

        if (mTts == null) {
            createSynthesizer();
        }
        //设置语速
        mTts.setParameter(SpeechConstant.SPEED, "55");
        //设置音量
        mTts.setParameter(SpeechConstant.VOLUME, "tts_volume");
        //设置音调
        mTts.setParameter(SpeechConstant.PITCH, "tts_pitch");
        //设置播音员
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
    }

    /**
     * Checking the mall button lets the tab listener switch the content to the mall fragment.
     */
    public void switchToMallFragment() {
        rb_mall.setChecked(true);
    }

    /**
     * Initialisation reports its result later through onInit, and only a code other than SUCCESS
     * shows a toast.
     */
    private void createSynthesizer() {
        mTts = SpeechSynthesizer.createSynthesizer(MainFragmentActivity.this,
                new InitListener() {

                    @Override
                    public void onInit(int code) {
                        if (code != ErrorCode.SUCCESS) {
                            ToastUtil.show(getString(R.string.voice_initialize_be_defeated));
                        }
                    }
                });

    }

    /**
     * 推送播报声音
     */
    @Receive("push_message_voice")
    public void playTheVoice(String content) {
        // Speaks the push text only while the stored "voice" setting equals OPEN, with this
        // activity receiving the synthesizer callbacks.
        if (SpUtils.INSTANCE.getInt("voice", OPEN) == OPEN) {
            mTts.startSpeaking(content, this);
        }
    }

    /**
     * 打开货源详情
     */
    @Receive("j_push_open_supply_details")
    public void openSupplyDetails(final String supplyId) {
        // Opens the supply detail route for the id carried by the push event.
        SRouter.nav(new SourceDetailRoute(supplyId));
    }

    /**
     * 打开钱包
     */
    @Receive("j_push_open_wallet")
    public void openWallet() {
        // Waits 100 ms before opening the wallet route. Navigation happens in onComplete, so an
        // error from the countdown means the wallet is not opened.
        bind(RxUtils.countDownMillisecond(100))
                .subscribeWith(new ResourceObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        SRouter.nav(new WalletMainRoute());
                    }
                });
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

    }

    /**
     * The synthesizer callbacks only track the isPlaying flag.
     */
    @Override
    public void onBufferProgress(int progress, int beginPos, int endPos, String info) {
        isPlaying = true;
    }

    @Override
    public void onSpeakBegin() {
        isPlaying = true;

    }

    @Override
    public void onSpeakPaused() {
    }

    @Override
    public void onSpeakResumed() {
        isPlaying = true;

    }

    @Override
    public void onSpeakProgress(int progress, int beginPos, int endPos) {
        isPlaying = true;
    }

    @Override
    public void onCompleted(SpeechError speechError) {
        isPlaying = false;
    }

    /**
     * Lets other screens show and hide this activity's loading dialog through the "show" and
     * "hide" events.
     */
    @Receive("show")
    public void show() {
        showLoadingDialog("");
    }

    @Receive("hide")
    public void hide() {
        hideLoadingDialog();
    }

    private void initDownloadAdvert() {
    }

    @android.support.annotation.NonNull
    @Override
    protected String getPageName() {
        return "app首页";
    }
}
