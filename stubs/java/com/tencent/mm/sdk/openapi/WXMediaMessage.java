package com.tencent.mm.sdk.openapi;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage.IMediaObject;

/**
 * Stand-in for the old WeChat SDK's message (package com.tencent.mm.sdk), as ShareSDK's WeChat
 * handler passes it on. It carries the media object of the served open SDK's message.
 */
public class WXMediaMessage {
    public IMediaObject mediaObject;
}
