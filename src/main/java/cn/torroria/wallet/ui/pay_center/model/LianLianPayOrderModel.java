package cn.torroria.wallet.ui.pay_center.model;

/**
 * Bank card payment order (pay/fast/api/v1/fastPay): state 0 is success and data carries the
 * gateway page to open.
 */
public class LianLianPayOrderModel {
    private int state;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** True when the server answered state 0. */
    public boolean isSuccess() {
        return state == 0;
    }

    /**
     * The LianLian payment page.
     */
    public static class DataBean {
        private String gateway_url;

        public String getGateway_url() {
            return gateway_url;
        }
    }
}
