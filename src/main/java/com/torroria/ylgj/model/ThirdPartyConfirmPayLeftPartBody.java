package com.torroria.ylgj.model;

/**
 * Confirms a third-party payment of the rest of an order's freight with its SMS code; no screen
 * fills it yet.
 */
public class ThirdPartyConfirmPayLeftPartBody {
}
