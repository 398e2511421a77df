package com.torroria.publish.route;

import com.scx.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * 选择车型车长的界面路由: the screen asking (FLAG) and the choice made before (result).
 */
public class PublishSelectCarTypeRouterPath extends RouterPath<PublishSelectCarTypeRouterPath>
        implements PathConstants {

    public static final String PATH = "/mpublish/select/car_type";

    public PublishSelectCarTypeRouterPath(Object... params) {
        super(params);
    }

    /** Values in this order: FLAG, then result. */
    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"FLAG", "result"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
