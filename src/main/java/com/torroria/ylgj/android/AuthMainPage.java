/*
 * Shows company or personal authentication in one screen by running the chosen page as an embedded
 * child activity and placing that child's window view in the llMainContent container. onCreate
 * binds the views, styles the toolbar and calls initData, which opens the company page by default.
 * Clicks on either radio button clear the container and start the other page. The selected tab
 * gets the primary color for its text and underline; the other gets black text and a white
 * underline. Both children are started with the boolean extra "type" set to true and
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.torroria.ylgj.android;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torroria.hzd.R;

/**
 * The route path lets other modules open this screen through ARouter by path alone, without
 * referring to the class.
 */
@Route(path = "/rs/router/ylgj/auth/RsAuth")
public class AuthMainPage extends ActivityGroup {

    /**
     * This id comes from a different module's R class than the other views, and the binding class
     * looks it up from that same class.
     */
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.rb_company_auth)
    RadioButton rbCompanyAuth;
    @BindView(R.id.rb_personal_auth)
    RadioButton rbPersonalAuth;
    @BindView(R.id.tv_company_line)
    TextView tvCompanyLine;
    @BindView(R.id.tv_personal_line)
    TextView tvPersonalLine;
    @BindView(R.id.ll_main_content)
    LinearLayout llMainContent;


    /**
     * setContentView must run before ButterKnife.bind so the bound views exist, and bind must run
     * before the toolbar is styled or initData touches any field, or those fields would still be
     * null.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_auth);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
        toolbar.backMode(this, "认证");
        initData();

    }


    /**
     * Repeats the company branch of onViewClicked so the first screen matches a click on the
     * company tab; a change to either copy has to be made in both.
     */
    @SuppressWarnings("all")
    @SuppressLint("ResourceType")
    private void initData() {
        rbCompanyAuth.setTextColor(getResources().getColor(R.color.torroria_primary_color));
        tvCompanyLine.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
        rbPersonalAuth.setTextColor(getResources().getColor(com.scx.base.R.color.black));
        tvPersonalLine.setBackgroundColor(getResources().getColor(com.scx.base.R.color.white));
        Intent intent = new Intent(AuthMainPage.this, CompanyAutoAuthActivity.class);
        intent.putExtra("type", true);
        // The child is keyed "mview1" in the local activity manager, the same key the company
        // click uses, and its decor view becomes the visible content.
        Window window = getLocalActivityManager().startActivity("mview1", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        View v = window.getDecorView();
        llMainContent.addView(v);
    }

    @SuppressWarnings("all")
    @SuppressLint("ResourceType")
    @OnClick({R.id.rb_company_auth, R.id.rb_personal_auth})
    public void onViewClicked(View view) {
        // Emptying the container first keeps only one child's view on screen; without it, the next
        // decor view would be appended after the previous one in the LinearLayout.
        llMainContent.removeAllViews();
        switch (view.getId()) {
            case R.id.rb_company_auth:
                rbCompanyAuth.setTextColor(getResources().getColor(R.color.torroria_primary_color));
                tvCompanyLine.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
                rbPersonalAuth.setTextColor(getResources().getColor(com.scx.base.R.color.black));
                tvPersonalLine.setBackgroundColor(getResources().getColor(com.scx.base.R.color.white));
                Intent intent = new Intent(AuthMainPage.this, CompanyAutoAuthActivity.class);
                intent.putExtra("type", true);
                Window window = getLocalActivityManager().startActivity("mview1", intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                View v = window.getDecorView();
                llMainContent.addView(v);
                break;
            case R.id.rb_personal_auth:
                rbCompanyAuth.setTextColor(getResources().getColor(com.scx.base.R.color.black));
                tvCompanyLine.setBackgroundColor(getResources().getColor(com.scx.base.R.color.white));
                rbPersonalAuth.setTextColor(getResources().getColor(R.color.torroria_primary_color));
                tvPersonalLine.setBackgroundColor(getResources().getColor(R.color.torroria_primary_color));
                Intent intent1 = new Intent(AuthMainPage.this, PersonalAuthActivity.class);
                intent1.putExtra("type", true);
                Window window1 = getLocalActivityManager().startActivity("mview2", intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                View v1 = window1.getDecorView();
                llMainContent.addView(v1);
                break;
        }

    }
}
