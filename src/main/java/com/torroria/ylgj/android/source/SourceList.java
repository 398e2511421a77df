/*
 * Holds a list response for freight sources as read by Gson: a total count from the key "mTotal"
 * and the entries from "rows". Each entry is a nested Source whose private fields Gson fills by
 * name, except where @SerializedName gives another key. Keys missing from the JSON leave Java
 * defaults: null for objects and strings, 0 for numbers, false for booleans. Fields typed Object
 * take whatever JSON type arrives. The only logic is the settle-type pair, which turns a null code
 * into "-1" and then maps the code to a description. The outer class's constants give names to
 * coded int and string values found in Source.
 */
package com.torroria.ylgj.android.source;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields stay non-final because both Gson and the setters assign them after construction.
 */
@SuppressWarnings("CanBeFinal")
public class SourceList {

    /**
     * An int flag value; Source.isVIP is the int field it matches in type.
     */
    public static final int VIP = 1;

    /**
     * 货源价格类型: 一口价
     */
    public static final int PRICE_TYPE_FIXED_PRICE = 0;
    /**
     * 货源价格类型: 面议
     */
    public static final int PRICE_TYPE_DISCUSS_PERSONALLY = 1;
    /**
     * 货源价格类型: 非新货源的单价
     */
    public static final int PRICE_TYPE_UNIT_PRICE = 2;
    /**
     * 货物类型: 整车
     */
    public static final int GOODS_TYPE_HEAVY = 0;
    /**
     * 货源类型: 零担
     */
    public static final int GOODS_TYPE_PARTY = 1;
    /**
     * A String and not an int, so compare it with equals(); == on a parsed string gives false even
     * when the text is "1".
     */
    public static final String ROUND_WAY = "1";

    /**
     * The JSON key is fixed to "mTotal", so renaming the field does not change which key is read.
     */
    @SerializedName("mTotal")
    private int mTotal;
    /**
     * Read from the "rows" key; if the response lacks it the list stays null, so callers of
     * getSources must check for null.
     */
    @com.google.gson.annotations.SerializedName("rows")
    private List<Source> mSources;

    /**
     * 0 when the response has no "mTotal" key.
     */
    public int getTotal() {
        return mTotal;
    }

    public void setTotal(int total) {
        mTotal = total;
    }

    public List<Source> getSources() {
        return mSources;
    }

    public void setSources(List<Source> sources) {
        mSources = sources;
    }

    /**
     * Prints the whole list through each Source.toString, so the output grows with the number of
     * rows.
     */
    @Override
    public String toString() {
        return "SourceList{" +
                "mTotal=" + mTotal +
                ", mSources=" + mSources +
                '}';
    }

    /**
     * One listing entry. Gson creates it with the implicit no-arg constructor, so field
     * initializers run, and fills fields by their own names unless annotated. Settle type is the
     * only field whose getter changes the stored value.
     */
    public static class Source {

        /**
         * The JSON key is "fbzState", not the field name.
         */
        @SerializedName("fbzState")
        private String publisherState;//发布者状态
        /**
         * A double although it holds a count; JSON integers parse into it, and callers get values
         * such as 3.0.
         */
        private double waitingCount;//发布者待执行数
        private String registerTime; //注册时间
        private double fbzScore; //用户信誉分

        public double getWaitingCount() {
            return waitingCount;
        }

        public void setWaitingCount(double waitingCount) {
            this.waitingCount = waitingCount;
        }

        public int getDzType() {
            return dzType;
        }

        public void setDzType(int dzType) {
            this.dzType = dzType;
        }

        public int getGetOrderState() {
            return getOrderState;
        }

        public void setGetOrderState(int getOrderState) {
            this.getOrderState = getOrderState;
        }

