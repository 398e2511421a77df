/*
 * Holds the answer listing the bank cards bound to the wallet: a state, a message and a list of
 * card entries. The outer fields have only getters. Each entry is Parcelable and carries the
 * card's bank, phone number and txSnBinding, the binding value that the payment bodies take
 * through setTxSNBinding. An entry's check flag and accountNumber can be changed after the answer
 * is read.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * Bank cards bound to the third-party wallet: state 0 is success.
 */
public class ThirdPartyPaymentBoundBankCardResult {
    private int state;
    private String message;
    private ArrayList<CpcnBankMessageBean> cpcnBankMessage;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy, so adding a row or flipping check changes it for
     * every holder. The list is null if nothing filled it.
     */
    public ArrayList<CpcnBankMessageBean> getCpcnBankMessage() {
        return cpcnBankMessage;
    }

    /**
     * One bound card with the binding number the payments send; accountNumber "newBankCard" marks
     * the add-a-card row. It travels in fragment arguments, so it is Parcelable.
     */
    public static class CpcnBankMessageBean implements Parcelable {
        private String accountNumber;
        private String bankName;
        private String phoneNumber;
        private String txSnBinding;
        private boolean check;

        public CpcnBankMessageBean() {
        }

        /**
         * Reads accountNumber, bankName, phoneNumber, txSnBinding, then one byte for check,
         * matching writeToParcel. A nonzero byte becomes true.
         */
        protected CpcnBankMessageBean(Parcel in) {
            accountNumber = in.readString();
            bankName = in.readString();
            phoneNumber = in.readString();
            txSnBinding = in.readString();
            check = in.readByte() != 0;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        /**
         * With setCheck this is one of only two setters on an entry. A caller can build a row by
         * hand, such as the add-a-card marker, from an empty bean whose other fields stay null.
         */
        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getTxSnBinding() {
            return txSnBinding;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * The order here must stay identical to the constructor's reads; inserting a field in the
         * middle would shift txSnBinding and check.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accountNumber);
            dest.writeString(bankName);
            dest.writeString(phoneNumber);
            dest.writeString(txSnBinding);
            dest.writeByte((byte) (check ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CpcnBankMessageBean> CREATOR = new Creator<CpcnBankMessageBean>() {
            @Override
            public CpcnBankMessageBean createFromParcel(Parcel in) {
                return new CpcnBankMessageBean(in);
            }

            @Override
            public CpcnBankMessageBean[] newArray(int size) {
                return new CpcnBankMessageBean[size];
            }
        };
    }
}
