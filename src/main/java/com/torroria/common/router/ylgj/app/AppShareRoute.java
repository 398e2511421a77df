/*
 * Route to the share page that carries a single id under the key CYZ_ID.
 */
package com.torroria.common.router.ylgj.app;

import com.scx.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * 分享页
 */
public class AppShareRoute extends RouterPath<AppShareRoute> implements PathConstants {

    /**
     * There is no no-argument constructor, so callers must supply the id, which is paired with
     * CYZ_ID.
     */
    public AppShareRoute(String cyzId) {
        super(cyzId);
    }

    public static final String PATH = "/app/share/share_path";

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"CYZ_ID"};
    }
}
