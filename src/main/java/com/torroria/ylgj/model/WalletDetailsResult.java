/*
 * Decoded answer to a wallet statement query, with a list of entries that can be passed between
 * screens as Parcelables. The outer class has only getters, so its fields keep what the answer
 * held and are null when the answer left them out. Each DataBean writes its eight fields to a
 * Parcel and reads them back in the same order through CREATOR.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Wallet statement of the legacy wallet: state "0" is success and data lists the entries.
 */
public class WalletDetailsResult {
    /**
     * Status is text, so success is a string compare with "0", not a number compare.
     */
    private String state;
    private String message;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One statement entry; it travels in fragment arguments, so it is Parcelable. inOut 1 is
     * money out, 2 money in; createTime is a timestamp.
     */
    public static class DataBean implements Parcelable {
        private String serialNo;
        private int dealType;
        private int inOut;
        private String dealMoney;
        private String amount;
        private String createTime;
        private String remark;
        private int result;

        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; swapping two reads,
         * such as dealType and inOut, silently mixes up their values.
         */
        protected DataBean(Parcel in) {
            serialNo = in.readString();
            dealType = in.readInt();
            inOut = in.readInt();
            dealMoney = in.readString();
            amount = in.readString();
            createTime = in.readString();
            remark = in.readString();
            result = in.readInt();
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getDealType() {
            return dealType;
        }

        public int getInOut() {
            return inOut;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRemark() {
            return remark;
        }

        public int getResult() {
            return result;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(serialNo);
            dest.writeInt(dealType);
            dest.writeInt(inOut);
            dest.writeString(dealMoney);
            dest.writeString(amount);
            dest.writeString(createTime);
            dest.writeString(remark);
            dest.writeInt(result);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this to rebuild entries from a Parcel; it must stay public static final and
         * be named CREATOR.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
