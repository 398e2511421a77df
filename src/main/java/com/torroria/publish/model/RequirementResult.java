/*
 * Holds a goods source read back so it can be changed or sent again: a text state and message with
 * one DataBean of fields. Every field, numbers and flags included, arrives as a String. Code that
 * fills a form from it must parse or compare the text, and must cope with null for any field the
 * reply left out.
 */
package com.torroria.publish.model;

/**
 * A published goods source, read back to change or publish it again: state "0" is success.
 */
public class RequirementResult {
    /**
     * Compare this as text with "0".equals(state), which is also false rather than throwing when
     * state is null.
     */
    private String state;
    private String message;
    /**
     * It stays null when the reply has no data object, so check it before calling any getter on
     * it.
     */
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The goods source's fields, all as text.
     */
    public static class DataBean {
        /**
         * DataBean has no setters, so edits cannot be written back into this object through its
         * methods; it is only read.
         */
        private String id;
        private String fbzId;
        private String cyzId;
        private String goodsType;
        /**
         * Money, counts and sizes are text: Double.parseDouble or new BigDecimal throws
         * NumberFormatException on empty or malformed text, and parseDouble throws
         * NullPointerException on null, so check each value first.
         */
        private String goodsValue;
        private String goodsNumTon;
        private String goodsNumCube;
        private String startProvince;
        private String startAddress;
        private String startDistrict;
        private String startAddressDetail;
        /**
         * Latitude and longitude come as text and go in pairs, startLat with startLon and
         * arriveLat with arriveLon. Parse both values of a pair before use, and treat a null or
         * empty one as no point.
         */
        private String startLat;
        private String startLon;
        private String arriveProvince;
        private String arriveAddress;
        private String arriveDistrict;
        private String arriveAddressDetail;
        private String arriveLat;
        private String arriveLon;
        private String arriveUsername;
        private String arrivePhone;
        private String deliverUsername;
        private String deliverPhone;
        /**
         * carType, carLength and carLengthMax are separate text values, and any of them may be
         * null or empty on its own.
         */
        private String carType;
        private String carLength;
        private String carLengthMax;
        private String dist;
        /**
         * price, priceType, priceUnit and percent are four independent strings; nothing here ties
         * one to another, so a consumer must read each one itself.
         */
        private String price;
        private String priceType;
        private String priceUnit;
        private String percent;
        private String delayTime;
        private String deliveryTime;
        private String insurance;
        private String insurancePrice;
        /**
         * Flags such as isDtOrder, isOftenReq, guarantee and agreeSignAgreement are text too. Test
         * them with equals against the expected text, not as booleans; a null flag matches
         * nothing.
         */
        private String isDtOrder;
        private String isOftenReq;
        private String guarantee;
        private String publishScope;
        private String agreeSignAgreement;
        private String remark;

        public String getId() {
            return id;
        }

        public String getFbzId() {
            return fbzId;
        }

        public String getCyzId() {
            return cyzId;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsValue() {
            return goodsValue;
        }

        public String getGoodsNumTon() {
            return goodsNumTon;
        }

        public String getGoodsNumCube() {
            return goodsNumCube;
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

        public String getStartLat() {
            return startLat;
        }

        public String getStartLon() {
            return startLon;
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

        public String getArriveLat() {
            return arriveLat;
        }

        public String getArriveLon() {
            return arriveLon;
        }

        public String getArriveUsername() {
            return arriveUsername;
        }

        public String getArrivePhone() {
            return arrivePhone;
        }

        public String getDeliverUsername() {
            return deliverUsername;
        }

        public String getDeliverPhone() {
            return deliverPhone;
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

        public String getDist() {
            return dist;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getPercent() {
            return percent;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getInsurance() {
            return insurance;
        }

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public String getIsDtOrder() {
            return isDtOrder;
        }

        public String getIsOftenReq() {
            return isOftenReq;
        }

        public String getGuarantee() {
            return guarantee;
        }

        public String getPublishScope() {
            return publishScope;
        }

        public String getAgreeSignAgreement() {
            return agreeSignAgreement;
        }

        public String getRemark() {
            return remark;
        }
    }
}
