package com.torroria.common.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * A goods source was published.
 */
public class PublishGoodsEvent extends BaseEvent {
}
