package com.torroria.ylgj.model;

/**
 * Body paying several orders at once; no screen fills it yet.
 */
public class PayAllOrderBody {
}
