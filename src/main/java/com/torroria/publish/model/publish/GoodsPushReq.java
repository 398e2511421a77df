/*
 * Holds the details of one goods listing as a mutable bean. It covers both route ends with
 * coordinates and contacts, the vehicle needed, cargo size and value, price terms and service
 * flags. Every field is a String, including numbers, coordinates, times and coded flags, so
 * parsing and range checks fall to whoever reads the values. Getters and setters only copy fields,
 * and each field stays null until its setter is called. The one derived value is getSettleTypeDes,
 * which turns the priceType code into a payment label.
 */
package com.torroria.publish.model.publish;

public class GoodsPushReq {
    private String agreeSignAgreement;// 是否勾选

    /**
     * The arrive and start groups mirror each other with address, detail, district, province,
     * latitude and longitude. The arriving side also carries its contact name and phone, while the
     * sending contact sits in the deliver fields.
     */
    private String arriveAddress;//到达地点
    private String arriveAddressDetail;//到达详细地点
    private String arriveDistrict;//到达区/县
    /**
     * Latitude and longitude are kept as text, so a consumer must parse them before any distance
     * or map use; nothing here checks their format or range.
     */
    private String arriveLat;//到达纬度
    private String arriveLon;//到达经度
    private String arrivePhone;//到达联系人手机号
    private String arriveProvince;//到达省/市
    private String arriveUsername;//到达联系人
    private String carLength;//车长
    private String carLengthMax;//车长（米）
    private String carType;//车型
    private String cyzId;//承运者Id
    private String delayTime;//延迟抢单时间
    private String deliverPhone;//发货联系人手机号
    private String deliverUsername;//发货联系人
    private String dist;
    private String fbzId;//发布者id
    private String goodsNumCube;//货物方量
    private String goodsNumTon;//货物重量
    private String goodsType;//货物类型
    private String goodsValue;//货物价值
    /**
     * For guarantee, insurance and isDtOrder, 0 means yes and 1 means no, so a true flag is sent
     * as "0", not "1".
     */
    private String guarantee;//是否提供担保交易,0-是，1-否
    private String id;//货源id
    private String insurance;//是否提供保险,0-是，1-否
    private String insurancePrice;
    private String isDtOrder;//是否先上架到大厅,0-是，1-否
    /**
     * Here the meaning is flipped from the flags above, with 1 meaning yes, so copying a value
     * between this field and guarantee, insurance or isDtOrder inverts what it says.
     */
    private String isOftenReq;//是否长期货源 0 否，1 是
    private String loadingTime;//装货时间
    private String optUserId;
    private String percent;
    private String price;//价格
    /**
     * getSettleTypeDes reads this code, so its three labels must stay in step with the code list
     * given here.
     */
    private String priceType;//付款方式,0-先付费,1-预付费,其他-后付费
    /**
     * The price is read against this unit; for example price "300" with unit "1" means 300 per
     * ton, and with unit "0" it means 300 per trip.
     */
    private String priceUnit;//价格单位,0-趟,1-吨,2-方
    private String publishScope;
    private String remark;
    private String startAddress;//起始地点
    private String startAddressDetail;//起始详细地点
    private String startDistrict;//发货区/县
    private String startLat;//发货纬度
    private String startLon;//发货经度
    private String startProvince;//发货省/市
    private String deliveryTime;
    private String feeAgent;//是否代开发票


    /**
     * Setters store exactly what they are given, with no trimming, parsing or null checks, so a
     * value such as " 1" reaches every reader unchanged.
     */
    public String getOptUserId() {
        return optUserId;
    }

    public void setOptUserId(String optUserId) {
        this.optUserId = optUserId;
    }

    public String getFeeAgent() {
        return feeAgent;
    }

    public void setFeeAgent(String feeAgent) {
        this.feeAgent = feeAgent;
    }

    public String getAgreeSignAgreement() {
        return agreeSignAgreement;
    }

    public void setAgreeSignAgreement(String agreeSignAgreement) {
        this.agreeSignAgreement = agreeSignAgreement;
    }

    public String getArriveAddress() {
        return arriveAddress;
    }

    public void setArriveAddress(String arriveAddress) {
        this.arriveAddress = arriveAddress;
    }

