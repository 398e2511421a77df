/*
 * Route to the address selection page under the publish path, taking a type and an optional title.
 */
package com.torroria.common.router.ylgj.publish;

import com.scx.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class PublishSelectAddressRouterPath extends RouterPath<PublishSelectAddressRouterPath> implements PathConstants {
    public static final String PATH = "/hpublish/select/address";

    /**
     * Supplies only the first value, for type, and nothing for TITLE.
     */
    public PublishSelectAddressRouterPath(String type) {
        super(type);
    }

    /**
     * The two values are matched in order to the type and TITLE keys.
     */
    public PublishSelectAddressRouterPath(String type, String title) {
        super(type, title);
    }


    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"type", "TITLE"};
    }


}
