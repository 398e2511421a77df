/*
 * Carries the server's reply for one published requirement: the reply's data holds the
 * requirement, and its route, goods, truck, price, contacts and insurance are all kept as text.
 * There are getters only, with no setters or constructor arguments, so code outside this class
 * reads the values and never changes them. Callers go through getData first, then read the fields
 * they need.
 */
package com.torroria.common.model.goods;

/**
 * The detail of a published requirement (goods source) as its owner sees it: route, goods, truck
 * asked for, price, contacts and insurance.
 */
public class GoodsDetailBean {
    /**
     * May be null if the reply has no data, and getData returns it unchecked, so callers should
     * check it before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The requirement. Insurance "1" means insured; requirementState "3" means taken down.
     */
    public static class DataBean {
        private String requirementNum;
        /**
         * State is text, so compare it as a string, e.g. "3".equals(getRequirementState()), not as
         * a number.
         */
        private String requirementState;
        private String startProvince;
        private String startAddress;
        private String startDistrict;
        private String startAddressDetail;
        private String arriveProvince;
        private String arriveAddress;
        private String arriveDistrict;
        private String arriveAddressDetail;
        private String goodsType;
        /**
         * The amount in tons and in cubes are separate text fields; either may be null or empty
         * when the goods are counted in the other unit.
         */
        private String goodsNumTon;
        private String goodsNumCube;
        private String carType;
        private String carLength;
        private String carLengthMax;
        private String loadingTime;
        private String deliveryTime;
        /**
         * Price and its unit and type come as text; parse them before any arithmetic, since
         * Double.parseDouble on null or "" throws.
         */
        private String price;
        private String priceUnit;
        private String priceType;
        private String deliverUsername;
        private String deliverPhone;
        private String arriveUsername;
        private String arrivePhone;
        /**
         * Insurance is the text code for being insured ("1"); insurancePrice and goodsValue beside
         * it are text too, and an uninsured requirement may leave them null or empty.
         */
        private String insurance;
        private String insurancePrice;
        private String goodsValue;
        private String remark;

        public String getRequirementNum() {
            return requirementNum;
        }

        public String getRequirementState() {
            return requirementState;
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

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getPriceType() {
            return priceType;
        }

        public String getDeliverUsername() {
            return deliverUsername;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public String getArriveUsername() {
            return arriveUsername;
        }

        public String getArrivePhone() {
            return arrivePhone;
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

        public String getRemark() {
            return remark;
        }
    }
}
