/*
 * Declares a route to the attention page that returns a fixed path and defines no parameter keys
 * of its own.
 */
package com.torroria.common.router.ylgj;

import com.scx.base.router.RouterPath;
import com.torroria.common.router.PathConstants;

public class AttentionDriveCarRouter extends RouterPath<AttentionDriveCarRouter> implements PathConstants {
    public static final String PATH = "/fpublish/ylgj/attention";
    @Override
    public String getPath() {
        return PATH;
    }

}
