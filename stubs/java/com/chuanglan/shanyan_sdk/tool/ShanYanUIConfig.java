package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ShanYan's auth-page look. The stand-in's plain auth page shows the login button's
 * text and the app's custom views, so the builder keeps those (each custom view with whether a
 * click closes the page and its click handler) and takes the other settings without keeping them;
 * build gives the config the manager is handed.
 */
public class ShanYanUIConfig {

    private final String logBtnText;
    private final List<CustomView> customViews;

    private ShanYanUIConfig(Builder builder) {
        logBtnText = builder.logBtnText;
        customViews = builder.customViews;
    }

    public String getLogBtnText() {
        return logBtnText;
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    /** A view the app adds to the auth page: a click closes the page when finishOnClick, and calls onClick when given. */
    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final ShanYanCustomInterface onClick;

        CustomView(View view, boolean finishOnClick, ShanYanCustomInterface onClick) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.onClick = onClick;
        }
    }

    /** Chained settings of the auth page. */
    public static class Builder {
        private String logBtnText = "本机号码一键登录";
        private final List<CustomView> customViews = new ArrayList<>();

        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) {
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            return this;
        }

        public Builder setDialogTheme(boolean dialog, int width, int height, int offsetX, int offsetY, boolean bottom) {
            return this;
        }

        public Builder setAuthBGImgPath(Drawable drawable) {
            return this;
        }

        public Builder setNavText(String text) {
            return this;
        }

        public Builder setAuthNavHidden(boolean hidden) {
            return this;
        }

        public Builder setNavReturnImgPath(Drawable drawable) {
            return this;
        }

        public Builder setLogoImgPath(Drawable drawable) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoWidth(int width) {
            return this;
        }

        public Builder setLogoHeight(int height) {
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            return this;
        }

        public Builder setLogBtnOffsetBottomY(int offsetY) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return this;
        }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            return this;
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int offsetY) {
            return this;
        }

        public Builder setSloganTextColor(int color) {
            return this;
        }

        public Builder setSloganTextSize(int size) {
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            return this;
        }

        public Builder setSloganOffsetBottomY(int offsetY) {
            return this;
        }

        public Builder setCheckBoxHidden(boolean hidden) {
            return this;
        }

        public Builder setCheckedImgPath(Drawable drawable) {
            return this;
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            return this;
        }

        public Builder setcheckBoxOffsetXY(int offsetX, int offsetY) {
            return this;
        }

        /**
         * onTitleBar is not kept in this stub, unlike ShanYan, whose builder puts the view on the
         * auth page's title bar when it is true.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean onTitleBar, ShanYanCustomInterface onClick) {
            customViews.add(new CustomView(view, finishOnClick, onClick));
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
