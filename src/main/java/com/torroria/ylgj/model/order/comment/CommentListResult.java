/*
 * Response for a page of driver comments, read through getters after JSON parsing. state and
 * message describe the reply, and data wraps the page, whose rows each carry one comment plus the
 * route, goods and price of its order. No success check is defined here, so callers compare
 * getState themselves.
 */
package com.torroria.ylgj.model.order.comment;

import java.util.List;

/**
 * Comments on a driver: data.rows lists them.
 */
public class CommentListResult {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One page of comments.
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One comment with the order it is about; noName 1 hides the author, label holds a JSON
         * array of tags.
         */
        public static class RowsBean {
            private String commentatorName;
            /**
             * Public, so it can be read without a getter, and an int here, while CommentReq sends
             * the same flag as text.
             */
            public int noName;
            /**
             * score, goodsNum and price are strings, so star widgets or sums must parse them and
             * cope with text that is not a number.
             */
            private String score;
            private String comment;
            private String createTime;
            private String startAddress;
            private String endAddress;
            private String goodsType;
            private String goodsNum;
            private String goodsNumUnit;
            private String price;
            private String priceType;
            /**
             * Kept as raw text rather than a list, so each reader parses it itself; it is null
             * when the reply has no label.
             */
            public String label;

            public String getCommentatorName() {
                return commentatorName;
            }

            public String getScore() {
                return score;
            }

            public String getComment() {
                return comment;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsNumUnit() {
                return goodsNumUnit;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
