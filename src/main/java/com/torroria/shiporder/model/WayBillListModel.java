package com.torroria.shiporder.model;

import java.util.List;

/**
 * A page of the shipper's requirements (sending, history or often sent): rows at the top level.
 */
public class WayBillListModel {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One requirement with its text parts as the server writes them (carLenghtDes, goodsWeightDes,
     * priceDes). dzType "1" is a whole-truck (bulk) requirement: weight is then the count of
     * trucks, bidCount the trucks taken and settOrderNums those settled; invoiceState "0" invoiced,
     * "1" tax to pay, "2" may be invoiced. createDate2 is the time of publishing in ms; isOftenReq
     * "1" marks an often-sent requirement.
     */
    public static class RowsBean {
        private String id;
        private String dzType;
        private String startAddress;
        private String startDistrict;
        private String arriveAddress;
        private String arriveDistrict;
        private long createDate2;
        private String carLenghtDes;
        private String carType;
        private String goodsWeightDes;
        private String goodsWeightUnit;
        private String goodsName;
        private String priceDes;
        private double weight;
        private int bidCount;
        private int settOrderNums;
        private String settleFreight;
        private String invoiceState;
        private int browseCount;
        private int confirmCyzCnt;
        private double allTax;
        private String isOftenReq;

        public String getId() {
            return id;
        }

        public String getDzType() {
            return dzType;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartDistrict() {
            return startDistrict;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public long getCreateDate2() {
            return createDate2;
        }

        public String getCarLenghtDes() {
            return carLenghtDes;
        }

        public String getCarType() {
            return carType;
        }

        public String getGoodsWeightDes() {
            return goodsWeightDes;
        }

        public String getGoodsWeightUnit() {
            return goodsWeightUnit;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPriceDes() {
            return priceDes;
        }

        public double getWeight() {
            return weight;
        }

        public int getBidCount() {
            return bidCount;
        }

        public int getSettOrderNums() {
            return settOrderNums;
        }

        public String getSettleFreight() {
            return settleFreight;
        }

        public String getInvoiceState() {
            return invoiceState;
        }

        public int getBrowseCount() {
            return browseCount;
        }

        public int getConfirmCyzCnt() {
            return confirmCyzCnt;
        }

        public double getAllTax() {
            return allTax;
        }

        public boolean isDZGoods() {
            return "1".equals(dzType);
        }

        public boolean isOftenGoods() {
            return "1".equals(isOftenReq);
        }
    }
}
