package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

/**
 * Stand-in for ShareSDK's WeChat callback activity. WeChat opens it with a request; the served
 * open SDK reads the intent, and a "get message" or "show message" request reaches the matching
 * hook (an app-extend object as this package's WXAppExtendObject). Then the activity closes. On
 * this host no WeChat sends one, so an intent without a request just closes it.
 */
public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
                if (req instanceof GetMessageFromWX.Req) {
                    onGetMessageFromWXReq(new WXMediaMessage(null));
                } else if (req instanceof ShowMessageFromWX.Req) {
                    onShowMessageFromWXReq(toMessage(((ShowMessageFromWX.Req) req).message));
                }
            }

            @Override
            public void onResp(BaseResp resp) {
            }
        });
        finish();
    }

    /** WeChat asks the app for content to send. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat asks the app to show the content of a message. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }

    private static WXMediaMessage toMessage(com.tencent.mm.opensdk.modelmsg.WXMediaMessage message) {
        WXMediaMessage msg = new WXMediaMessage(null);
        if (message == null) {
            return msg;
        }
        if (message.mediaObject instanceof com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) {
            com.tencent.mm.opensdk.modelmsg.WXAppExtendObject from =
                    (com.tencent.mm.opensdk.modelmsg.WXAppExtendObject) message.mediaObject;
            WXAppExtendObject obj = new WXAppExtendObject();
            obj.extInfo = from.extInfo;
            obj.filePath = from.filePath;
            obj.fileData = from.fileData;
            msg.mediaObject = obj;
        } else {
            msg.mediaObject = message.mediaObject;
        }
        return msg;
    }
}
