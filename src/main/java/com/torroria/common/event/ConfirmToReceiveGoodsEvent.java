package com.torroria.common.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * The receipt of goods was confirmed; the order detail closes.
 */
public class ConfirmToReceiveGoodsEvent extends BaseEvent {
}
