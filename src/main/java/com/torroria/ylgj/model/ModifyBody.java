package com.torroria.ylgj.model;

import java.util.List;

/**
 * Changes to a published goods source; freightBeans splits the freight into named parts.
 */
public class ModifyBody {
    private List<FreightBeansBean> freightBeans;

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
