/*
 * A fragment base that shows a paged list of trucks in a pull-to-refresh RecyclerView, with a
 * state layout switching between loading, empty, error and content, and that also hosts a one-key
 * login flow. Subclasses supply the data through getSourceObservable plus the click handlers and
 * the onInitAdapter hook, while every reload path (first visibility, pull, retry, filter change,
 * sticky refresh event, load-more) goes through fetchContent. fetchContent sets mCurPage before
 * asking for a page, delivers results on the main thread and hands them to renderSuccess or
 * renderError, which replace or append the adapter's data. Login runs from login through the
 * operator auth to onKeylogin on the server and ends in loginSuccess, which saves the user and
 * broadcasts "login_success" on two buses. Rows are bound in Adapter.convert by instanceof against
 * three truck result types, so items of any other type leave their row unfilled.
 */
package com.torroria.ylgj.ui.findtruck;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.mall.library.util.RefreshLayoutUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.apollo.core.annotations.Sticky;
import com.lsxiao.capa.CapaLayout;
import com.scx.base.router.SRouter;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.MoneyUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.hzd.R;
import com.torroria.third.platform.utils.onekeylogin.ILoginResult;
import com.torroria.third.platform.utils.onekeylogin.OneKeyLoginUtils;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.router.InvateCodeRegisterRouter;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.ylgj.adapter.SourceListAdapter;
import com.torroria.ylgj.android.base.BaseViewPagerLazyFragment;
import com.torroria.ylgj.android.findCar.FilterCarActivity;
import com.torroria.ylgj.model.AroundTruckListResult;
import com.torroria.ylgj.model.FavoriteTruckListResult;
import com.torroria.ylgj.model.MyTeamTruckListResult;
import com.torroria.ylgj.ui.CommWebViewActivity;
import com.torroria.ylgj.utils.DateUtil;
import com.torroria.ylgj.utils.ProvincesToStreamlineUtil;
import com.torroria.ylgj.utils.RoundedCornersDialogUtils;
import com.torroria.ylgj.view.DrawableTextView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;

/**
 * T is the row item type; it is passed to getSourceObservable and the adapter, and convert only
 * fills rows for the three truck types it checks.
 */
public abstract class BaseTruckListFragment<T> extends BaseViewPagerLazyFragment {

    @BindView(R.id.iv_address_exchange)
    ImageView ivAddressExchange;

    /**
     * Its state is driven by fetchContent: toLoad before the first non-empty page, then toContent,
     * toEmpty or toError depending on the result.
     */
    @BindView(R.id.state_layout)
    CapaLayout mStateLayout;
    @BindView(R.id.srl_content)
    SwipeRefreshLayout mSrlContent;
    @BindView(R.id.rcv_content)
    RecyclerView mRcvContent;
    @BindView(R.id.tv_start_address)
    DrawableTextView mTvStartAddress;
    @BindView(R.id.tv_arrive_address)
    DrawableTextView mTvArriveAddress;
    /**
     * Changed only through setTvPromptCopywriter, which keeps its visibility in step with whether
     * it has text.
     */
    @BindView(R.id.tv_prompt_copywriter)
    TextView tvPromptCopywriter;

