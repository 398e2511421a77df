/*
 * Holds one freight part for a picker, with id, name and must as text plus a click flag. The flag
 * starts false and changes only when setClick is called.
 */
package com.torroria.ylgj.model;

/**
 * A freight part as the picker shows it, with whether it is ticked.
 */
public class PaymentDiversityInfoCustom {
    private String id;
    private String name;
    private String must;
    private boolean click;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMust() {
        return must;
    }

    public void setMust(String must) {
        this.must = must;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
