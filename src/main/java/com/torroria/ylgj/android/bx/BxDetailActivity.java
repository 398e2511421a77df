package com.torroria.ylgj.android.bx;

import com.torroria.common.contants.ConstantsWebUrl;
import com.torroria.ylgj.ui.CommWebViewActivity;

/**
 * 投保须知 of the cargo insurance, opened from the publish forms' insurance option.
 */
public class BxDetailActivity extends CommWebViewActivity {

    @Override
    protected String getUrl() {
        return ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL;
    }
}
