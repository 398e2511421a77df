/*
 * Shows a web page given by URL under a toolbar and lets the page sign the user out and restart
 * login through a script bridge. initV reads the "url" extra that enter puts in the intent, wires
 * progress and title listeners into the web view, then loads the page and registers the bridge.
 * Page loads drive a progress bar and show a close button once there is history to go back to. The
 * bridge clears stored session data and starts one-key login, handing any token to the presenter,
 * and onekeyLoginResult routes a one-key result to registration or to saving the login.
 */
package com.torroria.usercenter.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scx.base.router.SRouter;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.WebView.NChromeClientListener;
import com.scx.base.widget.WebView.NWebView;
import com.scx.base.widget.WebView.SimpleWebViewListener;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.ui.broswer.callback.PageProgressCallBackImpl;
import com.torroria.common.ui.broswer.callback.SimpleNChromeClientListener;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.third.platform.config.ConfigUtil;
import com.torroria.third.platform.utils.onekeylogin.ILoginResult;
import com.torroria.third.platform.utils.onekeylogin.OneKeyLoginUtils;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.model.vcode.VeriCodeResult;
import com.torroria.usercenter.router.InvateCodeRegisterRouter;
import com.torroria.usercenter.ui.IPresenter.ILoginContract;
import com.torroria.usercenter.ui.base.MBaseActivity;
import com.torroria.usercenter.ui.presenter.LoginPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;

public class WebViewActivity extends MBaseActivity<ILoginContract.P> implements ILoginContract.V {
    /**
     * Found in initV, and looked up again inside the progress callback if it is still null.
     */
    ProgressBar mProBar;
    NWebView mWebView;
    SimpleToolBar toolbar;
    protected SimpleNChromeClientListener mClientListener;
    protected SimpleWebViewListener mListener;
    /**
     * Page address taken from the "url" intent extra; it is loaded only when non-empty.
     */
    private String mUrl;
    /**
     * A null result is ignored and the screen stays open; any other result ends in finish(),
     * whether or not the login succeeded.
     */
    @Override
    public void onekeyLoginResult(OneKeyLoginResult result) {
        if (result == null) {
            return;
        }
        if (result.status() && result.getData() != null) {
            // Register state "1" sends the phone number to invite-code registration instead of
            // logging in.
            if ("1".equals(result.getData().getRegisterState())) {
                SRouter.nav(new InvateCodeRegisterRouter(result.getData().getTel()));
            } else {
                // Otherwise the returned id, phone, token, unread count, register time and user
                // type are copied into a bean and passed to loginSuccess.
                UseSaveComBean bean = new UseSaveComBean();
                bean.setId(result.getData().getId());
                bean.setTel(result.getData().getTel());
                bean.setToken(result.getData().getToken());
                bean.setMsgCount(result.getData().getUnReadMsgCnt());
                bean.setRegisterTime(result.getData().getRegisterTime());
                bean.setUserType(result.getData().getUsertype());
                loginSuccess(this, bean, false);
            }
        }
        // Also reached when status() is false or data is null, so a failed login closes this
        // screen too.
        finish();
    }

