/*
 * Shows a web page in a WebView whose script can ask, through the AndroidJS bridge, to apply for
 * credit. The native side then picks the next screen from the last credit-list result fetched from
 * the server. afterCreate sets up the toolbar and WebView once. onResume refetches the result each
 * time the screen returns and stores it in financialCreditListPayload. applyFromJs reads that
 * field, so a call made before any response has arrived opens the message screen.
 */
package com.torroria.ylgj.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.ActivityFinancialCreditResult;
import com.torroria.ylgj.android.ActivityFinancialCreitMessage;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;

public class TransportActivity extends BaseActivity {

    /**
     * The toolbar id comes from the cn.torroria.wallet R class, not from this app's R.
     */
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id._wv_main)
    WebView mWebView;

    //这个金融所需要的参数的类
    FinancialCreditListPayload financialCreditListPayload;

    @Override
    protected int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initActionBar();
        initWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //这个是判断显示那个页面
        judgeWhichPageJumpTo();
    }

    private void initActionBar() {
        SimpleToolBar.backMode(TransportActivity.this, cn.torroria.wallet.R.id.toolbar, "运输贷");
    }


    // mWebView属性设置
    private void initWebView() {

        // Maps density to zoom: a low-density screen gives CLOSE, a medium one gives MEDIUM, and
        // any other, for example 480 dpi, gives FAR. The switch overwrites the MEDIUM start value
        // in every case.
        int screenDensity = getResources().getDisplayMetrics().densityDpi;
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;
        switch (screenDensity) {
            case DisplayMetrics.DENSITY_LOW:
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            default:
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }

        mWebView.requestFocusFromTouch();
        // 是否支持JavaScript
        mWebView.getSettings().setSupportZoom(false);
        // Page script must be enabled, or the AndroidJS bridge below cannot be called.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 设置支持缩放
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Built-in zoom is turned on, but its on-screen buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);


        // Exposes AndroidJs to page script under the name AndroidJS. Script can call only methods
        // marked @JavascriptInterface.
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJS"); //以AndroidJS为名建立JS的接口

        // The page path is appended directly to the base from getTaxtUrl, so that base must end
        // with a slash.
        mWebView.loadUrl(App.Companion.getInstance().getTaxtUrl()+"ylh-api/page/transport.html");
        // setMixedContentMode exists from API 21. From there on, this HTTPS-or-HTTP mix rule
        // blocks http resources on a secure page.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Each page title the WebView reports replaces the toolbar's centre text.
                toolbar.centerText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
        // Applies the zoom level chosen from the density at the top of this method.
        mWebView.getSettings().setDefaultZoom(zoomDensity);
    }

    /**
     * Inner and non-static, so its method reads the activity's payload field and can start
     * activities from it.
     */
    public class AndroidJs {

        //将被JS调用
        @JavascriptInterface
        public void applyFromJs(String jsonParam) {
            // Routing: a null payload, or a dataType other than 2, opens
            // ActivityFinancialCreitMessage. With dataType 2, applicationState 0 opens the result
            // screen as type 3, and state 1 opens it as type 1 with an approval text. Any other
            // state opens type 2 with the user's order count, payment total and invoiced amount.
            if (financialCreditListPayload != null){
                if (2 == financialCreditListPayload.dataType){
                    //这个是成功的
                    if (0 == financialCreditListPayload.applicationState){
                        //未申请的跳转也
                        Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                        // Type 3 is sent with no message extra, unlike types 1 and 2.
                        intent.putExtra("type",3);
                        startActivity(intent);
                    }else if (1 == financialCreditListPayload.applicationState){
                        //审核通过的页面
                        Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                        intent.putExtra("message","   审核通过，平台将会以电话形式与您进行沟通，请保持通讯畅通，谢谢。");
                        intent.putExtra("type",1);
                        startActivity(intent);
                    }else {
                        //审核不通过返回的结果页面
                        String message = "\n抱歉，你未达到平台信用额度的申请指标，截至到目前你在平台的交易数据为：" + "\n\n\n你已完成的订单总数：\t\t\t"
                                + financialCreditListPayload.orderCount +"单"+"\n\n你累计的交易流水：\t\t\t\t"
                                +financialCreditListPayload.payCount+"元"+"\n\n你在平台的开票金额：\t\t\t"+financialCreditListPayload.amountCount+"元"+"\n";
                        // The three figures are read at call time from the last fetched payload.
                        Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                        intent.putExtra("message",message);
                        intent.putExtra("type",2);
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreitMessage.class);
                    startActivity(intent);
                }
            }else {
                Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreitMessage.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 在跳转页面之前判断跳转到哪个页面,和判断这个页面的内容
     */

    public void judgeWhichPageJumpTo() {
        // The loading dialog is hidden in onNext, onError and onComplete, so it closes on
        // whichever callback comes first.
        showLoadingDialog();
        FinancialCreditListBody financialCreditListBody = new FinancialCreditListBody();
        // Asks for the first page of 10 records with state 1 for the current user.
        financialCreditListBody.userId = ConfigUser.getInstance().getUserId();
        financialCreditListBody.pageNum = 1;
        financialCreditListBody.pageSize = 10;
        financialCreditListBody.state = 1;
        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(financialCreditListBody)).subscribe(new SimpleNextObserver<FinancialCreditListPayload>() {
            @Override
            public void onNext(FinancialCreditListPayload p) {
                hideLoadingDialog();
                // Replaces the previous result on each successful resume. An error leaves the
                // older value, or null, in place.
                financialCreditListPayload = p;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
                Log.e("OkHttp", "----" + e.toString());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoadingDialog();
                Log.e("OkHttp", "----" + "onComplete");
            }
        });
    }

}
