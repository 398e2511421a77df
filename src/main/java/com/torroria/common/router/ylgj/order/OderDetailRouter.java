package com.torroria.common.router.ylgj.order;

import com.scx.base.router.RouterPath;

/**
 * Route to a waybill's detail (shiporder rs OrderDetailActivity) by its id.
 */
public class OderDetailRouter extends RouterPath<OderDetailRouter> {
    public static final String PATH = "/com/torroria/common/orderRouter";

    public OderDetailRouter(String id) {
        super(id);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"id"};
    }
}
