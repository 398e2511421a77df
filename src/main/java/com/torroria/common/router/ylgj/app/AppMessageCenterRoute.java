/*
 * Route to the message center page, carrying a single INDEX value.
 */
package com.torroria.common.router.ylgj.app;

import com.scx.base.router.RouterPath;

/**
 * 消息中心页
 */
public class AppMessageCenterRoute extends RouterPath<AppMessageCenterRoute> {
    public static final String PATH = "/app/message_center_path";

    /**
     * With no argument, INDEX defaults to 1.
     */
    public AppMessageCenterRoute() {
        super(1);
    }

    /**
     * The given index is the only value and is paired with the INDEX key.
     */
    public AppMessageCenterRoute(int index) {
        super(index);
    }

    @Override
    public String getPath() {
        return PATH;
    }


    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"INDEX"};
    }
}
