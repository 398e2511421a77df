package com.torroria.ylgj.model;

import java.util.List;

/**
 * Menu icons of the home page (system/icon/getIndexIcon); the app also builds them locally.
 */
public class IndexIcon {
    private int state;
    private String message;
    private List<IconBean> data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<IconBean> getData() {
        return data;
    }

    /**
     * One menu entry: its name and either a picture address or a local picture.
     */
    public static class IconBean {
        private String iconName;
        private String iconImg;
        private int iconResId;

        public IconBean() {
        }

        public IconBean(String iconName, int iconResId) {
            this.iconName = iconName;
            this.iconResId = iconResId;
        }

        public String getIconName() {
            return iconName;
        }

        public String getIconImg() {
            return iconImg;
        }

        public int getIconResId() {
            return iconResId;
        }
    }
}
