package com.torroria.jmessage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torroria.hzd.R;

import java.util.ArrayList;
import java.util.List;

import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * Chat with a mall shop: opened with the shop's name ("conv_title"), its IM account ("targetId")
 * and app key ("targetAppKey") and a draft ("draft"). What the user sends is listed in this
 * conversation; the IM service on this host delivers no replies.
 */
public class ChatActivity extends AppCompatActivity {

    private final List<String> mMessages = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private EditText mEtInput;
    private TextView mTvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jm_chat);
        SimpleToolBar toolbar = findViewById(R.id.toolbar);
        String title = getIntent().getStringExtra("conv_title");
        toolbar.backMode(this, TextUtils.isEmpty(title) ? getIntent().getStringExtra("targetId") : title);
        ListView list = findViewById(R.id.lv_chat_messages);
        mTvEmpty = findViewById(R.id.tv_chat_empty);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mMessages);
        list.setAdapter(mAdapter);
        list.setEmptyView(mTvEmpty);
        mEtInput = findViewById(R.id.et_chat_input);
        String draft = getIntent().getStringExtra("draft");
        if (!TextUtils.isEmpty(draft)) {
            mEtInput.setText(draft);
        }
        findViewById(R.id.tv_chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String text = mEtInput.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        mMessages.add("我：" + text);
        mAdapter.notifyDataSetChanged();
        mEtInput.setText("");
    }
}
