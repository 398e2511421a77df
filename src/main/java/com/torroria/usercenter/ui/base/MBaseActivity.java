package com.torroria.usercenter.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lsxiao.apollo.core.Apollo;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scx.base.p.SP;
import com.scx.base.ui.MVPActivity;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.usercenter.R;
import com.torroria.usercenter.model.UseSaveComBean;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.torroria.constants.event.BaseEvent;

/**
 * Base of the user-centre screens: a top bar (hidden until a screen shows it) over a content area
 * into which the screen's own layout (setLayoutId) is put before initV runs. It also stores a
 * finished login or registration the way the app's other bases do ("Decoration" preferences, push
 * alias, login_success on Apollo and EventBus) and closes the screen.
 *
 * @param <P> the screen's presenter
 */
public abstract class MBaseActivity<P extends SP> extends MVPActivity<P> {

    protected QMUITopBar toolbar;
    protected LinearLayout baseContent;

    /** The screen's own layout, shown under the top bar. */
    public abstract int setLayoutId();

    /** Finds the screen's views and sets up its presenter; runs once the layout is in place. */
    public abstract void initV();

    @Override
    protected int setLayoutResId() {
        return R.layout.uc_activity_base;
    }

    @Override
    protected void initToolbar() {
        toolbar = findViewById(R.id.qui_toolbar);
        baseContent = findViewById(R.id.base_Content);
        toolbar.setVisibility(View.GONE);
    }

    /** Puts the screen's layout into the content area, then lets the screen set itself up. */
    @Override
    protected void initView() {
        View view = View.inflate(this, setLayoutId(), null);
        baseContent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        initV();
    }

    /** Colours the status bar with the given colour resource. */
    protected void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * Keeps the signed-in user, tells the rest of the app and closes this screen. isRegister is
     * true when the account was created on the way.
     */
    protected void loginSuccess(Context context, UseSaveComBean bean, boolean isRegister) {
        saveData(context, bean);
        MobclickAgent.onProfileSignIn(bean.getTel());
        String alias = TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()) ? bean.getTel()
                : ConfigModuleCommon.getSUser().getUserId().replace("-", "");
        Set<String> tags = new LinkedHashSet<>();
        tags.add(bean.getTel());
        JPushInterface.setAliasAndTags(context.getApplicationContext(), alias, tags, new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {
            }
        });
        Apollo.emit("login_success");
        BaseEvent event = new BaseEvent();
        event.setType("login_success");
        EventBusUtil.post(event);
        finish();
    }

    private void saveData(Context context, UseSaveComBean bean) {
        SharedPreferences.Editor editor = context.getSharedPreferences("Decoration", Context.MODE_PRIVATE).edit();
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
