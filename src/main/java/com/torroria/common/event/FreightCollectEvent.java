package com.torroria.common.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * The freight-collection payees changed; the freight-collection form reloads them.
 */
public class FreightCollectEvent extends BaseEvent {
}
