package com.torroria.common.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * Asks screens to reload; its type names the class that changed the data, so each screen reloads
 * only for the changes it shows.
 */
public class RefreshEvent extends BaseEvent {
    public RefreshEvent(String type) {
        super(type);
    }
}
