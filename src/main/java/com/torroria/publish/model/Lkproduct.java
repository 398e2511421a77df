package com.torroria.publish.model;

import java.util.List;

/**
 * The cargo insurance products on offer: lkproducts; state 0 means success.
 */
public class Lkproduct {
    private int state;
    private List<LkproductsBean> lkproducts;

    public int getState() {
        return state;
    }

    public List<LkproductsBean> getLkproducts() {
        return lkproducts;
    }

    /**
     * An insurance product: the goods it does not cover (cartegory).
     */
    public static class LkproductsBean {
        private String cartegory;

        public String getCartegory() {
            return cartegory;
        }
    }
}
