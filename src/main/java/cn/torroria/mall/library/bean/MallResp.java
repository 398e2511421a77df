package cn.torroria.mall.library.bean;

/**
 * The mall server's envelope around one payload: state 0 means success, message is shown to the
 * user otherwise.
 */
public class MallResp<T> {
    private int state;
    private String message;
    private T data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return state == 0;
    }
}
