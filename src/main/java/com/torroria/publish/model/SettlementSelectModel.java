package com.torroria.publish.model;

/**
 * How a shipper settles the freight: type 0 pays first, 1 pays part first (rate) and the rest by a
 * date (time), 2 pays after by a date (time).
 */
public class SettlementSelectModel {
    private int type;
    private String rate;
    private String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
