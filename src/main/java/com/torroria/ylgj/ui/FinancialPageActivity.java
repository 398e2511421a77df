/*
 * Shows a financial-services screen with a toolbar, an image banner filled from the freight data
 * source, and entries that lead to a tax-loan web page, a transport-credit flow or an external
 * lender's web page. onCreate binds the views and installs the Glide image loader. afterCreate
 * sets up the toolbar and requests the banner data, and onStart and onStop start and stop the
 * banner's autoplay. The tax entry needs a logged-in user and first sends a statistics record; the
 * transport entry asks the server for the user's credit list and picks the next screen from its
 * dataType. Banner taps reuse these same routes, chosen by marker text inside each advert's
 * httpUrl.
 */
package com.torroria.ylgj.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.ViewUtil;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.app.AppLoginRoute;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.AWebView;
import com.torroria.ylgj.android.ActivityFinancialCreditList;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.AdvertListResult;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.model.StatisticalDataReq;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/finacial_path_page")
public class FinancialPageActivity extends BaseActivity {
    /**
     * Set from the "url" extra of the launching intent when router injection runs for this
     * activity.
     */
    @Autowired(name = "url")
    String url;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.ll_tax_content)
    LinearLayout llTaxContent;
    @BindView(R.id.ll_order_content)
    LinearLayout llOrderContent;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.apply_tax)
    LinearLayout applyTax;
    @BindView(R.id.apply_order)
    LinearLayout applyOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.act_res_finialcial;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        toolbar.backMode(this, "金融服务");
        toolbar.showBackIcon();
        // The toolbar's left text acts as the back control and simply closes this screen.
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getBanner();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initBanner, because initBanner reads the banner field, which is
        // null until ButterKnife assigns it.
        ButterKnife.bind(this);
        initBanner();
    }

    /**
     * One handler serves all three ids. apply_dxm has no field and only gets this click binding.
     */
    @OnClick({R.id.apply_tax, R.id.apply_order, R.id.apply_dxm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_order:

                judgeWhichPageJumpTo();

                break;
            case R.id.apply_tax:
                taxtIntent();
                break;
            // Opens a fixed external loan page in the in-app AWebView, passed through the "link"
            // extra. No login check is made on this path.
            case R.id.apply_dxm://度小满
                Intent intent = new Intent(this, AWebView.class);
                intent.putExtra("link", "https://icash.baidu.com/cloan/operation/activity?CH=huochesijixianshang&fr=EcKgzl7V0&activityName=else&md_exper=");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * An empty user id from ConfigUser counts as not logged in. In that case only a login prompt
     * appears; otherwise a statistics record is sent before the tax page opens.
     */
    private void taxtIntent() {
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            DialogUtil.showDialogTitle(FinancialPageActivity.this, "请先登录", new TorroRiaDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int which) {
                    // Button index 1 is taken as the confirm choice and leads to the login route.
                    // Any other index does nothing here.
                    if (which == 1) {
                        SRouter.nav(new AppLoginRoute());
                    }
                }
            });
        } else {
            statisData();
        }
    }

    /**
     * Records a type "2" statistics event for the AuthUtil user and then opens the tax page. The
     * page opens both on success and on error, so a failed record never blocks the user. The
     * loading dialog is hidden on both paths.
     */
    private void statisData() {
        showLoadingDialog();
        StatisticalDataReq req = new StatisticalDataReq();
        req.setType("2");
        req.setUserId(AuthUtil.getAuthProvider().getUserId());
        bind(getDataLayer().getFreightDataSource().statisticalData(req))
                .subscribe(new SimpleNextObserver<Object>() {
                    @Override
                    public void onNext(Object result) {
                        hideLoadingDialog();
                        intentTax();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadingDialog();
                        intentTax();
                    }
                });
    }

    private void intentTax() {
        Intent intent;
        intent = new Intent(this, AWebView.class);
        // The fixed path is appended with no separator, so the tax base URL from App must already
        // end with a slash for the link to be well formed.
        intent.putExtra("link", App.Companion.getInstance().getTaxtUrl() + "ylh-api/page/taxesLoan.html");
        startActivity(intent);
    }


    //几种情况:
    // 1.dataType 1 接口返回列表
    // 2.其他 跳转去申请运输贷
    public void judgeWhichPageJumpTo() {
        // Asks for the first page of 10 credit entries with state 1 for the current user. Only the
        // response's dataType is read here; the rows themselves are not used.
        FinancialCreditListBody financialCreditListBody = new FinancialCreditListBody();
        financialCreditListBody.userId = ConfigUser.getInstance().getUserId();
        financialCreditListBody.pageNum = 1;
        financialCreditListBody.pageSize = 10;
        financialCreditListBody.state = 1;
        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(financialCreditListBody))
                .subscribe(new SimpleNextObserver<FinancialCreditListPayload>() {
                    @Override
                    public void onNext(FinancialCreditListPayload result) {
                        int dateType = result.dataType;
                        // A dataType of 1 opens ActivityFinancialCreditList. Any other value, for
                        // example 0 or 2, opens TransportActivity to apply.
                        if (1 == dateType) {
                            //dataType=1时 列表
                            Intent intent = new Intent(FinancialPageActivity.this, ActivityFinancialCreditList.class);
                            startActivity(intent);

                        } else {
                            //其他情况跳转去申请运输贷
                            Log.e("OkHttp", "----" + dateType);
                            Intent intent = new Intent(FinancialPageActivity.this, TransportActivity.class);
                            startActivity(intent);

                        }
                    }

                    // On error the failure is only logged and no screen is opened, so the user
                    // stays on this page.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("OkHttp", "----" + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Log.e("OkHttp", "----onComplete");
                    }
                });
    }

    private void getBanner() {
        // Requests the advert list with fixed arguments. The result decides whether the banner is
        // shown at all.
        bind(getDataLayer().getFreightDataSource().getBanner(11, 2, "", 0))
                .subscribe(new SimpleNextObserver<AdvertListResult>() {
                    @Override
                    public void onNext(AdvertListResult result) {
                        // State 0 shows the banner with one image per advert, in server order. Any
                        // other state hides the banner entirely.
                        if (result.getState() == 0) {
                            banner.setVisibility(View.VISIBLE);
                            List<AdvertListResult.DataBean> data = result.getData();
                            ArrayList<String> list = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                list.add(data.get(i).getImgUrl());
                            }
                            banner.setImages(list);
                            Log.e("bannerlist", list.toString());
                            // The listener captures the same data list the images came from, so a
                            // tap on position 2 reads data.get(2).
                            banner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    String httpUrl = data.get(position).getHttpUrl();
                                    if (!TextUtils.isEmpty(httpUrl)) {
                                        // Routing is done by substring: the first marker text
                                        // starts the transport-credit check, the second opens the
                                        // fixed lender page, and any other non-empty httpUrl goes
                                        // through the login-checked tax flow. An empty or null
                                        // httpUrl makes the tap do nothing.
                                        if (httpUrl.contains("运输贷")) {
                                            judgeWhichPageJumpTo();

                                        } else if (httpUrl.contains("度小满信贷")) {
                                            Intent intent = new Intent(FinancialPageActivity.this, AWebView.class);
                                            intent.putExtra("link", "https://icash.baidu.com/cloan/operation/activity?CH=huochesijixianshang&fr=EcKgzl7V0&activityName=else&md_exper=");
                                            startActivity(intent);

                                        } else {
                                            taxtIntent();
                                        }
                                    }

                                }
                            });
                            // start is called after the images and listener are set, so the banner
                            // renders with both in place.
                            banner.start();
                        }else {
                            banner.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void initBanner() {
        ViewUtil.resizeByRatio(banner, 2.5f, 1);
//设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches each image to fill the slot, ignoring its aspect ratio. The
                // path is the image URL string collected in getBanner, and Glide loads it.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(imageView.getContext()).load(path).into(imageView);
            }
        });
    }
}