    /**
     * One adapter instance lives for the whole fragment; refreshes swap its list with setNewData
     * and load-more appends with addData, so the RecyclerView never needs a new adapter.
     */
    private Adapter mContentAdapter = new Adapter(getActivity(), new ArrayList<T>());
    /**
     * The three filter fields default to empty, which getUseFilter reads as no filter;
     * onFilterConditionPicked overwrites all three at once.
     */
    private String mCarType = "";
    private String mCarLength = "";
    private String mCarLine = "";
    /**
     * One-based page index, moved by handleCurrentPage before each request and stepped back by
     * renderError when a load-more fails.
     */
    private int mCurPage = 1;
    /**
     * Set true only after a non-empty page arrives and false on any error; while false, a refresh
     * shows the full-screen loading view instead of only the spinner.
     */
    private boolean mIsContentInit = false;
    /**
     * Guards onVisible so the lazy first load happens once; nothing in this class resets it.
     */
    private boolean mIsInit = false;
    /**
     * Posts each task to a Handler on the main Looper; fetchContent wraps it with Schedulers.from
     * so every downstream callback touches views on the UI thread. Being static, one Handler is
     * shared by all instances.
     */
    private static final Executor MAIN_EXECUTOR = new Executor() {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mHandler.post(command);
        }
    };

    public String getCarType() {
        return mCarType;
    }

    public void setCarType(String carType) {
        mCarType = carType;
    }

    public String getCarLength() {
        return mCarLength;
    }

    public void setCarLength(String carLength) {
        mCarLength = carLength;
    }

    public String getCarLine() {
        return mCarLine;
    }

    public void setCarLine(String carLine) {
        mCarLine = carLine;
    }

    /**
     * The text shown is the shortened city name, so getTvStartCity returns that shortened form and
     * not the string passed in here.
     */
    protected void setTvStartCity(String startCity) {
        mTvStartAddress.setText(ProvincesToStreamlineUtil.getSimplificationCity(startCity));
    }

    protected String getTvStartCity() {
        return mTvStartAddress.getText().toString();
    }

    /**
     * A null or empty value both hides the view and clears its text, so no stale prompt is left
     * behind when it is shown again.
     */
    protected void setTvPromptCopywriter(String copywriter) {
        if (TextUtils.isEmpty(copywriter)) {
            tvPromptCopywriter.setVisibility(View.GONE);
            tvPromptCopywriter.setText("");
        } else {
            tvPromptCopywriter.setVisibility(View.VISIBLE);
            tvPromptCopywriter.setText(copywriter);
        }
    }

    /**
     * Despite the parameter name this sets the arrival field; the name is shortened the same way
     * as the start city.
     */
    protected void setTvArriveCity(String startCity) {
        mTvArriveAddress.setText(ProvincesToStreamlineUtil.getSimplificationCity(startCity));
    }

    /**
     * Delivered through the Apollo bus; carLabel is stored as the car line, and the list then
     * reloads from page 1 so the new filter applies to a fresh list and not to appended pages.
     */
    @Receive("filter_condition_picked")
    public void onFilterConditionPicked(FilterCarActivity.FilterCondition condition) {
        mCarLine = condition.carLabel;
        mCarLength = condition.carLength;
        mCarType = condition.carType;
        fetchContent(false);
    }



    /**
     * ButterKnife binds the three address views to these abstract handlers, so each subclass must
     * decide what swapping or picking an address does.
     */
    @OnClick(R.id.iv_address_exchange)
    protected abstract void onAddressExchangeClick();

    @OnClick(R.id.tv_start_address)
    protected abstract void onStartAddressClick();

    @OnClick(R.id.tv_arrive_address)
    protected abstract void onArriveAddressClick();

    /**
     * page is one-based and fetchContent always asks for 10 items; an empty list from a load-more
     * is read as the end of the data.
     */
    protected abstract Observable<List<T>> getSourceObservable(int page, int pageSize);

    protected abstract String getCyzName(T item);

    protected abstract String getPhotoUrl(T item);

    protected abstract String getAccountAge(T item);

    protected abstract String getStateSign(T item);

    protected abstract String getVerifyPercent(T item);

    protected abstract String getStartAddress(T item);

    protected abstract String getEndAddress(T item);

    protected abstract String getSummary(T item);

    protected abstract String getTime(T data);

    protected abstract boolean getIsShowFavorite(T data);

    protected abstract int getState(T data);

    protected abstract String getDistance(T data);

    /**
     * Sent as the payload of the "judge_near_the_car_free" event when a refresh comes back empty,
     * so receivers can tell which list was empty.
     */
    protected abstract String getFragmentName();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_truck_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Runs once the layout is inflated and the views bound, so init can use the bound fields.
        init();
    }

    /**
     * Lazy loading for a ViewPager page: the first time the page becomes visible it loads page 1;
     * later visibility changes do not refetch.
     */
    @Override
    public void onVisible() {

        if (!mIsInit){
            mIsInit=true;
            fetchContent(false);
        }
    }

    @Override
    public void onHidden() {

    }

    /**
     * The adapter is attached and its load-more set up first, so the onInitAdapter hook runs last
     * and sees a fully configured adapter.
     */
    private void init() {

        initRecyclerView();
        initStateLayout();
        initSwipeRefreshLayout();

        onInitAdapter(mContentAdapter);
    }

    protected abstract void onInitAdapter(Adapter mContentAdapter);

    /**
     * The load-more listener asks for the next page through fetchContent(true);
     * disableLoadMoreIfNotFullPage turns load-more off when the first page doesn't fill the
     * screen, so a short list does not fire an extra request.
     */
    private void initRecyclerView() {
        mRcvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRcvContent.setAdapter(mContentAdapter);

        mContentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchContent(true);
            }
        }, mRcvContent);
        mContentAdapter.setEnableLoadMore(true);

        mContentAdapter.disableLoadMoreIfNotFullPage(mRcvContent);
    }

    /**
     * Load-more moves from page 3 to 4, for example, while any refresh resets to 1; fetchContent
     * calls this before building the request, so the request always uses the updated page.
     */
    private void handleCurrentPage(boolean isLoadMore) {

        if (isLoadMore) {
            mCurPage++;
        } else {
            mCurPage = 1;
        }
    }

    /**
     * Shows a loading dialog, configures the one-key login screen with three callbacks, then
     * starts operator auth; the result callback hides the dialog and goes on with the server login
     * or falls back to LoginActivity.
     */
    @Override
    public void login() {

        showLoadingDialog();
        // onClik switches to the regular login screen, onEdit opens the modify-number web page
        // tagged with this device's Android id, and onContact shows the service-phone dialog.
        OneKeyLoginUtils.getInstance().setUiConfig(getContext(), "https://cdn.example/protocol/userProtocol.html", "蓝鲸服务协议", new OneKeyLoginUtils.VerificationLoginListener() {
            @Override
            public void onClik() {
                // 切换其它登陆方式
                Intent intent = new Intent(getContext(), LoginActivity.class);
                intent.setFlags(268435456);
                getContext().startActivity(intent);
            }

            @Override
            public void onEdit() {
                // 修改号码服务
                CommWebViewActivity.enter(getContext(), ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/modifyTel.html?appType=1&mobileCode=" + AppDeviceUtils.getInstance().getAndroidId(getContext()));
            }

            @Override
            public void onContact() {
                RoundedCornersDialogUtils.getInstance().showServicePhone(getActivity());
            }
        });
        OneKeyLoginUtils.getInstance().loginAuth(new ILoginResult() {
            @Override
            public void operatorResult(boolean isSuccess, String code, String token, String msg) {
                hideLoadingDialog();
                // Only the presence of a token decides the path here; isSuccess, code and msg are
                // not read.
                if (!TextUtils.isEmpty(token)) {
                    onKeylogin(token);
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.setFlags(268435456);
                    startActivity(intent);
                    Log.d(getClass().getName(), "未获取到token");
                }
            }
        });

    }

    /**
     * Exchanges the operator token for an account, sending the token, the fixed app type and the
     * device's Android id. A registerState of "1" routes to invite-code registration with the
     * returned phone number; any other state is copied into UseSaveComBean and passed to
     * loginSuccess. A null result, a failed status or null data does nothing.
     */
    private void onKeylogin(String token) {
        OneKeyLoginReq loginReq = new OneKeyLoginReq();
        loginReq.setToken(token);
        loginReq.setAppType("ssdhz");
        loginReq.setMobileCode(AppDeviceUtils.getInstance().getAndroidId(getContext()));
        bind(getDataLayer().getFreightDataSource().onKeyLogin(loginReq)).subscribe(new SimpleObservable<OneKeyLoginResult>() {
            @Override
            public void onNext(OneKeyLoginResult result) {
                if (result != null && result.status() && result.getData() != null) {
                    if ("1".equals(result.getData().getRegisterState())) {//去注册
                        SRouter.nav(new InvateCodeRegisterRouter(result.getData().getTel()));
                    } else {
                        UseSaveComBean comBean = new UseSaveComBean();
                        comBean.setId(result.getData().getId());
                        comBean.setTel(result.getData().getTel());
                        comBean.setToken(result.getData().getToken());
                        comBean.setMsgCount(result.getData().getUnReadMsgCnt());
                        comBean.setRegisterTime(result.getData().getRegisterTime());
                        comBean.setUserType(result.getData().getUsertype());
                        loginSuccess(getContext(), comBean, false);
                    }
                }
            }
        });
    }


    @Override
    protected void loginSuccess(Context context, UseSaveComBean usersComBean, boolean isFirstLogin) {
        // Persists the user first, then records the sign-in with the phone number for analytics.
        saveData(context, usersComBean);//存用户基本信息
        MobclickAgent.onProfileSignIn(usersComBean.getTel());
        // The push alias is the stored user id with hyphens removed, for example "ab-12" becomes
        // "ab12"; when that id is empty the phone number is used instead. The phone number is also
        // the only tag.
        String alias = TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()) ? usersComBean.getTel() : ConfigModuleCommon.getSUser().getUserId().replace("-", "");
        Set<String> tag = new LinkedHashSet<>();
        tag.add(usersComBean.getTel());
        // The callback ignores the outcome, so a failed alias or tag registration does not affect
        // login.
        JPushInterface.setAliasAndTags(context.getApplicationContext(), alias, tag, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
        // Announced on both Apollo and EventBus so listeners on either bus learn of the login.
        Apollo.emit("login_success");
        BaseEvent event = new BaseEvent();
        event.setType("login_success");
        EventBusUtil.post(event);
    }

    /**
     * Writes seven string keys to the private "Decoration" preferences; apply stores them in
     * memory at once and writes to disk in the background.
     */
    private void saveData(Context context, UseSaveComBean comBean) {
        SharedPreferences sp = context.getSharedPreferences("Decoration", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("telephone", comBean.getTel());//手机号
        editor.putString("fbzId", comBean.getId());//userID
        editor.putString("userState", comBean.getUseState());//用户状态
        editor.putString("msgCnt", comBean.getMsgCount());//未读消息
        editor.putString("userType", comBean.getUserType());//用户类型
        editor.putString("registerTime", comBean.getRegisterTime());
        editor.putString("token", comBean.getToken());
        editor.apply();//一次性提交
    }

    /**
     * Sticky with remove set to false: a receiver that registers after the event was emitted still
     * gets it on registering, and the event stays available for others.
     */
    @Receive("refresh_truck_list")
    @Sticky(remove = false)
    public void onEventRefresh() {
        fetchContent(false);
    }

    /**
     * Every reload path comes through here. The page is settled first, and the result is debounced
     * by 200 ms, so a value is passed on only if no newer one follows within that time. Callbacks
     * are then moved to the main thread and routed to renderSuccess or renderError.
     */
    protected void fetchContent(final boolean isLoadMore) {

        handleCurrentPage(isLoadMore);

        Observable<List<T>> o = getSourceObservable(mCurPage, 10);
        bind(o).debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(MAIN_EXECUTOR))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                        // The full-screen loading view appears only before any non-empty page has
                        // been shown and never for load-more, so a refresh over existing rows
                        // keeps them on screen.
                        if (!mIsContentInit && !isLoadMore) {
                            mStateLayout.toLoad();
                        }

                        // state 3: loading
                        mSrlContent.setRefreshing(mStateLayout.getState() == 3 && !isLoadMore);
                    }
                })
                .doOnNext(new Consumer<List<T>>() {
                    @Override
                    public void accept(@NonNull List<T> data) throws Exception {
                        // Runs before the subscriber, so the spinner stops before the new rows are
                        // rendered.
                        mSrlContent.setRefreshing(false);
                    }
                })
                .doAfterNext(new Consumer<List<T>>() {
                    @Override
                    public void accept(@NonNull List<T> data) throws Exception {
                        // doAfterNext runs after renderSuccess, so the flag is set only once the
                        // rows are in the adapter; an empty page leaves it unchanged.
                        if (!data.isEmpty()) {
                            mIsContentInit = true;
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Clearing the flag makes the next refresh show the full-screen loading
                        // view again.
                        mIsContentInit = false;
                    }
                })
                .subscribe(new Consumer<List<T>>() {
                    @Override
                    public void accept(@NonNull List<T> data) throws Exception {

                        renderSuccess(isLoadMore, data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                        renderError(isLoadMore);
                    }
                });
    }

    /**
     * Load-more results are appended and refresh results replace the list; both paths also set the
     * state view.
     */
    private void renderSuccess(boolean isLoadMore, List<T> data) {
        if (isLoadMore) {
            showMore(data);
        } else {
            showLatest(data);
        }
    }

    /**
     * A failed load-more steps the page back, so if page 4 fails mCurPage returns to 3 and the
     * next load-more asks for 4 again. A failed refresh shows the error view, whose click retries
     * page 1.
     */
    private void renderError(boolean isLoadMore) {

        if (isLoadMore) {
            mCurPage--;
            mContentAdapter.loadMoreFail();
        } else {
            mStateLayout.toError();
        }
    }

    /**
     * An empty page calls loadMoreEnd, which stops further load-more requests; otherwise
     * loadMoreComplete lets the next one fire.
     */
    private void showMore(List<T> data) {
        mContentAdapter.addData(data);
        mStateLayout.toContent();
        if (data.isEmpty()) {
            mContentAdapter.loadMoreEnd();
        } else {
            mContentAdapter.loadMoreComplete();
        }
    }

    /**
     * An empty first page emits "judge_near_the_car_free" with this fragment's name before
     * switching to the empty view.
     */
    private void showLatest(List<T> data) {
        mContentAdapter.setNewData(data);
        if (data.isEmpty()) {
            Apollo.emit("judge_near_the_car_free", getFragmentName());
            mStateLayout.toEmpty();
        } else {
            mStateLayout.toContent();
        }
    }

    private void initStateLayout() {
        // The empty view shows a no-matching-trucks message, and both the empty and the error
        // views reload page 1 when tapped.
        TextView tvEmpty = mStateLayout.getEmptyView().findViewById(R.id.capa_tv_empty);
        tvEmpty.setText("没有相关的车源信息");
        mStateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchContent(false);
            }
        });
        mStateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchContent(false);
            }
        });
    }

    /**
     * A pull-to-refresh always restarts from page 1 through fetchContent(false).
     */
    private void initSwipeRefreshLayout() {
        RefreshLayoutUtil.setUp(mSrlContent);
        mSrlContent.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchContent(false);
            }
        });
    }

    /**
     * Null or empty gives ""; otherwise the value is prefixed, for example "3.2km" becomes
     * "距离3.2km".
     */
    String formatDistance(String distance) {

        if (TextUtils.isEmpty(distance)) {
            return "";
        }

        return String.format("距离%s", distance);
    }

    /**
     * Maps null to "", so callers never get null.
     */
    String formatPhotoUrl(String photoUrl) {

        if (TextUtils.isEmpty(photoUrl)) {
            return "";
        }
        return photoUrl;
    }

    String formatCyzName(String cyzName) {

        if (TextUtils.isEmpty(cyzName)) {
            return "";
        }
        return cyzName;
    }

    /**
     * %s on a double uses Double.toString, so ("厢式", 9.6, 18.0) gives "厢式 车长9.6米 载重18.0吨", and
     * whole numbers keep their ".0".
     */
    String formatAddress(String carLengthType, double carLength, double carLoad) {

        return String.format("%s 车长%s米 载重%s吨", carLengthType, carLength, carLoad);
    }

    /**
     * Counts full years from registration to now, with 1 as the minimum: a time three months ago
     * gives 0, raised to "1年", and 2 years 11 months gives "2年". A string that does not match the
     * pattern makes Joda throw IllegalArgumentException.
     */
    String formatYears(String registerTime) {
        DateTime registerDateTime = DateTime.parse(registerTime, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        int yearAcc = Math.max(new Period(registerDateTime, new DateTime()).getYears(), 1);
        return yearAcc + "年";
    }

    /**
     * Both times go through the same second-resolution parse, so the difference is whole seconds.
     * For example 45 s gives "刚刚", 150 s gives "2分钟前定位", 7200 s gives "2小时前定位", 90000 s is 25
     * hours and gives 1 day, and 2592000 s (30 days) or more gives "1个月前定位". A time in the future
     * gives a negative difference, which also falls into "刚刚".
     */
    String getHumanTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String value = "";
        long targetTimeStamp = DateUtil.date2TimeStamp(time, "yyyy-MM-dd HH:mm:ss");
        Log.e("111111111111111", targetTimeStamp + "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowTime = simpleDateFormat.format(new Date());
        long nowTimeStamp = DateUtil.date2TimeStamp(nowTime, "yyyy-MM-dd HH:mm:ss");
        Log.e("111111111111111", targetTimeStamp + "----------" + nowTimeStamp);
        long diff;//时间差

        long targetSeconds = targetTimeStamp / 1000;
        long nowSeconds = nowTimeStamp / 1000;
        diff = nowSeconds - targetSeconds;//秒
        long day, hour, min;
        if (diff < 60) {
            value = "刚刚";
        } else if (60 <= diff && diff < 3600) {
            min = diff / 60;
            value = min + "分钟前定位";
        } else if (3600 <= diff && diff < 24 * 3600) {
            hour = diff / 3600;
            value = hour + "小时前定位";
        } else if (24 * 3600 <= diff && diff < 30 * 24 * 3600) {
            day = diff / 3600;
            day /= 24;
            value = day + "天前定位";
        } else if (diff >= 30 * 24 * 3600) {
            value = "1个月前定位";
        }
        return value;
    }

    /**
     * Returns "1" when the car line is "1" or a length or type is set, else "". For example, line
     * "0" with empty length and type gives "".
     */
    protected String getUseFilter() {
        if ("1".equals(getCarLine()) || !TextUtils.isEmpty(getCarLength()) || !TextUtils.isEmpty(getCarType())) {
            return "1";
        }
        return "";
    }

    /**
     * Returns the state unchanged.
     */
    int formatState(int state) {

        return state;
    }

    /**
     * An inner class, so convert can call the fragment's getActivity for Glide. Each branch casts
     * the item to its concrete truck type and fills the same row views, and an item of any other
     * type leaves the row as it was.
     */
    class Adapter extends SourceListAdapter<T> {

        Adapter(Context context, @Nullable List<T> data) {
            super(context, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, T item) {

            // Null items are skipped, and the row keeps whatever the reused holder already shows.
            if (item == null) {
                return;
            }
            if (item instanceof AroundTruckListResult.Truck) {
                AroundTruckListResult.Truck truck = (AroundTruckListResult.Truck) item;
                AroundTruckListResult.Truck.LineBean lineBean = truck.getLine();
                // If registerTime does not parse, the timestamp stays 0 and the year is taken from
                // the epoch instead.
                String registerTime = truck.getRegisterTime();
                long now = 0;
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = dateFormat.parse(registerTime);
                    now = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                String date = simpleDateFormat.format(new Date(now));
                String todayOf = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                int appTime = Integer.parseInt(todayOf) - Integer.parseInt(date);
                // The location text comes from DateUtil.getHumanTime and not from this fragment's
                // own getHumanTime, with the "定位" suffix added here.
                String myDate = DateUtil.getHumanTime(truck.getLocationTime());

                helper.setText(R.id.tv_start, lineBean.getStartAddress());
                helper.setText(R.id.tv_end, lineBean.getArriveAddress());
                helper.setText(R.id.tv_time, myDate + "定位");
                helper.setText(R.id.tv_driver_name, truck.getName());
                // Only this branch replaces a null distance with "0.0km" and passes the load
                // through MoneyUtil with two places; the other two branches concatenate the raw
                // values.
                helper.setText(R.id.tv_distance, "距离" + (truck.getDistance() == null ? "0.0km" : truck.getDistance()));
                helper.setText(R.id.tv_sign, truck.getStateShow());
                helper.setText(R.id.tv_weight, "载重" + MoneyUtil.formatToStringHalfUp(truck.getCarLoad(), 2) + "吨");
                helper.setText(R.id.tv_car_type, truck.getCarType());
                helper.setText(R.id.tv_car_lenth, "车长" + truck.getVlength() + "米");
                ImageView portrait = helper.getView(R.id.iv_head_portrait);
                // Only state 3 loads the driver's photo through Glide; every other state gets the
                // preview avatar resource.
                if (truck.getState() == 3) {
                    Glide.with(getActivity()).load(truck.getPhotoUrl()).into(portrait);

                } else {
                    portrait.setImageResource(R.drawable.ic_avatar_preview);
                }

            } else if (item instanceof FavoriteTruckListResult.Truck) {
                FavoriteTruckListResult.Truck truck = (FavoriteTruckListResult.Truck) item;
                FavoriteTruckListResult.Truck.LineBean line = truck.getLine();
                String registerTime = truck.getRegisterTime();
                long now = 0;
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = dateFormat.parse(registerTime);
                    now = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                String date = simpleDateFormat.format(new Date(now));
                String todayOf = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                int appTime = Integer.parseInt(todayOf) - Integer.parseInt(date);
                String myDate = DateUtil.getHumanTime(truck.getLocationTime());

                helper.setText(R.id.tv_start, line.getStartAddress());
                helper.setText(R.id.tv_end, line.getArriveAddress());
                helper.setText(R.id.tv_time, myDate + "定位");
                helper.setText(R.id.tv_driver_name, truck.getName());
                helper.setText(R.id.tv_distance, "距离" + truck.getDistance());
                helper.setText(R.id.tv_sign, truck.getStateShow());
                helper.setText(R.id.tv_weight, "载重" + truck.getCarLoad() + "吨");
                helper.setText(R.id.tv_car_type, truck.getCarType());
                helper.setText(R.id.tv_car_lenth, "车长" + truck.getVlength() + "米");
                ImageView portrait = helper.getView(R.id.iv_head_portrait);
                if (truck.getState() == 3) {
                    Glide.with(getActivity()).load(truck.getPhotoUrl()).into(portrait);

                } else {
                    portrait.setImageResource(R.drawable.ic_avatar_preview);
                }
            } else if (item instanceof MyTeamTruckListResult.Truck) {
                MyTeamTruckListResult.Truck truck = (MyTeamTruckListResult.Truck) item;
                MyTeamTruckListResult.Truck.LineBean lineBean = truck.getLine();
                String registerTime = truck.getRegisterTime();
                long now = 0;
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = dateFormat.parse(registerTime);
                    now = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                String date = simpleDateFormat.format(new Date(now));
                String todayOf = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                int appTime = Integer.parseInt(todayOf) - Integer.parseInt(date);
                // The location time is written only when it is present and non-empty, otherwise
                // the field is cleared.
                if (truck.getLocationTime() != null && !truck.getLocationTime().equals("")) {
                    String myDate = DateUtil.getHumanTime(truck.getLocationTime());
                    helper.setText(R.id.tv_time, myDate + "定位");
                } else {
                    helper.setText(R.id.tv_time, "");
                }
                helper.setText(R.id.tv_start, lineBean.getStartAddress());
                helper.setText(R.id.tv_end, lineBean.getArriveAddress());
                helper.setText(R.id.tv_driver_name, truck.getName());
                helper.setText(R.id.tv_distance, "距离" + truck.getDistance());
                helper.setText(R.id.tv_sign, truck.getStateShow());
                helper.setText(R.id.tv_weight, "载重" + truck.getCarLoad() + "吨");
                helper.setText(R.id.tv_car_type, truck.getCarType());
                helper.setText(R.id.tv_car_lenth, "车长" + truck.getVlength() + "米");
                ImageView portrait = helper.getView(R.id.iv_head_portrait);
                // The same photo rule applies here: only state 3 loads the photo, and every other
                // state gets the preview avatar.
                if (truck.getState() == 3) {
                    Glide.with(getActivity()).load(truck.getPhotoUrl()).into(portrait);

                } else {
                    portrait.setImageResource(R.drawable.ic_avatar_preview);
                }

            }

        }

    }
}
