package cn.torroria.wallet.model.card_pay;

/**
 * The server's answer to a step of a bank-card operation confirmed by SMS: state 0 when it went
 * through, the message to show, and data.paymentNo naming the payment a code was sent for.
 */
public class CardPayResult {
    private int state;
    private String message;
    private Data data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /** The payment the code was sent for, or null. */
    public String getPaymentNo() {
        return data == null ? null : data.paymentNo;
    }

    static class Data {
        String paymentNo;
    }
}
