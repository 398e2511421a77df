package com.torroria.shiporder.model;

/**
 * Buys, or declines ("0"), the cargo insurance of an order (id).
 */
public class SafetyInsuranceBody {
    private String id;
    private String isPurchaseInsurance;

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPurchaseInsurance(String isPurchaseInsurance) {
        this.isPurchaseInsurance = isPurchaseInsurance;
    }
}
