package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/** Stand-in for the old WeChat SDK's factory (package com.tencent.mm.sdk): hands on to the served open SDK. */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature);
    }
}
