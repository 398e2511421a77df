/*
 * Describes navigation to the address-picking screen at PATH. The constructor hands city, type,
 * longitude, latitude and address to RouterPath in the same order that getParamsKeyArray lists
 * their keys.
 */
package com.torroria.publish.route;

import com.scx.base.router.RouterPath;

/**
 * 选择地址的路由
 *
 */
public class PublishSelectAddrRouterPath extends RouterPath<PublishSelectAddrRouterPath> {
    public static final String PATH = "/mpublish/select/address";

    public PublishSelectAddrRouterPath(String city, String type, double longitude, double latitude, String address) {
        super(city, type, longitude, latitude, address);
    }

    @Override
    public String[] getParamsKeyArray() {
        // The key order must stay aligned with the constructor's argument order. Renaming a key
        // changes the name the value is sent under.
        return new String[]{"city", "type", "longitude", "latitude", "address"};
    }

    @Override
    public String getPath() {
        return PATH;
    }
}
