package com.torroria.ylgj.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torroria.usercenter.ui.WebViewActivity;

/**
 * A web page inside the app (e.g. the change-phone-number page), opened with its address in
 * "url": the user centre's web page, whose AndroidJS bridge lets the page sign the user out and
 * ask for a new sign-in (reloginFromJs) once the number has changed. Subclasses give their own
 * address through getUrl.
 */
public class CommWebViewActivity extends WebViewActivity {

    public static final String EXTRA_URL = "url";

    public static void enter(Context context, String url) {
        Intent intent = new Intent(context, CommWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The page to open. */
    protected String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    public void initV() {
        // The user centre's page opens what "url" holds.
        getIntent().putExtra(EXTRA_URL, getUrl());
        super.initV();
    }
}
