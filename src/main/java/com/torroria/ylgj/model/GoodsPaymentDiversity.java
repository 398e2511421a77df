package com.torroria.ylgj.model;

import java.io.Serializable;

/**
 * Freight split into named parts for one goods source; the detail screens keep the parts in
 * FreightBeansBean.
 */
public class GoodsPaymentDiversity {
    /**
     * One part of the freight: its id, name and amount ("null" or empty when negotiable).
     */
    public static class FreightBeansBean implements Serializable {
        private String id;
        private String name;
        private String amount;

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
