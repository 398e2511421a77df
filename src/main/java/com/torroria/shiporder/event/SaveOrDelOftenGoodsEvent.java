package com.torroria.shiporder.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * Posted when a source was saved as, or removed from, the often-sent goods ("TYPE_SAVE" or
 * "TYPE_DELETE"), so the waybill lists reload.
 */
public class SaveOrDelOftenGoodsEvent extends BaseEvent {
    public static final String TYPE_SAVE = "TYPE_SAVE";
    public static final String TYPE_DELETE = "TYPE_DELETE";

    public SaveOrDelOftenGoodsEvent(String type) {
        super(type);
    }

    public boolean isSaveType() {
        return TYPE_SAVE.equals(getType());
    }

    public boolean isDeleteType() {
        return TYPE_DELETE.equals(getType());
    }
}
