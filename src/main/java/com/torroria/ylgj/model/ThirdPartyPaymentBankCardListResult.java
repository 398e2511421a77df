/*
 * Holds the answer listing the banks the wallet accepts: a state, a message and a list of entries.
 * The outer fields have no setters, so they are filled from outside and only read here. Each entry
 * is Parcelable on its own, while the outer class is not.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Banks the third-party wallet accepts: state 0 is success.
 */
public class ThirdPartyPaymentBankCardListResult {
    private int state;
    private String message;
    private ArrayList<CpcnBankListBean> cpcnBankList;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy. A setCheck on any entry is therefore seen by
     * every holder of this result. The list is null if nothing filled it.
     */
    public ArrayList<CpcnBankListBean> getCpcnBankList() {
        return cpcnBankList;
    }

    /**
     * One bank; check marks the picked one. It travels in fragment arguments, so it is Parcelable.
     */
    public static class CpcnBankListBean implements Parcelable {
        private String bankId;
        private String bankName;
        private boolean check;

        public CpcnBankListBean() {
        }

        /**
         * Reads bankId, bankName, then a single byte for check. Any nonzero byte reads as true, so
         * a written 1 restores true.
         */
        protected CpcnBankListBean(Parcel in) {
            bankId = in.readString();
            bankName = in.readString();
            check = in.readByte() != 0;
        }

        public String getBankId() {
            return bankId;
        }

        public String getBankName() {
            return bankName;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check is the only field of an entry with a setter, so it is the one value outside code
         * can change on a bank.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankId);
            dest.writeString(bankName);
            // A Parcel has no boolean write here, so check travels as byte 1 for true and 0 for
            // false.
            dest.writeByte((byte) (check ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CpcnBankListBean> CREATOR = new Creator<CpcnBankListBean>() {
            @Override
            public CpcnBankListBean createFromParcel(Parcel in) {
                return new CpcnBankListBean(in);
            }

            @Override
            public CpcnBankListBean[] newArray(int size) {
                return new CpcnBankListBean[size];
            }
        };
    }
}
