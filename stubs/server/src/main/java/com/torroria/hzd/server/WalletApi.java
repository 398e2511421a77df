package com.torroria.hzd.server;

/** Placeholder, filled in below. */
final class WalletApi {

    private WalletApi() {
    }

    static void register(BackendServer s, Store st) {
    }
}
