package com.torroria.publish.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * A truck length (m) of the car picker: item type 0 is "不限" (any length), 1 a length; position is
 * its place in the picker and checked its mark. Items sort by length, so the shorter of two picks
 * comes first. Serializable: the picked items go back in the picker's result.
 */
public class LengthItemModel implements MultiItemEntity, Serializable, Comparable<LengthItemModel> {
    private double length;
    private boolean checked;
    private int position;
    private int type = 1;

    public LengthItemModel(double length, boolean checked) {
        this.length = length;
        this.checked = checked;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public int compareTo(LengthItemModel other) {
        return Double.compare(length, other.length);
    }
}
