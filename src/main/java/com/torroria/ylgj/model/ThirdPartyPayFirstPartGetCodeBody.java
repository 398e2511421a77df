/*
 * Holds what is needed to request an SMS code for paying the first part of one order's freight. A
 * caller fills it through the setters, and only writeToParcel reads the fields back. The protected
 * Parcel constructor rebuilds the object from exactly the sequence writeToParcel produced.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Third-party payment of the first part of an order's freight: asks for the SMS code. It reaches
 * the code screen as a Parcelable.
 */
public class ThirdPartyPayFirstPartGetCodeBody implements Parcelable {
    private String fbzId;
    private int appType;
    private String password;
    private String txSNBinding;
    private String orderId;

    public ThirdPartyPayFirstPartGetCodeBody() {
    }

    /**
     * Reads fbzId, appType, password, txSNBinding, then orderId, mirroring writeToParcel. Strings
     * written as null read back as null, and appType from a body whose setter was never called
     * arrives as 0.
     */
    protected ThirdPartyPayFirstPartGetCodeBody(Parcel in) {
        fbzId = in.readString();
        appType = in.readInt();
        password = in.readString();
        txSNBinding = in.readString();
        orderId = in.readString();
    }

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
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
     * The password is written into the Parcel together with the other fields, and the order here
     * is the contract the constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fbzId);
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
     * Android needs this public static CREATOR to recreate the body on the receiving screen, and
     * newArray allocates an array without filling it.
     */
    public static final Creator<ThirdPartyPayFirstPartGetCodeBody> CREATOR = new Creator<ThirdPartyPayFirstPartGetCodeBody>() {
        @Override
        public ThirdPartyPayFirstPartGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPayFirstPartGetCodeBody(in);
        }

        @Override
        public ThirdPartyPayFirstPartGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayFirstPartGetCodeBody[size];
        }
    };
}
