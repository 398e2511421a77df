/*
 * Request body for the SMS code that binds a bank card, filled through setters. It holds the
 * account holder, the card and bank, the card type, an identity document and a phone number. The
 * class has no getters, so no code here reads the values back.
 */
package cn.torroria.wallet.model.bank_card;

/**
 * Request for the SMS code that binds a bank card; cardType "10" is a debit card, "20" a credit
 * card.
 */
public class CheckVerifyCodeBindBankCardRequestModel {
    private String userId;
    private String accountName;
    private String accountNumber;
    private String bankId;
    private String bankName;
    private String cardType;
    private String identificationNumber;
    /**
     * Type and number together describe the identity document, so set both.
     */
    private String identificationType;
    /**
     * The phone number the code is requested for.
     */
    private String phoneNumber;

    /**
     * Setters store the value as given, with no checks; a field never set stays null.
     */
    public void setUserId(String userId) {
        this.userId = userId;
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
}
