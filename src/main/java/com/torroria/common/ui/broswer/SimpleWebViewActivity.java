/*
 * Shows either a web address or an HTML string in a WebView screen, opened through the
 * /common/simple/webview/path route, with a top bar whose back button steps through page history
 * before it closes the screen. The URL, CONTENT, FIXED_TITLE and TITLE extras are injected into
 * fields, and initView closes the screen at once when both URL and CONTENT are empty. Otherwise it
 * sets up a progress listener and a title listener and then loads the page, which can call the
 * AndroidJS bridge to open a product dialog or start a payment. A pay-success event from ApolloBus
 * runs the page's paySuccess script, and onDestroy destroys the WebView and unregisters from the
 * bus.
 */
package com.torroria.common.ui.broswer;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayType;
import cn.torroria.constants.pay.PayWay;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.mall.library.util.ApolloBus;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.tbmall.library.ui.integral.IntegralWebviewActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lsxiao.apollo.core.annotations.Receive;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.router.SRouter;
import com.scx.base.ui.MVPActivity;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.WebView.NChromeClientListener;
import com.scx.base.widget.WebView.NWebView;
import com.scx.base.widget.WebView.SimpleWebViewListener;
import com.torroria.common.R;
import com.torroria.common.router.PathConstants;
import com.torroria.common.ui.broswer.callback.PageProgressCallBackImpl;
import com.torroria.common.ui.broswer.callback.SimpleNChromeClientListener;

import io.reactivex.functions.Consumer;

@Route(path = "/common/simple/webview/path")
public class SimpleWebViewActivity extends MVPActivity implements PathConstants {
    /**
     * Injected from the route's URL extra; if it is set, it is loaded instead of CONTENT.
     */
    @Autowired(name = "URL")
    String mUrl;
    @Autowired(name = "CONTENT")
    String mContent;
    /**
     * When true, titles reported by the page are ignored, so the toolbar keeps the TITLE text or
     * its own title.
     */
    @Autowired(name = "FIXED_TITLE")
    boolean mFixedTitle;
    @Autowired(name = "TITLE")
    String mTitle;

    @BindView(R.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R.id.web_view)
    NWebView mWebView;
    @BindView(R.id.web_view_progress_bar)
    ProgressBar mProBar;

    /**
     * Created in initWebViewClientListener, and onActivityResult also reads it to pass on file
     * chooser results.
     */
    protected SimpleNChromeClientListener mClientListener;
    protected SimpleWebViewListener mListener;

    /**
     * The close button sits next to back and is shown only while the WebView has history.
     */
    protected View closeParentView;
    protected ImageView ivClose;

    @Override
    protected int setLayoutResId() {
        return R.layout.common_activity_simple_web_view;
    }

