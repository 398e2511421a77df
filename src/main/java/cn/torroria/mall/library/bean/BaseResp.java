package cn.torroria.mall.library.bean;

/**
 * The bare server envelope of calls that carry no payload (operators, messages, pay password,
 * finance top-up): state 0 means success and message is shown to the user.
 */
public class BaseResp {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
