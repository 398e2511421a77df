package com.torroria.ylgj.model;

/**
 * Changes to a published goods source; FreightBeansBean is one named part of its freight.
 */
public class ModifyBody {
    /**
     * One part of the freight; must "1" marks a part that cannot be left out.
     */
    public static class FreightBeansBean {
        private String id;
        private String name;
        private String must;
        private String amount;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMust(String must) {
            this.must = must;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