    @Override
    protected void initToolbar() {
        // Runs the page's paySuccess() script each time EVENT_PAY_SUCCESS is posted, and ignores
        // errors; onDestroy unregisters from the bus.
        ApolloBus.getDefault().register("EVENT_PAY_SUCCESS", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mWebView.loadUrl("javascript:paySuccess()");
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        // Makes the status bar immersive and pads the toolbar so that it does not sit under the
        // status bar.
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes to the previous web page, and closes the screen only when there is no
                // history.
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Inflated with attachToRoot set to false, because addLeftView attaches it to the toolbar
        // further down.
        closeParentView = LayoutInflater.from(this).inflate(R.layout.common_child_simple_web_view_close_layout, toolbar, false);
        ivClose = closeParentView.findViewById(R.id.topbar_close_iv);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike back, close finishes the screen whatever the history.
                finish();
            }
        });
        toolbar.addLeftView(closeParentView, R.id.topbar_web_close_parent_id);
    }

    @Override
    protected void initView() {
        // With nothing to show, the screen finishes and skips all listener and WebView setup.
        if (StringUtil.isEmpty(mUrl) && StringUtil.isEmpty(mContent)) {
            finish();
            return;
        }
        if (!StringUtil.isEmpty(mTitle)) {
            toolbar.setTitle(mTitle);
        }
        // Both listeners are attached before initWebView starts loading, so they are in place for
        // the first page.
        initWebViewClientListener();
        initNWebViewListener();
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers calls that come after onDestroy has cleared the WebView.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destroy, the field is set to null so that onResume, onPause and onKeyDown, which
        // check for null, leave the WebView alone.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        mContent = null;
        mUrl = null;
        ivClose = null;
        closeParentView = null;
        // Undoes the bus registration made in initToolbar.
        ApolloBus.getDefault().unregister();

    }

    protected void initWebViewClientListener() {
        // Extends the default progress callback, which is created once and cached in
        // mPageProgressCallBack, so that page loads also update the close button and the progress
        // bar.
        mClientListener = new SimpleNChromeClientListener(getHostActivity()) {
            @Override
            public NChromeClientListener.PageProgressCallBack getPageProgressCallBack() {
                // Because the callback is cached, the same instance serves both the client
                // listener and the download listener.
                if (mPageProgressCallBack == null) {
                    mPageProgressCallBack = new PageProgressCallBackImpl(mHost) {

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // History is checked again after each load, so the close button
                            // appears once the user has moved past the first page.
                            addWebViewGoBackListener();
                        }

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            // If the bound bar is null, it is looked up again; if it is still
                            // missing, the progress update is dropped.
                            if (mProBar == null) {
                                mProBar = findViewById(R.id.web_view_progress_bar);
                            }
                            if (mProBar == null) {
                                return;
                            }
                            // At 100 the bar is hidden; below that, it is made visible if hidden
                            // and set to the value, so 40 shows the bar at 40.
                            if (newProgress == 100) {
                                mProBar.setVisibility(View.GONE);
                            } else {
                                if (View.INVISIBLE == mProBar.getVisibility() || View.GONE == mProBar.getVisibility()) {
                                    mProBar.setVisibility(View.VISIBLE);
                                }
                                mProBar.setProgress(newProgress);
                            }
                        }
                    };
                }
                return mPageProgressCallBack;
            }
        };
        mWebView.setWebViewClientListener(mClientListener);
        // The same page progress callback also acts as the download listener.
        mWebView.setDownloadListener(mClientListener.getPageProgressCallBack());
    }

    protected void initNWebViewListener() {
        mListener = new SimpleWebViewListener() {
            @Override
            public void onTitleChange(String title) {
                super.onTitleChange(title);
                // Page titles replace the toolbar title unless FIXED_TITLE was set.
                if (!mFixedTitle) {
                    toolbar.setTitle(title);
                }
            }
        };
        mWebView.setWebViewListener(mListener);
    }

    protected void initWebView() {
        mWebView.setDisplayZoomControls(false);
        mWebView.initHardwareAccelerate(getHostActivity());
        // When both are given, the URL wins; CONTENT is loaded as data only when the URL is empty.
        if (!StringUtil.isEmpty(mUrl)) {
            mWebView.setLoadUrl(mUrl);
        } else if (!StringUtil.isEmpty(mContent)) {
            mWebView.loadData(mContent);
        }
        // Page scripts reach this object as AndroidJS and can call only its methods marked
        // @JavascriptInterface.
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJS");
    }

    private void addWebViewGoBackListener() {
        // Close is hidden while there is no history, because back alone would then close the
        // screen.
        boolean hasHistory = mWebView != null && mWebView.canGoBack();
        ViewUtil.setVisibility(closeParentView, hasHistory);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the client listener's file chooser callback only if that callback exists.
        if (mClientListener != null && mClientListener.getFileChooserCallBack() != null) {
            mClientListener.getFileChooserCallBack().onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The WebView handles key presses first; any press it consumes stops here.
        if (mWebView != null && mWebView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The annotated receiver for EVENT_PAY_SUCCESS, which also runs the page's paySuccess()
     * script.
     */
    @Receive("EVENT_PAY_SUCCESS")
    public void paySuccess() {
        mWebView.loadUrl("javascript:paySuccess()");
    }

    /**
     * Bridge object whose methods page scripts call through AndroidJS.
     */
    public class AndroidJs {
        @JavascriptInterface
        public void showInfoFromJs(String id) {
            Log.d("------id-----", String.valueOf(id));
            // The id is logged, and the product dialog opens only for a non-empty id.
            if (!TextUtils.isEmpty(id)) {
                ProductWrapperDialogFragment.newInstance(id).show(getSupportFragmentManager(), ProductWrapperDialogFragment.TAG);
            }
        }

        @JavascriptInterface
        public void wineExchangeFromJs(String json) {
            // Parses the exchange JSON. A payType of 0 selects WeChat Pay and any other value, for
            // example 1, selects Alipay. It then opens the pay center from the bottom as a mall
            // goods-order payment, with money parsed as a double, so "12.5" becomes 12.5, and the
            // given order id.
            IntegralWebviewActivity.ExchangeInfo info = new Gson().fromJson(json, IntegralWebviewActivity.ExchangeInfo.class);
            PayWay way = info.getPayType() == 0 ? PayWay.WECHAT_PAY : PayWay.ALI_PAY;
            SRouter.navBottomAni(SimpleWebViewActivity.this, new PayCenterMainRoute(new PayModel().setStartPay(true).setMoney(Double.parseDouble(info.getMoney())).
                    setOrderId(info.getOrderId()).setPayFrom(PayFrom.MALL).setPayWay(way).setPayType(PayType.GOODS_ORDER).setPayTypeStr("INTEGRAL_CHANEGE_COSE")));
        }
    }
}
