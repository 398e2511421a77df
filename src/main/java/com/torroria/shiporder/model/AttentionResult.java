package com.torroria.shiporder.model;

/**
 * Whether the shipper follows a driver: data.isAttention is "2" when he does not; state 0 means
 * success.
 */
public class AttentionResult {
    private String state;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * The follow state.
     */
    public static class DataBean {
        private String isAttention;

        public String getIsAttention() {
            return isAttention;
        }
    }
}
