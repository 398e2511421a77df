package com.torroria.ylgj.model;

/**
 * Confirms a third-party payment of an order's insurance with its SMS code; no screen fills it
 * yet.
 */
public class ThirdPartyConfirmPayInsuranceBody {
}
