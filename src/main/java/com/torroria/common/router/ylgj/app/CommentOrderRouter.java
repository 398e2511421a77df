/*
 * Route to the order comment page that carries values for the keys oid and cid.
 */
package com.torroria.common.router.ylgj.app;

import com.scx.base.router.RouterPath;

/**
 * 评论
 */
public class CommentOrderRouter extends RouterPath<CommentOrderRouter> {
    public static final String PATH = "/order/info/fast/comment/info";

    /**
     * Pass the arguments in key order: the oid value first, then the cid value.
     */
    public CommentOrderRouter(Object... objects) {
        super(objects);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"oid", "cid"};
    }
}
