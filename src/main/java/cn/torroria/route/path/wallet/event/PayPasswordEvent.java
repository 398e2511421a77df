package cn.torroria.route.path.wallet.event;

import cn.torroria.constants.event.BaseEvent;

/**
 * A change of the wallet pay password, posted by the screen that set or reset it; the screens of
 * the reset flow close when the reset succeeded.
 */
public class PayPasswordEvent extends BaseEvent {
    public static final String RESET_PAY_PASSWORD_SUCCESS = "RESET_PAY_PASSWORD_SUCCESS";

    public PayPasswordEvent(String type) {
        super(type);
    }

    public boolean resetPayPasswordIsSuccess() {
        return RESET_PAY_PASSWORD_SUCCESS.equals(getType());
    }
}
