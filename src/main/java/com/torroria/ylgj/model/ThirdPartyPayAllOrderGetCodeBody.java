/*
 * Holds what is needed to request an SMS code when several orders are paid together, with every
 * order packed into the single orderIds string. A caller fills it through the setters.
 * writeToParcel and the protected Parcel constructor then carry it between screens, field by field
 * in a fixed order.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Third-party payment of several orders: asks for the SMS code. It reaches the code screen as a
 * Parcelable.
 */
public class ThirdPartyPayAllOrderGetCodeBody implements Parcelable {
    private String fbzId;
    private int appType;
    private String password;
    private String txSNBinding;
    private String orderIds;

    public ThirdPartyPayAllOrderGetCodeBody() {
    }

    /**
     * Reads in the same order writeToParcel writes: fbzId, appType, password, txSNBinding,
     * orderIds. A Parcel stores no field names, so swapping two reads would shift every later
     * value into the wrong field.
     */
    protected ThirdPartyPayAllOrderGetCodeBody(Parcel in) {
        fbzId = in.readString();
        appType = in.readInt();
        password = in.readString();
        txSNBinding = in.readString();
        orderIds = in.readString();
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

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    /**
     * Any field added to the class must be written here and read in the constructor at the same
     * position, or it is lost on the way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fbzId);
        dest.writeInt(appType);
        dest.writeString(password);
        dest.writeString(txSNBinding);
        dest.writeString(orderIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field to rebuild the object from a Parcel, and newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<ThirdPartyPayAllOrderGetCodeBody> CREATOR = new Creator<ThirdPartyPayAllOrderGetCodeBody>() {
        @Override
        public ThirdPartyPayAllOrderGetCodeBody createFromParcel(Parcel in) {
            return new ThirdPartyPayAllOrderGetCodeBody(in);
        }

        @Override
        public ThirdPartyPayAllOrderGetCodeBody[] newArray(int size) {
            return new ThirdPartyPayAllOrderGetCodeBody[size];
        }
    };
}
