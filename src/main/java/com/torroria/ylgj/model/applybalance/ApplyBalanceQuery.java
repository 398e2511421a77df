package com.torroria.ylgj.model.applybalance;

/**
 * Body applying for periodic settlement; no screen fills it yet.
 */
public class ApplyBalanceQuery {
}
