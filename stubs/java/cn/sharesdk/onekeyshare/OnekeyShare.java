package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's one-key share panel. The panel lists the share apps installed on the
 * device; this host has none (no WeChat, QQ or Weibo), so show tells the user so in a short toast
 * instead of opening an empty panel.
 */
public class OnekeyShare {
    private final HashMap<String, Object> values = new HashMap<>();

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        values.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        values.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        values.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        values.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        values.put("url", url);
    }

    public void setSite(String site) {
        values.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        values.put("siteUrl", siteUrl);
    }

    public void show(Context context) {
        Toast.makeText(context, "分享失败：未安装微信、QQ或微博客户端", Toast.LENGTH_SHORT).show();
    }
}
