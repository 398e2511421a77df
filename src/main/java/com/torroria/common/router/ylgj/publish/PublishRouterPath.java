package com.torroria.common.router.ylgj.publish;

import com.scx.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

/**
 * Route to publishing a goods source (PublishGoodsActivity, /hpublish/publishth/source). With no
 * values it opens an empty form. The values go in key order: type ("1" modify, "2" publish again),
 * the requirement id, then the shipper an operator publishes for (id, name, phone).
 * <p>
 * The order screens pass (requirement id, int type, driver id[, index]); that form is mapped onto
 * the same keys, so "publish again" from an order list opens the form for that requirement.
 */
public class PublishRouterPath extends RouterPath<PublishRouterPath> implements PathConstants {
    public static final String PATH = "/hpublish/publishth/source";

    public PublishRouterPath(Object... params) {
        super(params);
    }

    public PublishRouterPath(String reqId, int type, String cyzId) {
        super(String.valueOf(type), reqId);
    }

    public PublishRouterPath(String reqId, int type, String cyzId, int index) {
        this(reqId, type, cyzId);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"type", "id", "shiperId", "shiperName", "shipperTel"};
    }
}
