/*
 * Holds what is needed to request an SMS code for paying only one order's insurance. Unlike its
 * sibling bodies it leads with userId, not fbzId. It is Parcelable, so writeToParcel and the
 * protected constructor turn it into an ordered stream of values and back.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Third-party payment of an order's insurance only: asks for the SMS code.
 */
public class ThirdPartyPayInsuranceOnlyGetCodeBody implements Parcelable {
    private String userId;
    private int appType;
    private String password;
    private String txSNBinding;
    private String orderId;

    public ThirdPartyPayInsuranceOnlyGetCodeBody() {
    }

    /**
     * Reads userId, appType, password, txSNBinding, orderId, the same sequence writeToParcel
     * emits. Reordering either side without the other would, for example, put the password into
     * userId.
     */
    protected ThirdPartyPayInsuranceOnlyGetCodeBody(Parcel in) {
        userId = in.readString();
        appType = in.readInt();
        password = in.readString();
        txSNBinding = in.readString();
        orderId = in.readString();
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

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Strings go through writeString and appType through writeInt. The type of each call must
     * match the read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(appType);
        dest.writeString(password);
        dest.writeString(txSNBinding);
        dest.writeString(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to recreate instances. newArray returns an array of nulls of the given size.
     */
    public static final Creator<ThirdPartyPayInsuranceOnlyGetCodeBody> CREATOR = new Creator<ThirdPartyPayInsuranceOnlyGetCodeBody>() {
        @Override
        public ThirdPartyPayInsuranceOnlyGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPayInsuranceOnlyGetCodeBody(in);
        }

        @Override
        public ThirdPartyPayInsuranceOnlyGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayInsuranceOnlyGetCodeBody[size];
        }
    };
}
