/*
 * Hosts a one-key login flow inside a full-screen dialog fragment and reports a finished login to
 * the rest of the app. login() shows a blocking loading dialog, configures the one-key login
 * screen and requests an operator token. A token goes to onKeylogin(), which posts it to the
 * freight data source; without a token the user falls back to LoginActivity. A successful server
 * reply either sends an unregistered number to invite-code registration or hands a UseSaveComBean
 * to loginSuccess(). loginSuccess() saves it through saveData(), signs in analytics and the push
 * alias, and broadcasts a login_success event.
 */
package com.torroria.ylgj.android.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.constants.event.BaseEvent;
import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.mall.library.util.callback.SimpleObservable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.Apollo;
import com.lzy.okgo.utils.HttpUtils;
import com.scx.base.router.SRouter;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.utils.AppDeviceUtils;
import com.torroria.third.platform.utils.onekeylogin.ILoginResult;
import com.torroria.third.platform.utils.onekeylogin.OneKeyLoginUtils;
import com.torroria.usercenter.model.UseSaveComBean;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginReq;
import com.torroria.usercenter.model.onekeylogin.OneKeyLoginResult;
import com.torroria.usercenter.router.InvateCodeRegisterRouter;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.ylgj.ui.CommWebViewActivity;
import com.torroria.ylgj.utils.RoundedCornersDialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class BaseFullDialogFragment extends BaseDialogFragment {

    /**
     * Created on the first show and reused after that. It is only touched inside the main-thread
     * runnables below, so showing and hiding never race on it.
     */
    private MaterialDialog mLoadingDialog;

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        // An empty RelativeLayout filling its parent serves as the dialog's content view.
        RelativeLayout rl = new RelativeLayout(getActivity());
        rl.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        final Dialog dialog = new Dialog(getActivity());
        // The title feature has to be requested before setContentView, or the framework throws. It
        // removes the title bar so the content can take the whole window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rl);
        // A transparent ColorDrawable replaces the default framed, inset background. setLayout
        // with MATCH_PARENT then stretches the window to the full screen width and height.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * Posts to the main thread, so it can be called from any thread. The dialog is not cancelable,
     * so back presses and outside taps do not close it; only hideLoadingDialog does. The isShowing
     * check makes repeated calls show it only once.
     */
    public void showLoadingDialog(final String text) {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog == null) {
                    mLoadingDialog = OrderStateSettings.createLoadingDialog(getContext());
                    mLoadingDialog.setCancelable(false);
                }
                if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
            }
        });
    }

    /**
     * Also posted to the main thread. Does nothing if the dialog was never created or is already
     * hidden, so it may be called more often than showLoadingDialog.
     */
    public void hideLoadingDialog() {
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
            }
        });
    }


    /**
     * The loading dialog stays up from here until the token callback runs. setUiConfig is called
     * before loginAuth so the screen it opens carries the agreement link and the three callbacks
     * below.
     */
    public void login() {
        showLoadingDialog();
        // 配置界面
        OneKeyLoginUtils.getInstance().setUiConfig(getContext(), "https://cargo-docs.example/HCDH/HTML/userProtocol.html",
                "货运服务协议", new OneKeyLoginUtils.VerificationLoginListener() {
                    @Override
                    public void onClik() {
                        // Leaves one-key login for the regular LoginActivity.
                        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not
                        // an activity.
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                    }

                    @Override
                    public void onContact() {
                        RoundedCornersDialogUtils.getInstance().showServicePhone(getActivity());
                    }

                    @Override
                    public void onEdit() {
                        // Opens the phone-number change page, passing appType=1 and the device
                        // Android ID as mobileCode.
                        CommWebViewActivity.enter(getContext(), ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/modifyTel.html?appType=1&mobileCode=" + AppDeviceUtils.getInstance().getAndroidId(getContext()));
                    }
                });
        // 调起登录
        OneKeyLoginUtils.getInstance().loginAuth(new ILoginResult() {
            @Override
            public void operatorResult(boolean success, String tag, String token, String msg) {
                // The loading dialog is closed on every outcome. The success flag is not
                // consulted: a non-empty token alone decides between the server login and the
                // LoginActivity fallback.
                hideLoadingDialog();
                if (!TextUtils.isEmpty(token)) {
                    // 调接口
                    onKeylogin(token);
                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    Log.d(getClass().getName(), "未获取到token");
                }
            }
        });
    }

    /**
     * Exchanges the operator token for an app session. The request carries the token, the fixed
     * appType "ssdhz" and the Android ID as the device code.
     */
    private void onKeylogin(String token) {
        OneKeyLoginReq loginReq = new OneKeyLoginReq();
        loginReq.setToken(token);
        loginReq.setAppType("ssdhz");
        loginReq.setMobileCode(AppDeviceUtils.getInstance().getAndroidId(getContext()));
        bind(getDataLayer().getFreightDataSource().onKeyLogin(loginReq))
                .subscribe(new SimpleObservable<OneKeyLoginResult>() {
                    @Override
                    public void onNext(OneKeyLoginResult data) {
                        // Only a reply whose status() is true and whose data is non-null leads to
                        // any action; any other reply changes nothing here.
                        if (data != null && data.status()) {
                            if (data.getData() != null) {
                                // Register state "1" sends the phone number to invite-code
                                // registration instead of logging in. Any other value, including
                                // null, logs the user in.
                                if ("1".equals(data.getData().getRegisterState())) {
                                    SRouter.nav(new InvateCodeRegisterRouter(data.getData().getTel()));
                                } else {
                                    if (data.getData() != null) {
                                        // Copies id, phone, token, unread count, register time and
                                        // user type from the reply into the bean that loginSuccess
                                        // stores.
                                        UseSaveComBean useSaveBean = new UseSaveComBean();
                                        useSaveBean.setId(data.getData().getId());
                                        useSaveBean.setTel(data.getData().getTel());
                                        useSaveBean.setToken(data.getData().getToken());
                                        useSaveBean.setMsgCount(data.getData().getUnReadMsgCnt());
                                        useSaveBean.setRegisterTime(data.getData().getRegisterTime());
                                        useSaveBean.setUserType(data.getData().getUsertype());
                                        loginSuccess(getContext(), useSaveBean, false);
                                    }

                                }
                            }
                        }
                    }

                });
    }

    /**
     * Runs the shared post-login steps in order. The session is saved first, so listeners reacting
     * to login_success can read it. Then come the analytics sign-in and the push alias, and
     * finally the event goes out on both Apollo and EventBus.
     */
    protected void loginSuccess(Context context, UseSaveComBean bean, boolean isRegister) {
        saveData(context, bean);
        //友盟登录
        MobclickAgent.onProfileSignIn(bean.getTel());
        // 极光别名
        Set<String> tagSet = new LinkedHashSet<>();
        // The phone number is the only push tag.
        tagSet.add(bean.getTel());
        // The alias is the stored user id with every hyphen removed, e.g. "ab-12-cd" becomes
        // "ab12cd". An empty or null id falls back to the phone number.
        String alias = TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()) ? bean.getTel() : ConfigModuleCommon.getSUser().getUserId().replace("-", "");
        JPushInterface.setAliasAndTags(context.getApplicationContext(), alias, tagSet, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
        // The same "login_success" signal goes out on two buses, so subscribers of either one
        // receive it.
        Apollo.emit("login_success");
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setType("login_success");
        EventBusUtil.post(baseEvent);
    }

    /**
     * 保存个人信息
     *
     * @param context 上下文
     */
    private void saveData(Context context, UseSaveComBean bean) {
        // Every value is written as a string into the private "Decoration" preferences file.
        // apply() writes to disk in the background: reads in the same process see the new values
        // at once, but the disk write may lag.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Decoration",
                context.MODE_PRIVATE);//私有数据
        SharedPreferences.Editor editor = sharedPreferences.edit();//获取编辑器
        editor.putString("telephone", bean.getTel());
        editor.putString("fbzId", bean.getId());
        editor.putString("userState", bean.getUseState());
        editor.putString("msgCnt", bean.getMsgCount());
        editor.putString("userType", bean.getUserType());
        editor.putString("registerTime", bean.getRegisterTime());
        editor.putString("token", bean.getToken());
        editor.apply();
    }
}
