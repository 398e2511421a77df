package com.torroria.ylgj.model;

/**
 * Adds a driver to the shipper's fleet.
 */
public class JoinCarTeamBody {
    private String fbzId;
    private String cyzId;

    public void setFbzId(String fbzId) {
        this.fbzId = fbzId;
    }

    public void setCyzId(String cyzId) {
        this.cyzId = cyzId;
    }
}
