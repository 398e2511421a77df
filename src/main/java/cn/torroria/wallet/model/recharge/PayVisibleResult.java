package cn.torroria.wallet.model.recharge;

/**
 * Which pay ways the server shows (ylh-api/system/code/getPayVisible).
 */
public class PayVisibleResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
