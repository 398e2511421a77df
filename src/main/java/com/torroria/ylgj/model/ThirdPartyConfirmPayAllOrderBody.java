package com.torroria.ylgj.model;

/**
 * Confirms a third-party payment of several orders with its SMS code; no screen fills it yet.
 */
public class ThirdPartyConfirmPayAllOrderBody {
}
