/*
 * Describes navigation to the goods-type screen at PATH. Untyped varargs go to RouterPath and line
 * up with the keys "TYPE" and "shipperId". Two public string constants give tag values for
 * callers.
 */
package com.torroria.publish.route;

import com.scx.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * 选择货物类型的界面路由
 *
 */
public class PublishSelectGoodsTypeRouterPath extends RouterPath<PublishSelectGoodsTypeRouterPath>
        implements PathConstants {

    public static final String PATH = "/mpublish/select/goods_type";

    public static final String TYPE_NORMAL_GOODS = "TAG_NORMAL_GOODS";

    public static final String TYPE_COMMODITIES_GOODS = "TAG_COMMODITIES_GOODS";

    /**
     * Nothing here checks the count or types of params. Callers must pass them in the key order
     * TYPE, then shipperId.
     */
    public PublishSelectGoodsTypeRouterPath(Object... params) {
        super(params);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"TYPE", "shipperId"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
