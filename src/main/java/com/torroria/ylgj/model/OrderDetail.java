package com.torroria.ylgj.model;

/**
 * Detail of an order (FreightAPI.getOrderDetail).
 */
public class OrderDetail {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * An insurance product offered with the order.
     */
    public static class LkProducts {
    }
}
