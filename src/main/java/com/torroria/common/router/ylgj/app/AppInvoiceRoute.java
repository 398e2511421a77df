/*
 * Route to the invoice application page, with shared names for its parameter keys and five integer
 * type codes numbered 0 to 4.
 */
package com.torroria.common.router.ylgj.app;

import com.scx.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * 申请开票页
 */
public class AppInvoiceRoute extends RouterPath<AppInvoiceRoute> implements PathConstants {

    public static final String PATH = "/app/invoice/invoice_path";

    /**
     * These three names are both public constants and the first three entries of the key array, so
     * callers and the key list use one spelling.
     */
    public static final String INIT_CHECKED = "INIT_CHECKED";
    public static final String INVOICE_NUMBER = "INVOICE_NUMBER";
    public static final String IS_PICK_MODE = "IS_PICK_MODE";

    /**
     * 常规货物订单
     */
    public static final int TYPE_SAVE_INVOICE_INFO = 0;
    public static final int TYPE_APPLY_INVOICE = 1;    //常规发票
    /**
     * 商城订单
     */
    public static final int TYPE_ONLY_LOOK = 2;

    /**
     * 电子货物
     */
    public static final int TYPE_DZ_BATCH_APPLY_INVOICE = 3;     // 电子货物 适用于多个
    public static final int TYPE_BATCH_APPLY_INVOICE = 4;       //常规货物 适用于多个


    /**
     * Arguments are matched in order to INIT_CHECKED, INVOICE_NUMBER, IS_PICK_MODE, ORDER_ID and
     * TYPE; for example, a fifth argument of 1 sets TYPE to TYPE_APPLY_INVOICE.
     */
    public AppInvoiceRoute(Object... objArray) {
        super(objArray);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{INIT_CHECKED, INVOICE_NUMBER, IS_PICK_MODE, "ORDER_ID", "TYPE"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
