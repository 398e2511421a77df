package com.torroria.common.contants;

import com.torroria.common.config.ConfigModuleCommon;

/**
 * Web pages of agreements the app shows, served by the app's server.
 */
public class ConstantsWebUrl {

    /** 投保须知及声明 of the ordinary goods insurance. */
    public static final String INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL =
            ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/insuranceNotice.html";

    /** 运费代收协议, the page the freight-collection form links to as well. */
    public static final String FREIGHT_MONEY_DAI_SHOU_AGREEMENT_URL =
            ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/FreightCollect.html";

    private ConstantsWebUrl() {
    }
}
