package com.torroria.ylgj.model.order;

import java.util.List;

/**
 * The settlement way picked for a goods source; it goes back to the publish screen as JSON.
 * morePayType 0 is none, 1 prepaid part, 2 deferred.
 */
public class MorePayWayData {
    private int morePayType;
    private double precent;
    private String datePrecent;
    private String dateLate;
    private List<com.torroria.ylgj.model.ModifyBody.FreightBeansBean> paymentMethodDiversityInfoList;

    public void setMorePayType(int morePayType) {
        this.morePayType = morePayType;
    }

    public void setPrecent(double precent) {
        this.precent = precent;
    }

    public void setDatePrecent(String datePrecent) {
        this.datePrecent = datePrecent;
    }

    public void setDateLate(String dateLate) {
        this.dateLate = dateLate;
    }

    public void setPaymentMethodDiversityInfoList(List<com.torroria.ylgj.model.ModifyBody.FreightBeansBean> paymentMethodDiversityInfoList) {
        this.paymentMethodDiversityInfoList = paymentMethodDiversityInfoList;
    }
}
