package com.torroria.ylgj.model;

/**
 * Body of the third-party bound-card payment; no screen fills it yet.
 */
public class PayTiedCardToDetermineBody {
}
