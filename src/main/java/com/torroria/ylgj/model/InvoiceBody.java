package com.torroria.ylgj.model;

/**
 * Body of an invoice request (user/fbz invoice calls); no screen fills it yet.
 */
public class InvoiceBody {
}
