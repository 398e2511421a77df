package cn.torroria.route.path.pay.event;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.constants.pay.PayWay;

/**
 * The outcome of a payment, posted when a pay way reports back: whether it went through, the pay
 * way, the message to show and any data the pay way returned.
 */
public class PayResultEvent extends BaseEvent {
    private final boolean success;
    private PayWay payWay;
    private String message;
    private Object extraData;

    public PayResultEvent(boolean success) {
        this.success = success;
    }

    public PayResultEvent(boolean success, PayWay payWay, String message) {
        this.success = success;
        this.payWay = payWay;
        this.message = message;
    }

    public PayResultEvent(boolean success, PayWay payWay, String message, Object extraData) {
        this(success, payWay, message);
        this.extraData = extraData;
    }

    public boolean isSuccess() {
        return success;
    }

    public PayWay getPayWay() {
        return payWay;
    }

    public String getMessage() {
        return message;
    }

    public Object getExtraData() {
        return extraData;
    }
}
