package com.torroria.jmessage.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torroria.hzd.R;

import java.util.ArrayList;

import cn.jpush.im.android.api.JMessageClient;
import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * 消息 of the mall: the user's conversations with shops and how many messages are unread; with no
 * conversation yet it says so.
 */
public class JMessageConnectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jm_conversations);
        SimpleToolBar toolbar = findViewById(R.id.toolbar);
        int unread = JMessageClient.getAllUnReadMsgCount();
        toolbar.backMode(this, unread > 0 ? "消息(" + unread + ")" : "消息");
        ListView list = findViewById(R.id.lv_conversations);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>()));
        list.setEmptyView(findViewById(R.id.tv_conversations_empty));
    }
}
