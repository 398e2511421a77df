package com.torroria.common.router.ylgj.publish;

import com.scx.base.router.RouterPath;

/**
 * Route to choosing a driver for a goods source (SelectCyzActivity) by the source's id. Its one
 * caller is a waybill's row, so the screen is told it comes from the waybills (FROM_WAY_BILL) and
 * gives that source to the driver picked.
 */
public class PublishCyzRouterPath extends RouterPath<PublishCyzRouterPath> {
    public static final String PATH = "/mpublish/publishSH/cyzList";

    public PublishCyzRouterPath(String sourceId) {
        super(sourceId, "FROM_WAY_BILL");
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"SOURCE_ID", "FROM_WHERE", "publishModel"};
    }
}
