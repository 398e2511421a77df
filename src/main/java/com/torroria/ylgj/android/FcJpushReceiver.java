/*
 * Handles JPush broadcasts by parsing the extra payload as JSON and acting on the intent action.
 * Custom messages and arriving notifications of type "1" or "2" emit an Apollo "refresh_state"
 * event. Arriving notifications may also emit "push_message_voice", and both arriving and opened
 * notifications go to showPopupWindow. The payload is read before the login check, so an empty
 * extra ends handling for every action.
 */
package com.torroria.ylgj.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lsxiao.apollo.core.Apollo;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.js.JSON;
import com.torroria.ylgj.utils.ToastUtil;

public class FcJpushReceiver extends BroadcastReceiver {
    public static final String TAG = "这是一个推送消息";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String extral = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String userId = ConfigUser.getInstance().getUserId();
        Log.e("name","返回的extral--------"+extral);
        // Returning here also skips the action log below, since every branch relies on the parsed
        // payload.
        if (TextUtils.isEmpty(extral)) return;
        JSON json = new JSON(extral);

        // Push messages are only handled for a logged-in user
        if(!TextUtils.isEmpty(userId)) {
            Log.d(TAG, "onReceive - " + intent.getAction());

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                System.out.println("收到了自定义消息。消息内容是：" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                // Type is compared as a string, so a payload {"type":"2"} emits the refresh event
                // while a numeric-looking value in another form would not match.
                if ("1".equals(json.getString("type")) || "2".equals(json.getString("type"))) {
                    Apollo.emit("refresh_state");
                }

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                if ("1".equals(json.getString("type")) || "2".equals(json.getString("type"))) {
                    Apollo.emit("refresh_state");
                }

                System.out.println("收到了通知" + json.getString("id") + ":" + json.getString("type"));

                String voiceContent = json.getString("voiceContent");
                if (!TextUtils.isEmpty(voiceContent)) {
                    Apollo.emit("push_message_voice", voiceContent);
                }

                // An arriving notification opens a screen at once, and opening it from the tray
                // calls the same method again in the next branch.
                showPopupWindow(context, json);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                showPopupWindow(context, json);
            } else {
                Log.d(TAG, "Unhandled intent - " + intent.getAction());
            }
        }

    }
    /**
     * Types "1" and "2" open AMesssagedelat with only the id; other payloads with content open
     * AMessDialog with id, type, title and content; the rest end in a toast.
     */
    private void showPopupWindow(Context context, JSON json) {
        if ("1".equals(json.getString("type")) || "2".equals(json.getString("type"))) {
            Intent intent1 = new Intent(context, AMesssagedelat.class);
            // A receiver's context is not an activity, so starting one from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.putExtra("id", json.getString("id"));
            context.startActivity(intent1);
        } else if (!TextUtils.isEmpty(json.getString("content"))) {
            Intent intent1 = new Intent(context, AMessDialog.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            System.out.println("收到了通知#####" + json.getString("id") + ":" + json.getString("type"));
            intent1.putExtra("id", json.getString("id"));
            intent1.putExtra("type", json.getString("type"));
            intent1.putExtra("title", json.getString("title"));
            intent1.putExtra("content", json.getString("content"));
            context.startActivity(intent1);
        }else {
            ToastUtil.show(json.getString("content").trim());
        }
    }
}
