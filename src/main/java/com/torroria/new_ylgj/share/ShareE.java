package com.torroria.new_ylgj.share;

/**
 * One way to share shown in the share dialogs: its icon (a resource, or a URL when set), its
 * name, an optional line under it and the share way it stands for (e.g. "SHARE_WAY_QQ_FRIENDS").
 */
public class ShareE {

    private int iconResId;
    private String text;
    private String iconUrl;
    private String brief;
    private String shareWay;

    public ShareE(int iconResId, String text, String iconUrl, String shareWay) {
        this.iconResId = iconResId;
        this.text = text;
        this.iconUrl = iconUrl;
        this.shareWay = shareWay;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getText() {
        return text;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBrief() {
        return brief;
    }

    public String getShareWay() {
        return shareWay;
    }
}
