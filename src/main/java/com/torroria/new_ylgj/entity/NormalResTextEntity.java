package com.torroria.new_ylgj.entity;

/**
 * A tile of the mine page's menu: its icon and its text.
 */
public class NormalResTextEntity {
    private int imageResId;
    private String text;

    public NormalResTextEntity(int imageResId, String text) {
        this.imageResId = imageResId;
        this.text = text;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getText() {
        return text;
    }
}
