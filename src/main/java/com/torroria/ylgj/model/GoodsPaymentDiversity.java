package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Freight split into named parts for one goods source; the detail screens keep the parts in
 * FreightBeansBean.
 */
public class GoodsPaymentDiversity {
    /**
     * One part of the freight: its id, name and amount ("null" or empty when negotiable). It goes
     * to the deliver dialog in its arguments as a Parcelable.
     */
    public static class FreightBeansBean implements Serializable, Parcelable {
        private String id;
        private String name;
        private String amount;

        public FreightBeansBean() {
        }

        protected FreightBeansBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            amount = in.readString();
        }

        public static final Creator<FreightBeansBean> CREATOR = new Creator<FreightBeansBean>() {
            @Override
            public FreightBeansBean createFromParcel(Parcel in) {
                return new FreightBeansBean(in);
            }

            @Override
            public FreightBeansBean[] newArray(int size) {
                return new FreightBeansBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(amount);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
