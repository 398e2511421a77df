/*
 * Holds one goods row as read-only values, since each field has only a getter; quantities, unit
 * and price stay text while the two person counts are ints.
 */
package com.torroria.ylgj.entity;

/**
 * One goods row of an insurance policy, as the policy's goods list shows it.
 */
public class Freight {
    private String name;
    private String time;
    private String sureNum;
    private String totalNum;
    private String unit;
    private String price;
    private String startAddr;
    private String endAddr;
    /**
     * Unlike the text fields above, these counts are ints, so an unset value reads as 0 rather
     * than null.
     */
    private int surePersonNum;
    private int totalPersonNum;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getSureNum() {
        return sureNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getUnit() {
        return unit;
    }

    public String getPrice() {
        return price;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public int getSurePersonNum() {
        return surePersonNum;
    }

    public int getTotalPersonNum() {
        return totalPersonNum;
    }
}
