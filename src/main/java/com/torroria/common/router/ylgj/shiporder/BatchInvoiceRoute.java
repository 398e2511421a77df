package com.torroria.common.router.ylgj.shiporder;

import com.scx.base.router.RouterPath;

/**
 * Route to invoicing several orders at once (BatchInvoiceActivity).
 */
public class BatchInvoiceRoute extends RouterPath<BatchInvoiceRoute> {
    public static final String PATH = "/shiporder/batch_invoice_path";

    @Override
    public String getPath() {
        return PATH;
    }
}
