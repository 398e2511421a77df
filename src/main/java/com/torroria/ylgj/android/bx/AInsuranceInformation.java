package com.torroria.ylgj.android.bx;

import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.ylgj.ui.CommWebViewActivity;

/**
 * 保单修改: the agreement page for changing a policy after it was taken out, opened from a policy
 * row or the policy details.
 */
public class AInsuranceInformation extends CommWebViewActivity {

    @Override
    protected String getUrl() {
        return ConfigModuleCommon.getBaseUrl() + "/ylh-api/page/insuranceModify.html";
    }
}
