package com.torroria.ylgj.model;

/**
 * Body of an invoice application for orders; no screen fills it yet.
 */
public class MakeInvoiceBody {
}
