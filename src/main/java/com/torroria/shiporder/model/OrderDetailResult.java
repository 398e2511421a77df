/*
 * Holds a waybill detail answer: a state and message around one DataBean, which nests the waybill,
 * its requirement, driver, truck, the freight-change list, the abnormal-record list and the seal
 * image link. Callers check isSuccess before reading getData, because the state text alone decides
 * success and the payload may be absent on failure. Every type here only exposes getters, and no
 * method sets a field, so each value comes from outside the class. Until a field is set it reads
 * as null, or 0 for the int fields. Status codes stay as text, so callers compare them as strings
 * rather than numbers.
 */
package com.torroria.shiporder.model;

import java.util.List;

/**
 * The detail of a waybill: the waybill, its requirement, driver and truck, the freight changes and
 * abnormal records, and the sealed transport agreement; state 0 means success.
 */
public class OrderDetailResult {
    /**
     * Raw status text from the answer; it is only compared, never parsed.
     */
    private String state;
    private String message;
    /**
     * The payload, null until it is set; guard for that, above all when isSuccess is false.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Uses string equality rather than parsing, so a missing state gives false instead of
     * throwing. For example, "0" gives true, while "1", "00" or null give false.
     */
    public boolean isSuccess() {
        return "0".equals(state);
    }

    /**
     * The waybill's detail.
     */
    public static class DataBean {
        private OrderFreightBean orderFreight;
        private RequirementBean requirement;
        private CyzInfoBean cyzInfo;
        private CarInfoBean carInfo;
        /**
         * Null and empty both mean there is no freight change to show, so check for null before
         * iterating.
         */
        private List<OfcListBean> ofcList;
        /**
         * Same null or empty rule as ofcList.
         */
        private List<AbnormalRecordsBean> abnormalRecords;
        /**
         * A single link, unlike originUrl and truthUrl, which each hold several links joined by
         * commas.
         */
        private String sealImgUrl;

        public OrderFreightBean getOrderFreight() {
            return orderFreight;
        }

        public RequirementBean getRequirement() {
            return requirement;
        }

        public CyzInfoBean getCyzInfo() {
            return cyzInfo;
        }

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public List<OfcListBean> getOfcList() {
            return ofcList;
        }

        public List<AbnormalRecordsBean> getAbnormalRecords() {
            return abnormalRecords;
        }

        public String getSealImgUrl() {
            return sealImgUrl;
        }

        /**
         * The waybill. freightState "0" to load, "1" in transit, "2" done; settlePayState "0"
         * unpaid, "1" first part paid, "2" settled; premiumState "0" no insurance bought;
         * fbzComment "0" not commented; sendReceiptCode 1 once the receipt code was sent; originUrl
         * and truthUrl are the loading and unloading photos, joined by commas.
         */
        public static class OrderFreightBean {
            private String id;
            private String freightNum;
            private String freightState;
            private String cyzId;
            /**
             * Amounts arrive as text, so parse them before any arithmetic; parsing throws on null
             * or on text that is not a number.
             */
            private String total;
            private String payTotal;
            private String price;
            private String priceType;
            private String settlePayState;
            private String premiumState;
            private String fbzComment;
            /**
             * The one int flag of the waybill: it reads 0 when unset, which looks the same as not
             * sent.
             */
            private int sendReceiptCode;
            private String receiptCode;
            /**
             * Times are kept as the server sends them, and nothing here parses or checks their
             * format.
             */
            private String loadingTime;
            private String prepaymentTime;
            private String balanceTime;
            private String fbzPayTime;
            /**
             * Split on commas to get each photo: "a.jpg,b.jpg" gives two links. Null means none
             * was set.
             */
            private String originUrl;
            /**
             * Same comma-joined format as originUrl.
             */
            private String truthUrl;

            public String getId() {
                return id;
            }

            public String getFreightNum() {
                return freightNum;
            }

            public String getFreightState() {
                return freightState;
            }

            public String getCyzId() {
                return cyzId;
            }

            public String getTotal() {
                return total;
            }

            public String getPayTotal() {
                return payTotal;
            }

            public String getPrice() {
                return price;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getSettlePayState() {
                return settlePayState;
            }

            public String getPremiumState() {
                return premiumState;
            }

            public String getFbzComment() {
                return fbzComment;
            }

            public int getSendReceiptCode() {
                return sendReceiptCode;
            }

            public String getReceiptCode() {
                return receiptCode;
            }

            public String getLoadingTime() {
                return loadingTime;
            }

            public String getPrepaymentTime() {
                return prepaymentTime;
            }

            public String getBalanceTime() {
                return balanceTime;
            }

            public String getFbzPayTime() {
                return fbzPayTime;
            }

            public String getOriginUrl() {
                return originUrl;
            }

            public String getTruthUrl() {
                return truthUrl;
            }
        }

