/*
 * Shares a link as a webpage card with a fixed title, description, site name and the launcher icon
 * as image, through the ShareSDK platform that matches the tapped item. The URL is assigned after
 * the base constructor, so it is available on click but not during init(). The mapping from
 * share-way string to platform number to ShareSDK platform is the same as in ShareBitmapDialog,
 * and the base dialog receives the share outcome.
 */
package com.torroria.new_ylgj.share;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.hzd.R;

/**
 * <p/>
 * 模块名：  ShareIntgerDialog
 * 类的功能描述:   链接分享的dialog
 */
public class ShareIntgerDialog extends ShareBaseDialog {
    /**
     * Used as title link, page URL and site URL.
     */
    private String url;

    public ShareIntgerDialog(@NonNull Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    protected void init() {
    }


    @Override
    protected void onItemClick(CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> adapter, View view, ShareE item, int position) {
        if (item == null) return;
        Platform.ShareParams sp = new Platform.ShareParams();
        // Overwritten by the switch below for every share way.
        int shareType = 4;
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle("运力管家");//标题
        sp.setTitleUrl(url); // 标题的超链接
        sp.setText("350万货车司机在线接单，发布货源1分钟内收到司机响应！");//文字描述
        sp.setUrl(url);//链接
        // The icon is decoded with the host activity's resources, which requires the host taken
        // from the context in the base constructor.
        sp.setImageData(BitmapFactory.decodeResource(getHostView().getHostActivity().getResources(),
                R.drawable.ic_s_launcher));
        sp.setSite("沙师弟货运云商");
        sp.setSiteUrl(url);
        Platform platform = null;
        // 分享方式 -> 平台编号：0 微信好友、1 微信朋友圈、2 微信收藏、3 QQ好友、4 QQ空间、5 新浪微博、6 钉钉好友
        switch (item.getShareWay()) {
            case "SHARE_WAY_WE_CHAT_FRIENDS":
                shareType = 0;
                break;
            case "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE":
                shareType = 1;
                break;
            case "SHARE_WAY_WE_CHAT_COLLECT":
                shareType = 2;
                break;
            case "SHARE_WAY_QQ_FRIENDS":
                shareType = 3;
                break;
            case "SHARE_WAY_QQ_ZONE":
                shareType = 4;
                break;
            case "SHARE_WAY_DING_TALK_FRIENDS":
                shareType = 6;
                break;
            case "SHARE_WAY_SINA_WEIBO":
                shareType = 5;
                break;
            default:
                // Unknown share-way strings get -1 and so no platform.
                shareType = -1;
                break;
        }
        switch (shareType) {
            case 0:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case 1:
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case 2:

                break;
            case 3:
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case 4:
                platform = ShareSDK.getPlatform(QZone.NAME);
                break;
            case 6:

                break;
            case 5:
                platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
        }
        // For numbers 2, 6 and -1 no platform is set, and the tap ends without sharing or closing
        // the sheet.
        if (platform != null) {
            // 设置分享事件回调
            platform.setPlatformActionListener(this);
            // 执行分享
            platform.share(sp);
        }
    }

}
