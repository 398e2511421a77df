package cn.torroria.wallet.model.pocket;

/**
 * One wallet trade in detail (pay/walletDetail/api/v1/queryDetail).
 */
public class PocketDetailBean {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
