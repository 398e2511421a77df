package com.torroria.common.router.ylgj.veriyid;

import com.scx.base.router.RouterPath;

/**
 * Route to filling in the company's legal-person details before publishing, for a shipper id.
 */
public class FreightVeriyInfoRouter extends RouterPath<FreightVeriyInfoRouter> {
    public static final String PATH = "/mpublish/publish/veriy_id/veryinfo";

    public FreightVeriyInfoRouter(String fbzId) {
        super(fbzId);
    }

    @Override
    public String getPath() {
        return PATH;
    }

    @Override
    public String[] getParamsKeyArray() {
        return new String[]{"fbzid"};
    }
}
