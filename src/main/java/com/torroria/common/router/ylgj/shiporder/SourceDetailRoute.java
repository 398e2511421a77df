/*
 * Route to the source detail page that carries a request id and a request type; of its three path
 * constants, getPath returns only PATH_NORMAL_GOODS.
 */
package com.torroria.common.router.ylgj.shiporder;

import com.scx.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class SourceDetailRoute extends RouterPath<SourceDetailRoute> implements PathConstants {
    public static final String PATH = "/shiporder/source_detail_path";
    public static final String PATH_NORMAL_GOODS = "/shiporder/source_detail/normal_path";
    public static final String PATH_DZ_GOODS = "/shiporder/source_detail/dz_path";

    private String mDzType;

    public SourceDetailRoute(String... objArray) {
        super(objArray);
    }

    /**
     * Unlike the varargs form, this constructor stores the values itself through putParams, which
     * pairs reqId with REQ_ID and reqType with REQ_TYPE, and it also keeps reqType in mDzType.
     */
    public SourceDetailRoute(String reqId, String reqType) {
        mDzType = reqType;
        putParams(getParamsKeyArray(), reqId, reqType);
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"REQ_ID", "REQ_TYPE"};
    }

    @Override
    public String getPath() {
        // The path returned is the same whatever request type was given.
        return PATH_NORMAL_GOODS;
    }
}
