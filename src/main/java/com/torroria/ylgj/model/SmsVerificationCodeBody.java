/*
 * Holds bank card and identity data for a card-binding code request and carries it between Android
 * components as a Parcelable. Setters fill it, and writeToParcel flattens all ten fields in a
 * fixed order. CREATOR rebuilds a copy through the Parcel constructor, which reads the fields back
 * in that same order. Only userId, accountNumber and phoneNumber have getters, matching the three
 * card fields of PayTiedCardToDetermineBody.
 */
package com.torroria.ylgj.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bank card data for the third-party (CPCN) bind-card SMS code; it reaches the code screen as a
 * Parcelable. cardType "10" is a debit card.
 */
public class SmsVerificationCodeBody implements Parcelable {
    private String userId;
    private int appType;
    private String accountName;
    private String accountNumber;
    private String bankId;
    private String bankName;
    private String cardType;
    private String identificationNumber;
    private String identificationType;
    private String phoneNumber;

    /**
     * Used by callers that build the body with setters; unparceling goes through the other
     * constructor.
     */
    public SmsVerificationCodeBody() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reading appType at any other position would
     * shift every later value, so accountName and the rest would be misread.
     */
    protected SmsVerificationCodeBody(Parcel in) {
        userId = in.readString();
        appType = in.readInt();
        accountName = in.readString();
        accountNumber = in.readString();
        bankId = in.readString();
        bankName = in.readString();
        cardType = in.readString();
        identificationNumber = in.readString();
        identificationType = in.readString();
        phoneNumber = in.readString();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setIdentificationNumber(String identificationNumber) {
        this.identificationNumber = identificationNumber;
    }

    public void setIdentificationType(String identificationType) {
        this.identificationType = identificationType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Adding a field means writing it here and reading it in the Parcel constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(appType);
        dest.writeString(accountName);
        dest.writeString(accountNumber);
        dest.writeString(bankId);
        dest.writeString(bankName);
        dest.writeString(cardType);
        dest.writeString(identificationNumber);
        dest.writeString(identificationType);
        dest.writeString(phoneNumber);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, so it must keep that
     * name and stay public.
     */
    public static final Creator<SmsVerificationCodeBody> CREATOR = new Creator<SmsVerificationCodeBody>() {
        @Override
        public SmsVerificationCodeBody createFromParcel(Parcel in) {
            return new SmsVerificationCodeBody(in);
        }

        @Override
        public SmsVerificationCodeBody[] newArray(int size) {
            return new SmsVerificationCodeBody[size];
        }
    };

    public String getUserId() {
        return userId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
