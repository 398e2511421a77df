/*
 * Drives the settings screen: rows open other screens, a voice switch is saved through SpUtils, a
 * confirmed logout clears user state, and an in-app upgrade runs from check to install. onCreate
 * must bind views through ButterKnife before initSwith reads the switch, and initUpdateVariable
 * must run before any download, because downFile and installApk share the progress dialog and file
 * name it sets. The upgrade path runs getUpgrade, then showUpgradeDialog when the server offers a
 * higher version, then downFile into external storage, then installApk. Two click paths coexist:
 * onClick serves rows registered by hand in init and initLayout, and onClickView serves rows bound
 * through @OnClick.
 */
package com.torroria.ylgj.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.torroria.mall.library.bean.ChatData;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.observer.Callback;
import cn.torroria.mall.library.util.observer.CommonSubscriber;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.Apollo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.scx.base.router.SRouter;
import com.torroria.app.App;
import com.torroria.app.ConfigUser;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.config.Environment;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.mine.EditPayPasswordActivity;
import com.torroria.ylgj.android.util.SpUtils;
import com.torroria.ylgj.android.util.SystemVersion;
import com.torroria.ylgj.dao.FileUtils;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.js.LoadJSON;
import com.torroria.ylgj.model.UpgradeData;
import com.torroria.ylgj.ui.CommWebViewActivity;
import com.torroria.ylgj.utils.VersionUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.MessageFormat;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private JSON versionData;
    /**
     * Loading dialog for the upgrade check; init makes it non-cancelable, so it stays until
     * getUpgrade's callback dismisses it.
     */
    private MaterialDialog mDialog;

    @BindView(R.id.swt_voice)
    Switch swtVoice;

    /**
     * Values stored under the "voice" preference; OPEN is also the read default, so with nothing
     * stored the switch starts checked.
     */
    public static int OPEN = 0;
    public static int CLOSE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_settings);
        // Must come before initSwith, which uses swtVoice set by this binding.
        ButterKnife.bind(this);
        init();
        initLayout();
        // Sets up the progress dialog and file name that downFile and installApk rely on.
        initUpdateVariable();
        initSwith();
    }

    private void initSwith() {
        if (SpUtils.INSTANCE.getInt("voice", OPEN) == OPEN) {
            swtVoice.setChecked(true);
        } else {
            swtVoice.setChecked(false);
        }

        // The listener is attached after the initial setChecked, so restoring the saved state does
        // not write the preference back.
        swtVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SpUtils.INSTANCE.saveOrUpdate("voice", OPEN);
                } else {
                    SpUtils.INSTANCE.saveOrUpdate("voice", CLOSE);
                }
            }
        });
    }

    private void init() {
        mDialog = OrderStateSettings.createLoadingDialog(this);
        mDialog.setCancelable(false);
        findViewById(R.id._li_logout).setOnClickListener(this);
        findViewById(R.id._li_checkUpdate).setOnClickListener(this);
        findViewById(R.id.rl_about_we).setOnClickListener(this);

        // The toolbar id comes from the wallet module's R class, not this app's R.
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "设置");
    }

    private void initLayout() {
        findViewById(R.id._li_modify_pwd).setOnClickListener(this);
        findViewById(R.id._li_invitation_code).setOnClickListener(this);
        findViewById(R.id._li_privacy_policy).setOnClickListener(this);
        findViewById(R.id._li_feedback).setOnClickListener(this);
        findViewById(R.id.rl_edit_pay_password).setOnClickListener(this);

        RelativeLayout li_invitation_code = findViewById(R.id._li_invitation_code);
        RelativeLayout relativeLayout = findViewById(R.id._li_modify_pwd);
        RelativeLayout li_feedback = findViewById(R.id._li_feedback);
        RelativeLayout li_logout = findViewById(R.id._li_logout);

        // An empty or null user id hides the feedback and logout rows, since both need a signed-in
        // user.
        if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            li_feedback.setVisibility(View.GONE);
            li_logout.setVisibility(View.GONE);
        } else {
            li_feedback.setVisibility(View.VISIBLE);
            li_logout.setVisibility(View.VISIBLE);
        }
        TextView txtVersion = findViewById(R.id._tv_versionname);
        TextView tv_build_time = findViewById(R.id.tv_build_time);
        txtVersion.setText(getFormatVersion());
        tv_build_time.setText(getBuildTime());
    }

    public String getFormatVersion() {
        // The version text is fixed: a dev build shows "测试版(release)1.0.0", any other build "正式版
        // 1.0.0".
        return (VersionUtil.isDev() ? "测试版(release)" : "正式版 ") + "1.0.0";
    }

    public String getBuildTime() {
        String result = String.format("(%s)", "2020/11/26 17:38:02");

        // Dev builds append the DEV base URLs of the freight and mall APIs, each on its own line.
        if (VersionUtil.isDev()) {
            result += "\nAPP-API:" + Environment.FreightAPI.DEV.getUrl();
            result += "\n商城-API:" + Environment.MallAPI.DEV.getUrl();
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        // Only rows given this listener in init or initLayout arrive here; rows bound with
        // @OnClick go to onClickView.
        switch (v.getId()) {
            case R.id._li_checkUpdate:
                getUpgrade();
                break;
            case R.id._li_modify_pwd:
                Intent i = new Intent(this, PasswordModifyActivity.class);
                startActivity(i);
                break;
            case R.id._li_invitation_code:
                // Reuses the Intent variable declared in the previous case, which shares this
                // switch's scope.
                i = new Intent(this, InvitationCodeActivity.class);
                startActivity(i);
                break;
            case R.id._li_privacy_policy:
                SRouter.nav(new WebViewRouterPath("隐私政策", "https://files.example/html/privacy.html"));
                break;
            case R.id._li_feedback: {
                // Feedback type 1; onClickView passes 2, 3 and 4 for the other categories.
                enterFeedback(1);
            }
            break;
            case R.id.rl_edit_pay_password: {
                startActivity(new Intent(this, EditPayPasswordActivity.class));
                break;
            }
            case R.id._li_logout:
                SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
                dialog.setTitleText("您确定退出？");
                dialog.setConfirmText("确认");
                dialog.setCancelText("取消");
                dialog.show();
                dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // On confirm, login state is cleared in this order: invite code, stored
                        // login info, the common module's user, push alias and tags, the private
                        // "user" preferences, then the analytics profile.
                        FileUtils fileUtils = FileUtils.getInstance(SettingActivity.this);
                        App.Companion.getInstance().freshInvCode();
                        fileUtils.freshLoginInfo();
                        ConfigModuleCommon.getSUser().loginOut();
                        clearJpushTag();
                        SharedPreferences mySharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                        editor.clear();
                        // commit writes synchronously, so the cleared "user" preferences are saved
                        // before the next screen starts.
                        editor.commit();
                        MobclickAgent.onProfileSignOff();
                        Intent intent = new Intent();
                        intent.setClass(SettingActivity.this, MainFragmentActivity.class);
                        // MainFragmentActivity is started without finishing this settings screen.
                        startActivity(intent);
                    }
                });
                break;
            case R.id.rl_about_we:
                Intent intent = new Intent(SettingActivity.this, AboutActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void enterFeedback(int type) {
        Intent intent = new Intent(this, FeedbackActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick({R.id.rl_report_complaints, R.id.rl_complaint_feedback, R.id.rl_business_consulting, R.id.rl_edit_phone})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.rl_report_complaints: {
                enterFeedback(2);
                break;
            }
            case R.id.rl_complaint_feedback: {
                enterFeedback(3);
                break;
            }
            case R.id.rl_business_consulting: {
                enterFeedback(4);
                break;
            }
            case R.id.rl_edit_phone: {
                // Opens the phone-change page with appType=1 and this device's Android id as
                // mobileCode.
                CommWebViewActivity.enter(this, ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/modifyTel.html?appType=1&mobileCode=" + AppDeviceUtils.getInstance().getAndroidId(this));
                break;
            }
        }
    }

    private void startChat(String imAccount, String shopName) {
        // A null or empty IM account does nothing; otherwise the shop name and account are packed
        // into ChatData for the shop chat.
        if (!TextUtils.isEmpty(imAccount)) {
            ChatData chatData = new ChatData.Builder()
                    .shopName(shopName)
                    .imAccount(imAccount)
                    .build();
            OrderStateSettings.get().with(this).linkShop(chatData);
        }
    }


    // 检查版本更新接口，获取 版本状态 与 apk 下载地址.
    private void getUpgrade() {
        // The loading dialog is dismissed in both onError and onNext; onCompleted does nothing.
        mDialog.show();

        // Each result reaches onNext 2000 ms after it arrives, so on success the loading dialog
        // stays up at least that long.
        bind(getDataLayer().getFreightDataSource().getUpgrade().delay(2000, TimeUnit.MILLISECONDS)).subscribe(new CommonSubscriber<>(new Callback<UpgradeData>() {
            @Override
            public void onError(Throwable e) {
                mDialog.dismiss();
            }

            @Override
            public void onNext(UpgradeData data) {
                mDialog.dismiss();
                // State "0" leads to the version comparison; any other state shows the
                // already-latest dialog.
                if (TextUtils.equals(data.getState(), "0")) {
                    boolean forceUpdate = data.isForce_update();//isForce_update 是否强制更新
                    UpgradeData.UpdateBean update = data.getUpdate();
                    if (update != null) {
                        // The version name loses its dots and is read as an integer: "1.2.3"
                        // becomes 123, which is then compared with the installed version code. A
                        // name with characters other than digits and dots makes parseInt throw.
                        int i = Integer.parseInt(update.getVersionName().replace(".", ""));
                        // Only a strictly greater number shows the dialog; an equal or lower
                        // number, or a null update, ends with no dialog at all.
                        if (i > AppUtils.getAppVersionCode())
                            showUpgradeDialog(forceUpdate, update);
                    }
                } else
                    notNewVersionDlgShow();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    private void showUpgradeDialog(boolean forceUpdate, UpgradeData.UpdateBean update) {
        String title = MessageFormat.format("发现新版本:V{0}", update.getVersionName());
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.setTitleText(title);
        String notice;
        // A forced update cannot be dismissed by back or outside touch; its cancel button closes
        // the dialog and finishes this settings screen.
        if (forceUpdate) {
            notice = "该版本为强制更新版本,请您尽快升级,有重大改变。";
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismissWithAnimation();
                    finish();
                }
            });
        } else {
            notice = "该版本为普通版本更新";
            // A normal update can be dismissed with back but not by touching outside, and cancel
            // just closes the dialog.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismissWithAnimation();
                    dialog.dismiss();
                }
            });
        }
        dialog.setContentText(MessageFormat.format("{0}\n{1}", notice, update.getVersionDesc()));
        dialog.setCancelText("暂不更新");
        dialog.setConfirmText("立即更新");
        // Confirm closes the dialog and downloads the APK from the update's URL.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                downFile(update.getUrl());
            }
        });
        dialog.show();
    }

    private void logout() {
        // Sends userType "1" with the phone number held by App; success broadcasts
        // "LOGIN_OUT_SUCCESS" through Apollo, and failure only finishes this screen.
        String tel = ((App) getApplication()).getTelephone();
        LoadJSON json = new LoadJSON();
        json.put("userType", "1");
        json.put("tel", tel);
        jsonRequest(1, LOGOUT, json.getJSON(), "Logout", new RequestCallback() {
            @Override
            public void onRequestSuccess(Object result) {
                Apollo.emit("LOGIN_OUT_SUCCESS");
            }

            @Override
            public void onRequestFailed(int code, String description) {
                finish();
            }
        });
    }

    // VERSION CHECK
    Handler mMainHandler;
    ProgressDialog mProgressdlg;
    String mAppNameStr;
    long mNewVercode;
    String mNewverName;

    private void initUpdateVariable() {
        this.mMainHandler = new Handler();
        this.mProgressdlg = new ProgressDialog(this);
        this.mProgressdlg.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A null number format hides the current/max count text, leaving the bar and percentage.
        this.mProgressdlg.setProgressNumberFormat(null);
        this.mProgressdlg.setIndeterminate(false);
        // File name under the external storage root; downFile writes it and installApk reads the
        // same path.
        this.mAppNameStr = "hcdh_update.apk";
    }

    private void notNewVersionDlgShow() {
        SystemVersion.getVersionCode(this);
        // Builds the "already latest" message from the installed version name.
        String verName = SystemVersion.getVersionName(this);
        String str = "当前版本:V" + verName + " 已是最新版!";
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText(str)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    private void downFile(final String url) {
        this.mProgressdlg.setCancelable(false);
        this.mProgressdlg.setTitle("正在下载");
        this.mProgressdlg.setMessage("请稍候...");
        this.mProgressdlg.show();
        // The request is tagged with its own URL, so OkGo can cancel it by that tag.
        GetRequest<File> getRequest = OkGo.<File>get(url).tag(url);
        // FileCallback saves the response into the external storage root under mAppNameStr.
        getRequest.execute(new FileCallback(android.os.Environment.getExternalStorageDirectory().getPath(), mAppNameStr) {

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);

            }

            @Override
            public void onError(Response<File> response) {
                // On error a toast asks the user to retry and the progress dialog is closed.
                ToastUtils.show("下载异常,请重试！");
                mProgressdlg.dismiss();
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // The progress dialog closes before the install starts.
                mProgressdlg.dismiss();
                installApk();
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1; the int cast truncates, so 0.375 becomes 37.
                mProgressdlg.setProgress((int) (progress.fraction * 100));

                super.downloadProgress(progress);
            }
        });
    }

    void installApk() {
        // Rebuilds the path downFile wrote to; a missing file returns silently with no message.
        File f = new File(android.os.Environment.getExternalStorageDirectory(), mAppNameStr);
        if (!f.exists()) {
            return;
        }

        String permission = f.getAbsolutePath();
        // Runs chmod 777 on the APK before handing it to the installer.
        setFileCanReadAndWrite(permission);

        AppUtils.installApp(new File(android.os.Environment.getExternalStorageDirectory(), mAppNameStr));
    }

    private void setFileCanReadAndWrite(String apkPath) {
        String[] arguments = new String[3];
        arguments[0] = "chmod";
        arguments[1] = "777";
        arguments[2] = apkPath;
        ProcessBuilder builder = new ProcessBuilder(arguments);
        try {
            // start launches chmod without waiting for it to end; an exception while launching is
            // printed and ignored.
            builder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "设置";
    }

    public void clearJpushTag() {
        LinkedHashSet<String> tags = new LinkedHashSet<String>();
        TagAliasCallback callback = new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        };
        // Sends an empty alias and an empty tag set to JPush; the callback ignores the result.
        JPushInterface.setAliasAndTags(getApplicationContext(), "", tags, callback);
    }
}
