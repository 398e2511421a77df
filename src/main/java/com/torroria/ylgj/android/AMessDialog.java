/*
 * Shows a pushed notice's title and text from the intent extras. When its single button is tapped,
 * it asks the server to mark the notice read and closes without waiting for the answer.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.ApiResponResult;

/**
 * A pushed notice shown as a dialog over whatever is open: its title and text ("title",
 * "content"); 知道了 marks it read on the server ("id") and closes.
 */
public class AMessDialog extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_dialog);
        ((TextView) findViewById(R.id.tv_msg_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_msg_content)).setText(getIntent().getStringExtra("content"));
        // Marking read and finishing happen in the same tap, and the request is started before
        // finish is called.
        findViewById(R.id.tv_msg_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markRead();
                finish();
            }
        });
    }

    /**
     * Does nothing without an "id" extra, so a notice opened without one just closes. Otherwise
     * the request runs on the io scheduler and its result is ignored.
     */
    private void markRead() {
        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        getDataLayer().getFreightDataSource().readUpdateMsg(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new SimpleNextObserver<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult result) {
                    }
                });
    }
}
