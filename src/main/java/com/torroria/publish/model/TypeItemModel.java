package com.torroria.publish.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * A truck type of the car picker: item type 0 is "不限" (any type), 1 a named type; checked is its
 * mark. Serializable: the picked items go back in the picker's result.
 */
public class TypeItemModel implements MultiItemEntity, Serializable {
    private String carType;
    private boolean checked;
    private int type = 1;

    public TypeItemModel(String carType, boolean checked) {
        this.carType = carType;
        this.checked = checked;
    }

    public String getCarType() {
        return carType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
