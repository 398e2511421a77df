/*
 * Moves a payment between screens as a Parcelable. The Parcel constructor rebuilds it by reading
 * the fields in exactly the order writeToParcel writes them: enums go as Serializable values,
 * booleans as single bytes and counts as ints. A model made with the no-argument constructor
 * starts with null references, zero amounts, startPay false and every pay way allowed.
 * PayResultModel extends this layout by writing its own fields after these, so the base part must
 * always come first.
 */
package cn.torroria.constants.pay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment to make, handed to the pay centre: amount, order, what it is for, where it was
 * started, and which pay ways the pay centre may offer (all four unless a caller switches one off).
 * Setters return the model so callers chain them.
 */
public class PayModel implements Parcelable {
    private double money;
    private String orderId;
    private String shopId;
    private String goodsDescription;
    private String payTypeStr;
    private PayFrom payFrom;
    private PayType payType;
    private PayTypeForYLGJ payTypeForYLGJ;
    private PayWay payWay;
    private boolean startPay;
    /**
     * The four support flags start true, so a model whose caller never touches them offers every
     * pay way; the Parcel constructor overwrites them with whatever the sender held.
     */
    private boolean supportWeChatPay = true;
    private boolean supportAliPay = true;
    private boolean supportPocketMoneyPay = true;
    private boolean supportBankCardPay = true;
    private boolean showCost;
    /**
     * No setter exists for these two counts, so they keep 0 unless a parcel carries another value.
     */
    private int costCurrentCount;
    private int costBiggerCount;

    public PayModel() {
    }

    /**
     * Each read must match the write at the same position in writeToParcel. A field added to one
     * method but not the other shifts every later read onto the wrong bytes. PayResultModel calls
     * this constructor first and then reads its own fields.
     */
    protected PayModel(Parcel in) {
        money = in.readDouble();
        orderId = in.readString();
        shopId = in.readString();
        goodsDescription = in.readString();
        payTypeStr = in.readString();
        // A null enum written with writeSerializable comes back as null here, so unset pay choices
        // survive the trip unchanged.
        payFrom = (PayFrom) in.readSerializable();
        payType = (PayType) in.readSerializable();
        payTypeForYLGJ = (PayTypeForYLGJ) in.readSerializable();
        payWay = (PayWay) in.readSerializable();
        // Any non-zero byte reads as true; the writer only ever writes 1 or 0.
        startPay = in.readByte() != 0;
        supportWeChatPay = in.readByte() != 0;
        supportAliPay = in.readByte() != 0;
        supportPocketMoneyPay = in.readByte() != 0;
        supportBankCardPay = in.readByte() != 0;
        showCost = in.readByte() != 0;
        costCurrentCount = in.readInt();
        costBiggerCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format that the Parcel constructor and PayResultModel both
        // depend on.
        dest.writeDouble(money);
        dest.writeString(orderId);
        dest.writeString(shopId);
        dest.writeString(goodsDescription);
        dest.writeString(payTypeStr);
        dest.writeSerializable(payFrom);
        dest.writeSerializable(payType);
        dest.writeSerializable(payTypeForYLGJ);
        dest.writeSerializable(payWay);
        dest.writeByte((byte) (startPay ? 1 : 0));
        dest.writeByte((byte) (supportWeChatPay ? 1 : 0));
        dest.writeByte((byte) (supportAliPay ? 1 : 0));
        dest.writeByte((byte) (supportPocketMoneyPay ? 1 : 0));
        dest.writeByte((byte) (supportBankCardPay ? 1 : 0));
        dest.writeByte((byte) (showCost ? 1 : 0));
        dest.writeInt(costCurrentCount);
        dest.writeInt(costBiggerCount);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field to rebuild the model from a parcel. PayResultModel declares its
     * own CREATOR so that its parcels come back as the subclass.
     */
    public static final Creator<PayModel> CREATOR = new Creator<PayModel>() {
        @Override
        public PayModel createFromParcel(Parcel in) {
            return new PayModel(in);
        }

        @Override
        public PayModel[] newArray(int size) {
            return new PayModel[size];
        }
    };

    public double getMoney() {
        return money;
    }

    public PayModel setMoney(double money) {
        this.money = money;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    public PayModel setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getShopId() {
        return shopId;
    }

    public PayModel setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public PayModel setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
        return this;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public PayModel setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
        return this;
    }

    public PayFrom getPayFrom() {
        return payFrom;
    }

    public PayModel setPayFrom(PayFrom payFrom) {
        this.payFrom = payFrom;
        return this;
    }

    public PayType getPayType() {
        return payType;
    }

    public PayModel setPayType(PayType payType) {
        this.payType = payType;
        return this;
    }

    public PayTypeForYLGJ getPayTypeForYLGJ() {
        return payTypeForYLGJ;
    }

    public PayModel setPayTypeForYLGJ(PayTypeForYLGJ payTypeForYLGJ) {
        this.payTypeForYLGJ = payTypeForYLGJ;
        return this;
    }

    public PayWay getPayWay() {
        return payWay;
    }

    public PayModel setPayWay(PayWay payWay) {
        this.payWay = payWay;
        return this;
    }

    public boolean isStartPay() {
        return startPay;
    }

    public PayModel setStartPay(boolean startPay) {
        this.startPay = startPay;
        return this;
    }

    public boolean isSupportWeChatPay() {
        return supportWeChatPay;
    }

    public PayModel setSupportWeChatPay(boolean supportWeChatPay) {
        this.supportWeChatPay = supportWeChatPay;
        return this;
    }

    public boolean isSupportAliPay() {
        return supportAliPay;
    }

    public PayModel setSupportAliPay(boolean supportAliPay) {
        this.supportAliPay = supportAliPay;
        return this;
    }

    public boolean isSupportPocketMoneyPay() {
        return supportPocketMoneyPay;
    }

    public PayModel setSupportPocketMoneyPay(boolean supportPocketMoneyPay) {
        this.supportPocketMoneyPay = supportPocketMoneyPay;
        return this;
    }

    public boolean isSupportBankCardPay() {
        return supportBankCardPay;
    }

    public PayModel setSupportBankCardPay(boolean supportBankCardPay) {
        this.supportBankCardPay = supportBankCardPay;
        return this;
    }

    /** Whether the pay centre shows the service charge; no caller sets it, so it stays off. */
    public boolean isShowCost() {
        return showCost;
    }

    public int getCostCurrentCount() {
        return costCurrentCount;
    }

    public int getCostBiggerCount() {
        return costBiggerCount;
    }
}
