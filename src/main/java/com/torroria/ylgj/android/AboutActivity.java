/*
 * Fills a static page from resources and the build: the app name string, and the build's version
 * name prefixed with "V". It extends AppCompatActivity rather than BaseActivity and makes no
 * server calls.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.torroria.hzd.BuildConfig;
import com.torroria.hzd.R;

import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        SimpleToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.backMode(this, "关于我们");
        TextView name = findViewById(R.id.tv_about_name);
        TextView version = findViewById(R.id.tv_about_version);
        name.setText(R.string.app_name);
        version.setText("V" + BuildConfig.VERSION_NAME);
    }
}
