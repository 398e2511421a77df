/*
 * Wraps the shared OneKeyLoginManager of the Shanyan SDK behind IOneKeyLogin, turning its integer
 * status callbacks into the caller's result interfaces. initLogin registers the app ID from
 * ConfigUtil. setUiConfig or setPhoneNUmberConfig installs an auth-page theme on that same shared
 * manager, which loginAuth later opens. loginAuth reports both a failure to open the page and the
 * final login outcome to one ILoginResult. On success it pulls the token out of the SDK's JSON
 * result and derives a one-character mobile code from it. getPhoneInfo just forwards the SDK's
 * code and result.
 */
package com.torroria.third.platform.utils.onekeylogin;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.torroria.third.platform.R;
import com.torroria.third.platform.config.ConfigUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginUtils implements IOneKeyLogin {

    /**
     * Single shared instance handed out by getInstance; it holds no per-login state, so every
     * caller uses the same listeners-free object.
     */
    private static OneKeyLoginUtils oneKeyLoginUtils;
    private String TAG = "OneKeyLoginUtils";

    /**
     * Creates the instance lazily on the first call that finds the field null, then returns the
     * stored one on later calls.
     */
    public static OneKeyLoginUtils getInstance() {
        if (oneKeyLoginUtils == null) {
            synchronized (OneKeyLoginUtils.class) {
                oneKeyLoginUtils = new OneKeyLoginUtils();
            }
        }
        return oneKeyLoginUtils;
    }

    /**
     * @method getPhoneInfo
     * @description 获取流量卡信息，包含网络状态和sim状态
     * @param: [phoneResult]
     * @return: void
     */
    @Override
    public void getPhoneInfo(IPhoneResult phoneResult) {
        // Logs the message OneKeyCode gives for the status code, then passes the code and the raw
        // result string to phoneResult unchanged.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.d(TAG, OneKeyCode.getInstance().getErrorMsg(code));
                phoneResult.result(code,result);

            }
        });
    }

    /**
     * @method loginAuth 拉起授权页接口，
     * @description 拉起授权页接口
     * @param: [iLoginResult]
     * @return: void
     */
    @Override
    public void loginAuth(ILoginResult iLoginResult) {
        // Registers two listeners: the first hears whether the auth page opened, the second hears
        // how the login ended; both can report to iLoginResult.
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                Log.d(TAG, OneKeyCode.getInstance().getErrorMsg(code));
                //授权页拉起失败，回调失败
                if (code != 1000 && code != 1011)
                    iLoginResult.operatorResult(false, "", "", result);

            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                Log.d(TAG, OneKeyCode.getInstance().getErrorMsg(code));
                // Only code 1000 counts as success; the token comes from the JSON result via
                // getToken.
                if (code == 1000) {
                    String token = getToken(result);
                    String mobileCode = "";
                    if (!TextUtils.isEmpty(token))
                        mobileCode = token.substring(1, 2);
                    iLoginResult.operatorResult(true, mobileCode, token, result);
                } else if (code != 1011) {
                    iLoginResult.operatorResult(false, "", "", result);
                }
            }
        });
    }

    /**
     * @method initLogin
     * @description 初始化一键登录接口
     * @param: [context]
     * @return: void
     */
    @Override
    public void initLogin(Context context) {
        // Init status 1022 is logged as success and anything else is logged with the result text;
        // no caller callback exists, so the outcome shows only in the log.
        OneKeyLoginManager.getInstance().init(context, ConfigUtil.one_key_login_APP_ID, new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                if (1022 == code) {
                    Log.d(TAG, "一键登录初始化成功");
                } else {
                    Log.d(TAG, "一键登录初始化失败------" + result);
                }
            }
        });


    }

    @Override
    public void setUiConfig(Context context, String privacyUrl, String privacyName, VerificationLoginListener loginListener) {
        // Clears any theme already on the shared manager before installing the one built by
        // getUiConfig.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(null);
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getUiConfig(context, privacyUrl, privacyName, loginListener));
    }

    /**
     * Installs the dialog-style phone-number theme directly, without clearing the previous one
     * first.
     */
    public void setPhoneNUmberConfig(Context context) {
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getPhoneNUmberUIConfig(context));
    }

    /**
     * Returns "" for empty input or JSON that fails to parse (the stack trace is printed), and ""
     * when the key is absent since optString defaults to ""; e.g. {"token":"abc"} gives "abc".
     */
    private String getToken(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        JSONObject obj = null;
        try {
            obj = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj == null ? "" : obj.optString("token");
    }


    /**
     * Builds the full-screen auth theme with two inflated custom views: a verification layout
     * whose tap calls loginListener.onClik, and a bottom bar whose text views call onContact and
     * onEdit.
     */
    private ShanYanUIConfig getUiConfig(Context context, String privacyUrl, String privacyName, VerificationLoginListener loginListener) {
        RelativeLayout verificationLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.verification_code_login, null);
        RelativeLayout.LayoutParams mLayoutParamsCustom = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Places the verification layout 360dp from the top, converted to pixels for this context,
        // centred horizontally.
        mLayoutParamsCustom.setMargins(0, AbScreenUtils.dp2px(context,360), 0, 0);
        mLayoutParamsCustom.addRule(RelativeLayout.CENTER_HORIZONTAL);
        verificationLayout.setLayoutParams(mLayoutParamsCustom);

        LinearLayout editLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.contact_edit_view, null);

        RelativeLayout.LayoutParams mLayoutParamsCustom1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The contact/edit bar spans the width and sits 80dp above the bottom edge.
        mLayoutParamsCustom1.setMargins(0, 0, 0, AbScreenUtils.dp2px(context,80));
        mLayoutParamsCustom1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mLayoutParamsCustom1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        editLayout.setLayoutParams(mLayoutParamsCustom1);
        // Click handlers are attached to the bar's own text views here, which is why the bar is
        // later added with a null view listener.
        initContactEditView(editLayout, loginListener);

        // The same privacy name and URL passed in are shown as the first agreement; the privacy
        // checkbox is hidden and the other privacy texts are set empty.
        return new ShanYanUIConfig.Builder()
                //设置activity跳转动画为默认动画
                .setActivityTranslateAnim(null, null)
                .setFullScreen(true)    //设置授权页是否为全屏模式，true 全屏，false 非全屏，非全屏默认为竖屏
                //闪验页 UI
                //导航栏部分
                .setNavText("")
                .setAuthNavHidden(false)
                .setNavReturnImgPath(context.getResources().getDrawable(R.drawable.search_cancel_icon))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor("#ffffffff"))
                .setLogBtnImgPath(context.getResources().getDrawable(R.drawable.bg_btn_round_yellow_primary_key))
                .setLogoImgPath(context.getResources().getDrawable(R.drawable.ic_s_launcher))//授权界面图标
                .setLogoOffsetY(80)
                .setLogBtnOffsetY(300)
                .setLogoHidden(false)
                .setNumberColor(Color.parseColor("#000000"))
                .setNumFieldOffsetY(170)
                .setAppPrivacyOne(privacyName, privacyUrl)
                .setAppPrivacyColor(Color.parseColor("#B6B6B6"), Color.parseColor("#ff8a00"))//第一个参数为协议文字颜色 第二个参数为字体按钮颜色
                .setPrivacyOffsetBottomY(15)
                .setPrivacyOffsetX(10)
                .setSloganTextColor(Color.parseColor("#B6B6B6"))//设置标语字体颜色，默认灰色
                .setSloganOffsetY(200)//设置标语控件y坐标，默认底部
                .setSloganTextSize(12)

                // 设置checkBox未选中时图片，默认无图片
                .setUncheckedImgPath(context.getResources().getDrawable(R.mipmap.uncheck))
                // 设置checkBox选中时图片，默认d对号图片
                .setCheckedImgPath(context.getResources().getDrawable(R.mipmap.checked))
                .setAuthBGImgPath(context.getResources().getDrawable(R.drawable.white_bg_corner))
                .setPrivacyTextSize(12)

                .setcheckBoxOffsetXY(0, 3)//隐私栏checkBox偏移校准，

                .setDialogTheme(false, 300, 300, 0, 0, false)
                .setCheckBoxHidden(true)
                .setPrivacyText("","","","","")
                // 再添加自定义布局
                .addCustomView(verificationLayout, true, false, (customContext, view) -> loginListener.onClik())
                .addCustomView(editLayout, false, false, null)

                .build();

    }

    /**
     * @method initContactEditView
     * @description 设置客服和修改手机号的点击事件
     * @param: [editLayout, loginListener]
     * @return: void
     */
    private void initContactEditView(LinearLayout editLayout, VerificationLoginListener loginListener) {
        // Looks up tv_contact and tv_edit_phone inside editLayout, so that layout must contain
        // both IDs; each click logs and then calls onContact or onEdit.
        TextView tvContact = editLayout.findViewById(R.id.tv_contact);
        TextView tvEditPhone = editLayout.findViewById(R.id.tv_edit_phone);
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xxxxxxxxxxxxx", "点击了客服服务");
                loginListener.onContact();
            }
        });
        tvEditPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("xxxxxxxxxxxxx", "点击了修改手机号");
                loginListener.onEdit();
            }
        });
    }

    /**
     * Builds a non-full-screen dialog theme with a 60x60 logo, a smaller button and no custom
     * views; public so it can be built without being installed.
     */
    public ShanYanUIConfig getPhoneNUmberUIConfig(Context context) {
        return new ShanYanUIConfig.Builder()
                .setActivityTranslateAnim(null, null)//设置activity跳转动画为默认动画
                .setFullScreen(false)    //设置授权页是否为全屏模式，true 全屏，false 非全屏，非全屏默认为竖屏
                //闪验页 UI
                //导航栏部分
                .setNavText("")
                .setAuthNavHidden(false)
                .setNavReturnImgPath(context.getResources().getDrawable(R.drawable.search_cancel_icon))
                .setLogBtnText("使用该号码进行操作")
                .setLogBtnTextColor(Color.parseColor("#ffffffff"))
                .setLogBtnImgPath(context.getResources().getDrawable(R.drawable.bg_btn_round_yellow_primary_key))
                .setLogoWidth(60)
                .setLogoHeight(60)
                .setLogoImgPath(context.getResources().getDrawable(R.drawable.ic_s_launcher))//授权界面图标
                .setLogoHidden(false)
                .setLogoOffsetY(20)
                .setDialogTheme(true, 300, 300, 0, 0, false)
                .setPrivacyTextSize(8)
                .setCheckBoxHidden(true)
                .setNumFieldOffsetY(100)
                .setLogBtnHeight(40)
                .setLogBtnOffsetBottomY(30)
                .setPrivacyOffsetBottomY(94)
                .setSloganOffsetBottomY(80)
                .setPrivacyText("","","","","")

                .build();
    }

    /**
     * Callbacks for the custom views on the full-screen auth page: onClik fires on a tap of the
     * verification layout, onContact and onEdit on the two bottom text views.
     */
    public interface VerificationLoginListener {

        void onClik();

        /**
         * 点击客服响应事件
         */
        void onContact();

        /**
         * 点击修改手机号响应事件
         */
        void onEdit();
    }
}
