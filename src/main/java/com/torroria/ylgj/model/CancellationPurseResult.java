package com.torroria.ylgj.model;

import java.util.List;

/**
 * Whether the wallet can be closed: state 0 is success, walletState tells the wallet's state and
 * info lists what still blocks it.
 */
public class CancellationPurseResult {
    private int state;
    private String message;
    private int walletState;
    private List<String> info;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public int getWalletState() {
        return walletState;
    }

    public List<String> getInfo() {
        return info;
    }
}
