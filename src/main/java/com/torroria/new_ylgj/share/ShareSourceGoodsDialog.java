/*
 * Shares a source-goods listing to a social platform through ShareSDK when the user taps a
 * share-way item. onItemClick builds webpage share parameters from the host view's goods data and
 * a registration link, picks the platform that matches the item's share way, and starts the share
 * with this dialog as the result listener.
 */
package com.torroria.new_ylgj.share;

import android.content.Context;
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
import com.torroria.app.App;
import com.torroria.ylgj.utils.StringUtil;

import config.FlavorConfig;

public class ShareSourceGoodsDialog extends ShareBaseDialog {


    public ShareSourceGoodsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void init() {

    }

    /**
     * Each call rereads the invite code; a missing code becomes an empty string, so the query
     * still ends with "testVal=&reqId=" and the request id.
     */
    private String getShareUrl() {
        String inv_code = App.Companion.getInstance().getInvCode();
        if (StringUtil.isEmpty(inv_code)) inv_code = "";
        return FlavorConfig.BASE_URL_COMMON + "/ylh-api/page/shareRegister/sourceDetails.html?testKey=testKey&testVal=" + inv_code + "&reqId=" + getHostView().getReqId();
    }

    private String getShareText() {
        // For start "A", arrival "B", goods "coal" and weight "30吨" this yields 快来货车导航接我的货吧~ 从"A"
        // 到 "B" ，coal 30吨.
        return "快来货车导航接我的货吧~ " + "从" + "\"" + getHostView().getStartAddress() + "\"" + " 到 " + "\"" + getHostView().getArriveAddress() + "\"" + " ，" + getHostView().getGoodsName() + " " + getHostView().getGoodsWeight();
    }

    @Override
    protected void onItemClick(CommonAdapter<ShareE, ShareMainContract.V, ShareMainContract.P> adapter, View view, ShareE item, int position) {
        // A null item is ignored and no platform is contacted.
        if (item == null)
            return;

        Platform.ShareParams shareParams = new Platform.ShareParams();

        // The same link serves as title link, page link and site link, so each opens the goods
        // detail page.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle("运力管家");
        shareParams.setTitleUrl(getShareUrl());
        shareParams.setText(getShareText());
        shareParams.setImageUrl("https://share-assets.example/wxshare_ylgj.png");
        shareParams.setUrl(getShareUrl());
        shareParams.setSite("示例物流");
        shareParams.setSiteUrl(getShareUrl());

        Platform shareChannel = null;

        // 钉钉和微信收藏暂无对应平台，不分享
        switch (item.getShareWay()) {
            case "SHARE_WAY_WE_CHAT_FRIENDS":
                shareChannel = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case "SHARE_WAY_WE_CHAT_FRIENDS_CIRCLE":
                shareChannel = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case "SHARE_WAY_QQ_FRIENDS":
                shareChannel = ShareSDK.getPlatform(QQ.NAME);
                break;
            case "SHARE_WAY_QQ_ZONE":
                shareChannel = ShareSDK.getPlatform(QZone.NAME);
                break;
            case "SHARE_WAY_SINA_WEIBO":
                shareChannel = ShareSDK.getPlatform(SinaWeibo.NAME);
                break;
        }

        if (shareChannel != null) {
            // Share results are reported back to this dialog as the platform action listener.
            shareChannel.setPlatformActionListener(this);
            shareChannel.share(shareParams);
        }
    }
}
