package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Stand-in for ShanYan's auth page, which OneKeyLoginManager.openLoginAuth opens: the device's
 * number masked (138****5678), the login button with the config's text, and the app's custom views
 * with their own listeners. The button answers the login listener with 1000 and the number's
 * token, then closes the page when the app asked for that; a custom view's click calls its
 * handler and closes the page when added so; back answers 1011 (cancelled).
 */
public class AuthPageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
        ShanYanUIConfig config = manager.authThemeConfig != null ? manager.authThemeConfig
                : new ShanYanUIConfig.Builder().build();
        final String phone = OneKeyLoginManager.phone();
        RelativeLayout page = new RelativeLayout(this);

        TextView number = new TextView(this);
        number.setId(View.generateViewId());
        number.setText(phone.replaceAll("^(\\d{3})\\d{4}", "$1****"));
        RelativeLayout.LayoutParams numberParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        numberParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        page.addView(number, numberParams);

        Button login = new Button(this);
        login.setText(config.getLogBtnText());
        RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loginParams.addRule(RelativeLayout.BELOW, number.getId());
        page.addView(login, loginParams);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manager.finishAfterLogin) {
                    finish();
                }
                manager.loginListener.getOneKeyLoginStatus(1000,
                        "{\"token\":\"" + OneKeyLoginManager.token(phone) + "\"}");
            }
        });

        for (final ShanYanUIConfig.CustomView custom : config.getCustomViews()) {
            if (custom.view.getParent() != null) {
                ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            }
            if (custom.finishOnClick || custom.onClick != null) {
                custom.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (custom.onClick != null) {
                            custom.onClick.onClick(AuthPageActivity.this, v);
                        }
                        if (custom.finishOnClick) {
                            finish();
                        }
                    }
                });
            }
            page.addView(custom.view);
        }
        setContentView(page);
    }

    @Override
    public void onBackPressed() {
        OneKeyLoginManager.getInstance().loginListener.getOneKeyLoginStatus(1011, "用户取消登录");
        super.onBackPressed();
    }
}
