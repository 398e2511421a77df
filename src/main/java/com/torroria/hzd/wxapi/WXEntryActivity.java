/*
 * Handles requests that WeChat sends into this app through the ShareSDK WeChat handler base class.
 * A plain message request brings the app's own launch screen to the front. A "show message"
 * request carrying app-extension content shows that content's extra info as a short toast.
 * Requests with any other payload are ignored.
 */
package com.torroria.hzd.wxapi;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.sdk.openapi.WXMediaMessage;

public class WXEntryActivity extends WechatHandlerActivity {

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onGetMessageFromWXReq(WXMediaMessage req) {
        if (req != null) {
            // Asks the package manager for this app's own launcher intent, so the app opens at its
            // normal entry screen.
            Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(intent);
        }
    }

    // 微信请求第三方应用打开第三方应用相关内容时，会回调到该方法
    @Override
    public void onShowMessageFromWXReq(WXMediaMessage req) {
        if (req != null && req.mediaObject != null) {
            // Only app-extension objects carry extInfo, so other media types fall through and do
            // nothing.
            if (req.mediaObject instanceof WXAppExtendObject) {
                WXAppExtendObject obj = (WXAppExtendObject) req.mediaObject;
                Toast.makeText(this, obj.extInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