        /**
         * Never returns null: a missing or null code reads as "-1". The field itself can still be
         * null, and setSettleType(null) brings back the "-1" reading.
         */
        public String getSettleType() {
            return settleType != null ? settleType : "-1";
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        /**
         * Switches on getSettleType(), which cannot be null, so the String switch cannot throw.
         * Null or "-1" gives 先付费; "1" and "2" both give 定期结算; any other code, such as "3" or "",
         * falls through and returns null.
         */
        public String getSttleTypeDes() {
            String des = null;
            switch (getSettleType()) {
                case "-1":
                    des = "先付费";
                    break;
                case "1":
                case "2":
                    des = "定期结算";
                    break;
            }
            return des;
        }

        private int dzType;//信息类型标记(0一程之外，1一程起点，2一程终点，3二程信息)
        private int getOrderState;//抢单状态(0可加入，2发布方不可抢，1已抢过，3普通用户，发布方不可抢，4vip，发布方不可抢)
        private String settleType;//支付方式(1定期结算, 2账期结算)


        public double getCarLengthMax() {
            return carLengthMax;
        }

        public void setCarLengthMax(double carLengthMax) {
            this.carLengthMax = carLengthMax;
        }

        /**
         * A missing key leaves 0, which under the rule above shows a single length.
         */
        private double carLengthMax;//返回该货源车长最大值(用于显示车长区间)(如果等于0或car_length，则显示一个车长值)

        public boolean isRead() {
            return isRead;
        }

        public void setRead(boolean read) {
            isRead = read;
        }

        /**
         * Not in the JSON mapping by any annotation, so it is false unless the response has an
         * "isRead" key; setRead can change it after parsing.
         */
        private boolean isRead = false;


        public double getFbzScore() {
            return fbzScore;
        }

        public void setFbzScore(double fbzScore) {
            this.fbzScore = fbzScore;
        }

        /**
         * Gson's default handling gives a Double for a JSON number, a String for a string, a List
         * for an array and a map for an object, so callers must check the runtime type before
         * casting.
         */
        private Object distance;
        private Object datas;
        private String types; //信息类型编码
        private String stats; //补充说明
        private String id; //ID(每发布一个车货匹配信息，返回唯一标识)
        private int state; //状态编码
        /**
         * Object-typed like distance, so it may arrive as a String or a Double depending on the
         * response.
         */
        private Object loadTime; //装货时间
        private double carLength;
        private String goodsName;
        private String fbzId; //发布者ID
        private int isFollow; //是否关注
        private int reqType; //车货匹配发布类型
        private double weight;
        private double price;
        /**
         * Its values 0, 1 and 2 are SourceList's PRICE_TYPE_* constants. A missing key leaves 0,
         * so an absent price type reads as fixed price.
         */
        private int priceType; //返回该货源车价格类型(0一口价，需要输入价格；1面议;2非新货源的单价（元/吨公里）)
        private Object carLoad;


        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getPublisherState() {
            return publisherState;
        }

        public void setPublisherState(String publisherState) {
            this.publisherState = publisherState;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        /**
         * Returns the raw parsed value; see the field note for the types it can hold.
         */
        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public Object getDatas() {
            return datas;
        }

        public void setDatas(Object datas) {
            this.datas = datas;
        }

        public String getTypes() {
            return types;
        }

        public void setTypes(String types) {
            this.types = types;
        }

        public String getStats() {
            return stats;
        }

        public void setStats(String stats) {
            this.stats = stats;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Object getLoadTime() {
            return loadTime;
        }

        public void setLoadTime(Object loadTime) {
            this.loadTime = loadTime;
        }

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getFbzId() {
            return fbzId;
        }

        public void setFbzId(String fbzId) {
            this.fbzId = fbzId;
        }

        public int getReqType() {
            return reqType;
        }

        public void setReqType(int reqType) {
            this.reqType = reqType;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public Object getCarLoad() {
            return carLoad;
        }

        public void setCarLoad(Object carLoad) {
            this.carLoad = carLoad;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public Object getCarVolume() {
            return carVolume;
        }

        public void setCarVolume(Object carVolume) {
            this.carVolume = carVolume;
        }

        /**
         * Object-typed, so a numeric code arrives as a Double such as 1.0, and equals(1) with an
         * Integer is false.
         */
        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public Object getImg() {
            return img;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        public Object getImg2() {
            return img2;
        }

        public void setImg2(Object img2) {
            this.img2 = img2;
        }

        public int getBidCyzCnt() {
            return bidCyzCnt;
        }

        public void setBidCyzCnt(int bidCyzCnt) {
            this.bidCyzCnt = bidCyzCnt;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getArriveAddressDetail() {
            return arriveAddressDetail;
        }

        public void setArriveAddressDetail(String arriveAddressDetail) {
            this.arriveAddressDetail = arriveAddressDetail;
        }

        public String getStartProvince() {
            return startProvince;
        }

        public void setStartProvince(String startProvince) {
            this.startProvince = startProvince;
        }

        public String getStartDistrict() {
            return startDistrict;
        }

        public void setStartDistrict(String startDistrict) {
            this.startDistrict = startDistrict;
        }

        public String getStartAddressDetail() {
            return startAddressDetail;
        }

        public void setStartAddressDetail(String startAddressDetail) {
            this.startAddressDetail = startAddressDetail;
        }

        public String getArriveProvince() {
            return arriveProvince;
        }

        public void setArriveProvince(String arriveProvince) {
            this.arriveProvince = arriveProvince;
        }

        public String getArriveDistrict() {
            return arriveDistrict;
        }

        public void setArriveDistrict(String arriveDistrict) {
            this.arriveDistrict = arriveDistrict;
        }

        /**
         * An int and not a boolean; 0 when the key is missing, which reads as no invoice.
         */
        public int getIsNeedInvoice() {
            return isNeedInvoice;
        }

        public void setIsNeedInvoice(int isNeedInvoice) {
            this.isNeedInvoice = isNeedInvoice;
        }

        public String getDeliverUsername() {
            return deliverUsername;
        }

        public void setDeliverUsername(String deliverUsername) {
            this.deliverUsername = deliverUsername;
        }

        public String getArriveUsername() {
            return arriveUsername;
        }

        public void setArriveUsername(String arriveUsername) {
            this.arriveUsername = arriveUsername;
        }

        public String getDeliverTime() {
            return deliverTime;
        }

        public void setDeliverTime(String deliverTime) {
            this.deliverTime = deliverTime;
        }

        /**
         * An int despite its time comment; 0 when the key is missing.
         */
        public int getArriveLimit() {
            return arriveLimit;
        }

        public void setArriveLimit(int arriveLimit) {
            this.arriveLimit = arriveLimit;
        }

        public int getPublishScope() {
            return publishScope;
        }

        public void setPublishScope(int publishScope) {
            this.publishScope = publishScope;
        }

        public Object getAvailableTime() {
            return availableTime;
        }

        public void setAvailableTime(Object availableTime) {
            this.availableTime = availableTime;
        }

        public Object getGoodsRemark() {
            return goodsRemark;
        }

        public void setGoodsRemark(Object goodsRemark) {
            this.goodsRemark = goodsRemark;
        }

        public Object getIsNeedUnload() {
            return isNeedUnload;
        }

        public void setIsNeedUnload(Object isNeedUnload) {
            this.isNeedUnload = isNeedUnload;
        }

        public int getConfirmCyzCnt() {
            return confirmCyzCnt;
        }

        public void setConfirmCyzCnt(int confirmCyzCnt) {
            this.confirmCyzCnt = confirmCyzCnt;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getArriveAddress() {
            return arriveAddress;
        }

        public void setArriveAddress(String arriveAddress) {
            this.arriveAddress = arriveAddress;
        }

        public String getDeliverPhone() {
            return deliverPhone;
        }

        public void setDeliverPhone(String deliverPhone) {
            this.deliverPhone = deliverPhone;
        }

        public String getArrivePhone() {
            return arrivePhone;
        }

        public void setArrivePhone(String arrivePhone) {
            this.arrivePhone = arrivePhone;
        }

        public double getFinishWeight() {
            return finishWeight;
        }

        public void setFinishWeight(double finishWeight) {
            this.finishWeight = finishWeight;
        }

        public String getStartLatitude() {
            return startLatitude;
        }

        public void setStartLatitude(String startLatitude) {
            this.startLatitude = startLatitude;
        }

        public String getArriveLatitude() {
            return arriveLatitude;
        }

        public void setArriveLatitude(String arriveLatitude) {
            this.arriveLatitude = arriveLatitude;
        }

        /**
         * An int; SourceList.VIP holds the value 1 it can be compared with.
         */
        public int getIsVIP() {
            return isVIP;
        }

        public void setIsVIP(int isVIP) {
            this.isVIP = isVIP;
        }
        private String createDate; //创建时间
        private Object carVolume;
        private Object payType; //返回该货源支付方式(0代收运费，1代付运费，2回单付，3整车现金，4整车油卡，5整车返点)
        private Object img;
        private Object img2;

        private int bidCyzCnt; //竞价车总数
        private String carType; //车型
        private String arriveAddressDetail; //目的地详细地址
        private String startProvince; //发货地省份
        private String startDistrict; //发货地县/区
        private String startAddressDetail; //发货地详细地址
        private String arriveProvince; //目的地省份
        private String arriveDistrict; //目的地县


        private int isNeedInvoice; //是否需要发票(0不需要，1需要)
        private String deliverUsername; //发货方联系人
        private String arriveUsername; //收货方联系人
        private String deliverTime; //发货时间

        private int arriveLimit; //收货时间

        private int publishScope; //发布人可见范围

        private Object availableTime;
        private Object goodsRemark;
        private Object isNeedUnload;
        /**
         * name, tel and photoUrl have getters and setters further down and are not shown by
         * toString.
         */
        private String name;
        private String tel;
        private String photoUrl;


        private int confirmCyzCnt;

        private String startAddress; //发货地址（省市区县）
        private String arriveAddress; //目的地地址（省市区县）
        private String deliverPhone; //发货方联系电话
        private String arrivePhone; //收货方联系电话
        /**
         * A double, 0 when the key is missing.
         */
        private double finishWeight;

        /**
         * Coordinates are kept as strings, so callers must parse them; a missing key leaves null.
         */
        private String startLatitude; //发货方详细地址纬度
        private String arriveLatitude; //收货方详细地址纬度

        /**
         * Read by the JSON key "businessName"; toString leaves it out.
         */
        private String businessName;//商家昵称name

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Declared after its getter and setter; field order does not change how Gson maps it.
         */
        private int isVIP;//是否认证

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        /**
         * Leaves out waitingCount, dzType, getOrderState, settleType, carLengthMax, isRead, name,
         * tel, photoUrl and businessName, so log output will not show them. String fields are
         * printed in single quotes, Object and number fields without quotes.
         */
        @Override
        public String toString() {
            return "Source{" +
                    "fbzScore=" + fbzScore +
                    ", isFollow=" + isFollow +
                    ", publisherState='" + publisherState + '\'' +
                    ", registerTime='" + registerTime + '\'' +
                    ", distance=" + distance +
                    ", datas=" + datas +
                    ", types='" + types + '\'' +
                    ", stats='" + stats + '\'' +
                    ", id='" + id + '\'' +
                    ", state=" + state +
                    ", loadTime=" + loadTime +
                    ", carLength=" + carLength +
                    ", goodsName='" + goodsName + '\'' +
                    ", fbzId='" + fbzId + '\'' +
                    ", reqType=" + reqType +
                    ", weight=" + weight +
                    ", price=" + price +
                    ", priceType=" + priceType +
                    ", carLoad=" + carLoad +
                    ", createDate='" + createDate + '\'' +
                    ", carVolume=" + carVolume +
                    ", payType=" + payType +
                    ", img=" + img +
                    ", img2=" + img2 +
                    ", bidCyzCnt=" + bidCyzCnt +
                    ", carType='" + carType + '\'' +
                    ", arriveAddressDetail='" + arriveAddressDetail + '\'' +
                    ", startProvince='" + startProvince + '\'' +
                    ", startDistrict='" + startDistrict + '\'' +
                    ", startAddressDetail='" + startAddressDetail + '\'' +
                    ", arriveProvince='" + arriveProvince + '\'' +
                    ", arriveDistrict='" + arriveDistrict + '\'' +
                    ", isNeedInvoice=" + isNeedInvoice +
                    ", deliverUsername='" + deliverUsername + '\'' +
                    ", arriveUsername='" + arriveUsername + '\'' +
                    ", deliverTime='" + deliverTime + '\'' +
                    ", arriveLimit=" + arriveLimit +
                    ", publishScope=" + publishScope +
                    ", availableTime=" + availableTime +
                    ", goodsRemark=" + goodsRemark +
                    ", isNeedUnload=" + isNeedUnload +
                    ", confirmCyzCnt=" + confirmCyzCnt +
                    ", startAddress='" + startAddress + '\'' +
                    ", arriveAddress='" + arriveAddress + '\'' +
                    ", deliverPhone='" + deliverPhone + '\'' +
                    ", arrivePhone='" + arrivePhone + '\'' +
                    ", finishWeight=" + finishWeight +
                    ", startLatitude='" + startLatitude + '\'' +
                    ", arriveLatitude='" + arriveLatitude + '\'' +
                    ", isVIP=" + isVIP +
                    '}';
        }
    }
}
