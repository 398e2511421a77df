package com.torroria.shiporder.model;

import java.util.List;

/**
 * The labels a shipper can pick when he comments on a driver: data.goodComment and data.badComment.
 */
public class EvaluteItemBean {
    public DataBean data;

    /**
     * The good and the bad labels.
     */
    public static class DataBean {
        public List<String> goodComment;
        public List<String> badComment;
    }
}
