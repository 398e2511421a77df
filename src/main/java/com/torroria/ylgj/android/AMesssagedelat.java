/*
 * Shows one system message. The id from the intent drives a single detail request, and its answer
 * fills the title, time and text views found in onCreate. A loading dialog covers the request and
 * is hidden on both the answer path and the error path. A failed state or empty data leaves the
 * views as laid out and shows the server's message instead.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.message.MsgDetailResult;

import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * One system message, opened with its id ("id") from the message lists or a push: loads it from
 * the server (which marks it read) and shows its title, time and text.
 */
public class AMesssagedelat extends BaseActivity {

    private TextView mTvTitle;
    private TextView mTvTime;
    private TextView mTvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        SimpleToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.backMode(this, "消息详情");
        mTvTitle = findViewById(R.id.tv_msg_title);
        mTvTime = findViewById(R.id.tv_msg_time);
        mTvContent = findViewById(R.id.tv_msg_content);
        String id = getIntent().getStringExtra("id");
        // Without an id no request is made, and the page stays blank apart from its toolbar.
        if (!TextUtils.isEmpty(id)) {
            load(id);
        }
    }

    private void load(String id) {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getMsgDetail(id))
                .subscribe(new SimpleNextObserver<MsgDetailResult>() {
                    @Override
                    public void onNext(MsgDetailResult result) {
                        hideLoadingDialog();
                        // Any state other than 0 counts as a failure, and so does a success with
                        // no data. The server message is then shown only if it is non-empty (see
                        // showToast).
                        if (result.getState() != 0 || result.getData() == null) {
                            showToast(result.getMessage());
                            return;
                        }
                        mTvTitle.setText(result.getData().getTitle());
                        mTvTime.setText(result.getData().getCreateTime());
                        mTvContent.setText(result.getData().getContent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        super.onError(e);
                    }
                });
    }

    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
