package com.torroria.ylgj.model.applybalance;

/**
 * Body asking for the settlement ways; no screen fills it yet.
 */
public class ApplyQuery {
}
