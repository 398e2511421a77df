package com.torroria.ylgj.service

import com.torroria.ylgj.android.util.SpUtils
import com.torroria.ylgj.model.AdvertListResult
import io.reactivex.functions.Consumer

/**
 * Stores the helper icon's configuration (its picture and the page it opens) in the app's default
 * preferences.
 */
object HelperIconShowConfigSuccessConsumer : Consumer<AdvertListResult.DataBean> {
    override fun accept(bean: AdvertListResult.DataBean) {
        SpUtils.saveOrUpdate("HELPER_ICON_IMG_URL", bean.imgUrl ?: "")
        SpUtils.saveOrUpdate("HELPER_ICON_WEB_URL", bean.httpUrl ?: "")
    }
}