    public String getArriveAddressDetail() {
        return arriveAddressDetail;
    }

    public void setArriveAddressDetail(String arriveAddressDetail) {
        this.arriveAddressDetail = arriveAddressDetail;
    }

    public String getArriveDistrict() {
        return arriveDistrict;
    }

    public void setArriveDistrict(String arriveDistrict) {
        this.arriveDistrict = arriveDistrict;
    }

    public String getArriveLat() {
        return arriveLat;
    }

    public void setArriveLat(String arriveLat) {
        this.arriveLat = arriveLat;
    }

    public String getArriveLon() {
        return arriveLon;
    }

    public void setArriveLon(String arriveLon) {
        this.arriveLon = arriveLon;
    }

    public String getArrivePhone() {
        return arrivePhone;
    }

    public void setArrivePhone(String arrivePhone) {
        this.arrivePhone = arrivePhone;
    }

    public String getArriveProvince() {
        return arriveProvince;
    }

    public void setArriveProvince(String arriveProvince) {
        this.arriveProvince = arriveProvince;
    }

    public String getArriveUsername() {
        return arriveUsername;
    }

    public void setArriveUsername(String arriveUsername) {
        this.arriveUsername = arriveUsername;
    }

    public String getCarLength() {
        return carLength;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public String getCarLengthMax() {
        return carLengthMax;
    }

    public void setCarLengthMax(String carLengthMax) {
        this.carLengthMax = carLengthMax;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCyzId() {
        return cyzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getDeliverPhone() {
        return deliverPhone;
    }

    public void setDeliverPhone(String deliverPhone) {
        this.deliverPhone = deliverPhone;
    }

    public String getDeliverUsername() {
        return deliverUsername;
    }

    public void setDeliverUsername(String deliverUsername) {
        this.deliverUsername = deliverUsername;
    }

    public String getDist() {
        return dist;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public String getFbzId() {
        return fbzId;
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public String getGoodsNumCube() {
        return goodsNumCube;
    }

    public void setGoodsNumCube(String goodsNumCube) {
        this.goodsNumCube = goodsNumCube;
    }

    public String getGoodsNumTon() {
        return goodsNumTon;
    }

    public void setGoodsNumTon(String goodsNumTon) {
        this.goodsNumTon = goodsNumTon;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsValue() {
        return goodsValue;
    }

    public void setGoodsValue(String goodsValue) {
        this.goodsValue = goodsValue;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getInsurancePrice() {
        return insurancePrice;
    }

    public void setInsurancePrice(String insurancePrice) {
        this.insurancePrice = insurancePrice;
    }

    public String getIsDtOrder() {
        return isDtOrder;
    }

    public void setIsDtOrder(String isDtOrder) {
        this.isDtOrder = isDtOrder;
    }

    public String getIsOftenReq() {
        return isOftenReq;
    }

    public void setIsOftenReq(String isOftenReq) {
        this.isOftenReq = isOftenReq;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getPublishScope() {
        return publishScope;
    }

    public void setPublishScope(String publishScope) {
        this.publishScope = publishScope;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public String getStartDistrict() {
        return startDistrict;
    }

    public void setStartDistrict(String startDistrict) {
        this.startDistrict = startDistrict;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getStartProvince() {
        return startProvince;
    }

    public void setStartProvince(String startProvince) {
        this.startProvince = startProvince;
    }

    /**
     * Maps priceType to a settlement label, reading the field on each call so the label follows
     * the latest setPriceType. Null or "0" gives 先付费, "1" gives 预付费, and any other integer gives
     * 后付费. For example, "2" parses to 2, matches neither branch, and returns 后付费; "-1" takes the
     * same path.
     */
    public String getSettleTypeDes() {
        // Null falls back to 0, so an unset type reads as 先付费, the same as "0". Any non-null value
        // that is not a plain integer, such as "1.0" or " 1", makes Integer.parseInt throw
        // NumberFormatException out of this getter.
        int typeTag = priceType == null ? 0 : Integer.parseInt(priceType);
        if (typeTag == 0) {
            return "先付费";
        } else if (typeTag == 1) {
            return "预付费";
        }
        // Reached by every integer other than 0 and 1, so any new priceType code shows this label
        // unless a branch is added for it.
        return "后付费";
    }

}
