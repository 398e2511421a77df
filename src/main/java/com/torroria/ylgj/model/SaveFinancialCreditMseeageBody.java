/*
 * Holds one loan application for sending as a request body. Callers fill it through setters, and
 * it has no getters.
 */
package com.torroria.ylgj.model;

/**
 * A loan application with the applicant's contact data.
 */
public class SaveFinancialCreditMseeageBody {
    private String userId;
    private String userName;
    private String tel;
    private String address;
    /**
     * appType and productId are ints, so an unset one stays 0 rather than null and cannot be told
     * apart from a real 0.
     */
    private int appType;
    /**
     * The card number is text, which keeps leading zeros that a number type would drop.
     */
    private String bankCardNumber;
    private String sosPerson;
    private String sosTel;
    private int productId;
    private String relationship;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public void setSosPerson(String sosPerson) {
        this.sosPerson = sosPerson;
    }

    public void setSosTel(String sosTel) {
        this.sosTel = sosTel;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
