package com.torroria.publish.ui.select_goods_type.model;

import cn.torroria.constants.event.BaseEvent;

/**
 * A goods type picked for a load, with the weight (t) and volume (cube) entered for it. It is
 * posted as an event whose type names the screen that asked for it; checked is its mark in the
 * grid.
 */
public class GoodsTypeModel extends BaseEvent {
    private int id;
    private String name;
    private String weight;
    private String volume;
    private boolean checked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
