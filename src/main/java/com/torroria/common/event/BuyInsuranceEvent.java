package com.torroria.common.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * An insurance was bought; the order lists reload.
 */
public class BuyInsuranceEvent extends BaseEvent {
}
