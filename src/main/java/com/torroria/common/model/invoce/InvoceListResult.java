package com.torroria.common.model.invoce;

import java.util.List;

/**
 * A page of waybills to invoice or of invoices applied for: data.rows; state 0 means success.
 */
public class InvoceListResult {
    private String state;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * One page of rows.
     */
    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * A waybill to invoice, or an invoice applied for: invoiceTheWay "1" electronic, "2" paper;
         * sendType 1 post, 2 pick up. select is the row's check mark on the screen, never sent by
         * the server.
         */
        public static class RowsBean {
            private String freightNum;
            private String payTotal;
            private String taxRate;
            private String tax;
            private String createTime;
            private String startAddress;
            private String arriveAddress;
            private String goodsType;
            private String invoiceTheWay;
            private String electronInvoiceImgUrl;
            private String oddNum;
            private int sendType;
            private boolean select;

            public String getFreightNum() {
                return freightNum;
            }

            public String getPayTotal() {
                return payTotal;
            }

            public String getTaxRate() {
                return taxRate;
            }

            public String getTax() {
                return tax;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getArriveAddress() {
                return arriveAddress;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getInvoiceTheWay() {
                return invoiceTheWay;
            }

            public String getElectronInvoiceImgUrl() {
                return electronInvoiceImgUrl;
            }

            public String getOddNum() {
                return oddNum;
            }

            public int getSendType() {
                return sendType;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
