package cn.sharesdk.wechat.utils;

/**
 * Stand-in for ShareSDK's copy of WeChat's app-extend message object; it is the served WeChat
 * open SDK's WXAppExtendObject (extInfo, filePath, fileData) under ShareSDK's name.
 */
public class WXAppExtendObject extends com.tencent.mm.opensdk.modelmsg.WXAppExtendObject {
}
