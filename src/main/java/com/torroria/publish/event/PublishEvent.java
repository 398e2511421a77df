package com.torroria.publish.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * Posted once goods are published, so the publish screens close.
 */
public class PublishEvent extends BaseEvent {
}