    @Override
    public void veriyResult(VeriCodeResult result) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.act_web_view;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarColor(this, R.color.torroria_primary_color);
    }

    /**
     * Order matters here: the web view must be found before the listener setup methods use it, and
     * mUrl must be read before initWebView loads it.
     */
    @Override
    public void initV() {
        // The presenter is set first so that later getP() calls from the script bridge find it.
        setP(new LoginPresenter(this));
        toolbar = findViewById(R.id.toolbar);
        mWebView = findViewById(R.id.web_view);

        mProBar = findViewById(R.id.web_view_progress_bar);
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, Color.parseColor("#fc8038"), 1);
        mUrl = getIntent().getStringExtra("url");
        initWebViewClientListener();
        initNWebViewListener();
        initWebView();
        toolbar.showBackIcon();
        // The back arrow steps back through page history and closes the screen only when there is
        // none.
        toolbar.getTvLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView != null && mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Inflated with the toolbar only for layout parameters and not attached, then added with
        // explicit parameters; it starts hidden until a finished page has history.
        closeParentView = LayoutInflater.from(this).
                inflate(com.torroria.common.R.layout.common_child_simple_web_view_close_layout,
                        toolbar, false);
        ViewUtil.setVisibility(closeParentView, false);
        // Placed right of the back arrow, so it does not cover it.
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        closeParams.leftMargin = SizeUtils.dp2px(48);
        toolbar.addView(closeParentView, closeParams);
        ivClose = (ImageView) closeParentView.findViewById(com.torroria.common.R.id.topbar_close_iv);
        // The close button finishes the activity at once, whatever the history.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected View closeParentView;
    protected ImageView ivClose;

    /**
     * Builds a chrome-client listener whose progress callback is created on first request and
     * cached, so the client listener and the download listener share one instance.
     */
    protected void initWebViewClientListener() {
        mClientListener = new SimpleNChromeClientListener(this) {
            @Override
            public NChromeClientListener.PageProgressCallBack getPageProgressCallBack() {
                if (mPageProgressCallBack == null) {
                    mPageProgressCallBack = new PageProgressCallBackImpl(mHost) {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // Each finished load checks again whether the close button should
                            // show.
                            WebViewActivity.this.addWebViewGoBackListener();
                        }

                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            // Falls back to the common module's progress bar id; if that is also
                            // missing, progress is not shown.
                            if (mProBar == null) {
                                mProBar = (ProgressBar) WebViewActivity.this.findViewById(com.torroria.common.R.id.web_view_progress_bar);
                            }
                            if (mProBar == null) {
                                return;
                            }
                            // Example: progress 40 makes a hidden bar visible and sets it to 40;
                            // progress 100 hides it.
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
        mWebView.setDownloadListener(mClientListener.getPageProgressCallBack());
    }

    protected void initNWebViewListener() {
        // Each page title change is shown in the toolbar through backMode.
        mListener = new SimpleWebViewListener() {
            @Override
            public void onTitleChange(String title) {
                super.onTitleChange(title);
                toolbar.backMode(WebViewActivity.this,title);
            }
        };
        mWebView.setWebViewListener(mListener);
    }

    /**
     * Zoom buttons are hidden, and a null or empty URL leaves the view without a page load; the
     * bridge is exposed to page script as AndroidJS.
     */
    protected void initWebView() {
        mWebView.setDisplayZoomControls(false);
        mWebView.initHardwareAccelerate(this);
        if (!StringUtil.isEmpty(mUrl)) {
            mWebView.setLoadUrl(mUrl);
        }
        mWebView.addJavascriptInterface(new AndroidJs(), "AndroidJS");
    }
    /**
     * Shows the close button only while the web view can go back; a null web view hides it.
     */
    private void addWebViewGoBackListener() {
        boolean haveShow = mWebView != null && mWebView.canGoBack();
        ViewUtil.setVisibility(closeParentView, haveShow);
    }
    public class AndroidJs {
        // Called by the page: signs the user out and starts the login flow again.
        @JavascriptInterface
        public void reloginFromJs() {
            // Removes the stored invCode first, then logs out the current user and clears push
            // tags.
            SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("cyzIncCode", Context.MODE_PRIVATE);
            if (sharedPreferences == null) {
                return;
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("invCode");
            editor.apply();
            ConfigModuleCommon.getSUser().loginOut();
            WebViewActivity.this.clearJpushTag();
            // The whole "user" preferences file is cleared with commit, which writes synchronously
            // before the method goes on.
            SharedPreferences sharedPreferences1 = getSharedPreferences("user", Context.MODE_PRIVATE);
            SharedPreferences.Editor editors = sharedPreferences1.edit();
            editors.clear();
            editors.commit();
            MobclickAgent.onProfileSignOff();
            // Sets up the one-key login screen with an agreement page and three callbacks: edit
            // opens the phone-change page with the device Android id, click opens LoginActivity,
            // and contact shows a customer-service dialog.
            OneKeyLoginUtils.getInstance().setUiConfig(WebViewActivity.this, "https://docs.example/HCDH/HTML/cargoOwnerUserProtocal.html", "快运通服务协议", new OneKeyLoginUtils.VerificationLoginListener() {
                @Override
                public void onEdit() {
                    SRouter.nav(new WebViewRouterPath("运力管家", ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/modifyTel.html?appType=1&mobileCode=" + AppDeviceUtils.getInstance().getAndroidId(WebViewActivity.this)));
                }

                @Override
                public void onClik() {
                    Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                @Override

                public void onContact() {
                    OrderStateSettings.createDialog(ConfigUtil.mCurActivity, "联系客服", "客服电话：400-0000-000", "取消", "呼叫", new OrderStateSettings.DialogCallback() {
                        @Override
                        public void onPositive(@NonNull MaterialDialog dialog, int which) {
                            // Only which == 1 dials; any other value does nothing here.
                            if (which == 1)
                                PhoneUtils.dial("400-0000-000");
                        }
                    }).show();
                }
            });
            // Starts carrier authorization; a non-empty token goes to the presenter's oneKeyLogin,
            // an empty one opens LoginActivity, and nothing happens if no presenter is set.
            OneKeyLoginUtils.getInstance().loginAuth(new ILoginResult() {
                @Override
                public void operatorResult(boolean isPass, String resultCode, String token, String msg) {
                    hideLoadingDialog();
                    if (getP() != null) {
                        if (!TextUtils.isEmpty(token)) {
                            getP().oneKeyLogin(WebViewActivity.this, token);
                        } else {
                            Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Log.d(this.getClass().getName(), "未获取到token");
                        }
                    }
                }
            });
            // Finishes right after starting authorization, without waiting for operatorResult.
            WebViewActivity.this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mClientListener != null && mClientListener.getFileChooserCallBack() != null) {
            mClientListener.getFileChooserCallBack().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mWebView != null && mWebView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        mUrl = null;
        ivClose = null;
        closeParentView = null;
    }

    /**
     * Static entry point; the "url" extra it sets is the one initV reads.
     */
    public static void enter(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Sends an empty tag set to JPush setAliasAndTags; the callback body is empty, so the outcome
     * is not acted on.
     */
    public void clearJpushTag() {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        JPushInterface.setAliasAndTags(getApplicationContext(), "", set, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
    }
}
