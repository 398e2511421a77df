package com.torroria.ylgj.model;

/**
 * Confirms a third-party order payment with its SMS code; no screen fills it yet.
 */
public class ThirdPartyPaymentConfirmPayOrderBody {
}
