/*
 * Shows a full-screen notice that the user must accept before going on, with the service agreement
 * and privacy policy titles in the text turned into colored, tappable links. afterCreate finds the
 * views, wires both buttons to onClick and then builds the linked text in setShowMsg. Accepting
 * dismisses the dialog and records a true flag in the default shared preferences. Pressing exit or
 * the back key ends the whole process instead, so the dialog cannot simply be closed without
 * accepting.
 */
package com.torroria.ylgj.view.dialog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;

import com.scx.base.router.SRouter;
import com.torroria.app.App;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.ServiceAgreementActivity;

public class AgreeDialogFragment extends BaseFullDialogFragment implements View.OnClickListener {
    TextView tvDes;
    public static final String TAG = AgreeDialogFragment.class.getSimpleName();
    /**
     * Preference key under which saveStatus stores true once the user has accepted.
     */
    public static final String IS_SHOW_AGREE = "SHOW_AGREE_NOTICE";

    /**
     * Builds the fragment with an empty argument Bundle; nothing is read back from it in this
     * class.
     */
    public static AgreeDialogFragment newInstance() {

        Bundle args = new Bundle();

        AgreeDialogFragment fragment = new AgreeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_agree_dialog;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // tvDes must be assigned here, before setShowMsg runs, because setShowMsg writes the
        // styled text into it.
        tvDes = (TextView) getRootView().findViewById(R.id.act_agree_des);
        getRootView().findViewById(R.id.act_agree_exit).setOnClickListener(this);
        getRootView().findViewById(R.id.act_agree_btn).setOnClickListener(this);
        setShowMsg();
    }

    private void setShowMsg() {
        // Both span ranges below are offsets from the first 《, so changing this text means
        // rechecking them.
        String des = "我们非常重视您的个人信息和隐私保护.为了向您提供更好的服务,在使用我们的产品前,请你阅读完整版《快运宝服务协议》和《隐私政策》的所有条款";

        SpannableStringBuilder builder = new SpannableStringBuilder(des);
        ForegroundColorSpan protocolSpan = new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color));
        ForegroundColorSpan privacySpan = new ForegroundColorSpan(getResources().getColor(R.color.torroria_primary_color));

        // Highlight and link the two bracketed titles: service agreement first, privacy policy right after it
        builder.setSpan(protocolSpan, des.indexOf("《"), des.indexOf("《") + 9, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first title 《快运宝服务协议》 is 9 characters, which gives the range [i, i+9) for the first
        // bracket i. Index i+9 is 和, so the second title 《隐私政策》 (6 characters) runs over [i+10,
        // i+16).
        builder.setSpan(privacySpan, des.indexOf("《") + 10, des.indexOf("《") + 16, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Tapping the first title opens ServiceAgreementActivity from the hosting activity.
        ClickableSpan youJieSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getActivity(), ServiceAgreementActivity.class);
                startActivity(intent);
            }

        };
        builder.setSpan(youJieSpan, des.indexOf("《"), des.indexOf("《") + 9, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tapping the second title navigates through SRouter with a WebViewRouterPath titled 隐私政策
        // that points at the hosted privacy policy page.
        ClickableSpan privacySpann = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                SRouter.nav(new WebViewRouterPath("隐私政策", "https://privacy-docs.example/HCDH/HTML/cargoOwnerPrivacy.html"));
            }
        };
        builder.setSpan(privacySpann, des.indexOf("《") + 10, des.indexOf("《") + 16, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not send taps to ClickableSpans, so neither
        // link would respond.
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        tvDes.setText(builder);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_agree_btn:
                // The dialog is dismissed first and the accepted flag is saved afterwards. Both
                // run on the same click.
                dismiss();
                saveStatus();
                break;
            case R.id.act_agree_exit:
                // Declining ends the whole process rather than just closing the dialog.
                System.exit(0);
                break;
        }
    }

    @Override
    protected boolean onBackPressed() {
        // The back key is treated like the exit button and ends the process.
        System.exit(0);
        return super.onBackPressed();
    }

    private void saveStatus() {
        App app = App.Companion.getInstance();
        // Uses the application-wide default preferences from App's singleton, so the flag does not
        // depend on the fragment's own context.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(IS_SHOW_AGREE, true);
        // apply writes the value to disk asynchronously and does not report failure.
        edit.apply();
    }

}
