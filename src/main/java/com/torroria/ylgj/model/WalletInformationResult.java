package com.torroria.ylgj.model;

/**
 * Wallet data of the legacy wallet (FreightAPI.getWalletInformation).
 */
public class WalletInformationResult {
    private int state;
    private String message;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }
}
