package com.torroria.ylgj.model;

/**
 * Confirms a third-party wallet recharge with its SMS code; no screen fills it yet.
 */
public class ThirdPartyPaymentConfirmChargeBody {
}