        /**
         * The requirement the waybill carries. priceType "0" pay first, "1" part first, "2" pay
         * after; insurance "1" insured.
         */
        public static class RequirementBean {
            private String goodsType;
            /**
             * Weight and volume are separate text fields, each parsed on its own before use.
             */
            private String goodsNumTon;
            private String goodsNumCube;
            private String carType;
            private String carLength;
            private String carLengthMax;
            private String loadingTime;
            private String createDate;
            private String startProvince;
            private String startAddress;
            private String startDistrict;
            private String startAddressDetail;
            private String arriveProvince;
            private String arriveAddress;
            private String arriveDistrict;
            private String arriveAddressDetail;
            private String priceUnit;
            private String priceType;
            private String percent;
            private String delayTime;
            /**
             * Compared as text, so only "1" means insured; null or any other value does not.
             */
            private String insurance;
            /**
             * Text amount, so parse it before any arithmetic, as with the waybill's totals.
             */
            private String insurancePrice;
            private String goodsValue;

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsNumTon() {
                return goodsNumTon;
            }

            public String getGoodsNumCube() {
                return goodsNumCube;
            }

            public String getCarType() {
                return carType;
            }

            public String getCarLength() {
                return carLength;
            }

            public String getCarLengthMax() {
                return carLengthMax;
            }

            public String getLoadingTime() {
                return loadingTime;
            }

            /**
             * Returns the createDate field; the getter's name differs from the field's.
             */
            public String getCreateTime() {
                return createDate;
            }

            public String getStartProvince() {
                return startProvince;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public String getStartDistrict() {
                return startDistrict;
            }

            public String getStartAddressDetail() {
                return startAddressDetail;
            }

            public String getArriveProvince() {
                return arriveProvince;
            }

            public String getArriveAddress() {
                return arriveAddress;
            }

            public String getArriveDistrict() {
                return arriveDistrict;
            }

            public String getArriveAddressDetail() {
                return arriveAddressDetail;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public String getPriceType() {
                return priceType;
            }

            public String getPercent() {
                return percent;
            }

            public String getDelayTime() {
                return delayTime;
            }

            public String getInsurance() {
                return insurance;
            }

            public String getInsurancePrice() {
                return insurancePrice;
            }

            public String getGoodsValue() {
                return goodsValue;
            }
        }

        /**
         * The driver.
         */
        public static class CyzInfoBean {
            private String id;
            private String name;
            private String tel;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }
        }

        /**
         * The truck: plate, type, load in t and size in m.
         */
        public static class CarInfoBean {
            private String license;
            private String carType;
            /**
             * Load and the three sizes are text, so parse them before comparing them with a goods
             * weight or length.
             */
            private String carLoad;
            private String vlength;
            private String vwidth;
            private String vheight;

            public String getLicense() {
                return license;
            }

            public String getCarType() {
                return carType;
            }

            public String getCarLoad() {
                return carLoad;
            }

            public String getVlength() {
                return vlength;
            }

            public String getVwidth() {
                return vwidth;
            }

            public String getVheight() {
                return vheight;
            }
        }

        /**
         * A freight change the shipper asked for: checkState 0 waiting, 1 agreed, 2 refused.
         */
        public static class OfcListBean {
            /**
             * An int, unlike the waybill's string states, so compare it with 0, 1 or 2 as numbers.
             * An unset value reads 0, the same as waiting.
             */
            private int checkState;
            /**
             * Amount as text; parse each one before summing the changes of a waybill.
             */
            private String changeAmount;
            private String changeDescribe;
            private String changeImgUrl;

            public int getCheckState() {
                return checkState;
            }

            public String getChangeAmount() {
                return changeAmount;
            }

            public String getChangeDescribe() {
                return changeDescribe;
            }

            public String getChangeImgUrl() {
                return changeImgUrl;
            }
        }

        /**
         * An abnormal record reported on the way, with its photos joined by commas.
         */
        public static class AbnormalRecordsBean {
            private String createTime;
            private String remark;
            /**
             * Photos joined by commas, split the same way as originUrl; null means none.
             */
            private String url;

            public String getCreateTime() {
                return createTime;
            }

            public String getRemark() {
                return remark;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
