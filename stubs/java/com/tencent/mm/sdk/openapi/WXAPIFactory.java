package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory, which no registry
 * serves: it hands on to the served WeChat open SDK (com.tencent.mm.opensdk), whose IWXAPI it
 * returns.
 */
public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId, checkSignature);
    }
}
