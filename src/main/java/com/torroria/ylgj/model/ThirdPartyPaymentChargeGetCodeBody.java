/*
 * Holds what is needed to request an SMS code for recharging the wallet from a bound card. The
 * setters fill it, and writeToParcel and the protected constructor carry its six fields between
 * screens in a fixed order. amount is kept as a String, so no number conversion or rounding
 * happens here.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Third-party wallet recharge by bound card: asks for the SMS code. It reaches the code screen as
 * a Parcelable.
 */
public class ThirdPartyPaymentChargeGetCodeBody implements Parcelable {
    private String userId;
    private int appType;
    private String password;
    private String txSNBinding;
    private String amount;
    private int type;

    public ThirdPartyPaymentChargeGetCodeBody() {
    }

    /**
     * Reads userId, appType, password, txSNBinding, amount, then type, mirroring writeToParcel.
     * The two ints sit at the second and last positions, and each read must use the same type as
     * the write at that position.
     */
    protected ThirdPartyPaymentChargeGetCodeBody(Parcel in) {
        userId = in.readString();
        appType = in.readInt();
        password = in.readString();
        txSNBinding = in.readString();
        amount = in.readString();
        type = in.readInt();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTxSNBinding(String txSNBinding) {
        this.txSNBinding = txSNBinding;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * type is a plain int with no range check, so any value passes through unchanged; an unset
     * type stays 0.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * The sequence here is the contract the Parcel constructor depends on. Reordering only one
     * side would, for example, read amount into txSNBinding.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(appType);
        dest.writeString(password);
        dest.writeString(txSNBinding);
        dest.writeString(amount);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static CREATOR to rebuild the body, and newArray allocates an array of
     * nulls.
     */
    public static final Creator<ThirdPartyPaymentChargeGetCodeBody> CREATOR = new Creator<ThirdPartyPaymentChargeGetCodeBody>() {
        @Override
        public ThirdPartyPaymentChargeGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPaymentChargeGetCodeBody(in);
        }

        @Override
        public ThirdPartyPaymentChargeGetCodeBody[] newArray(int size) {
            return new ThirdPartyPaymentChargeGetCodeBody[size];
        }
    };
}
