package com.torroria.common.router.ylgj.publish;

import com.scx.base.router.RouterPath;

/**
 * Route to choosing a driver for a goods source (SelectCyzActivity) by the source's id.
 */
public class PublishCyzRouterPath extends RouterPath<PublishCyzRouterPath> {
    public static final String PATH = "/mpublish/publishSH/cyzList";

    public PublishCyzRouterPath(Object... params) {
        super(params);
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
