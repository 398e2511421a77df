package com.torroria.ylgj.service

import com.liulishuo.filedownloader.FileDownloader
import com.torroria.ylgj.model.AdvertListResult
import com.torroria.ylgj.utils.AppContext
import io.reactivex.functions.Consumer
import java.io.File

/**
 * Takes the splash advert BackgroundService found: downloads its picture into the app's cache,
 * and SplashAdvertDownloadListener then stores the picture's path and the advert's targets for
 * SplashActivity to show on the next start.
 */
object SplashAdvertSuccessConsumer : Consumer<AdvertListResult.DataBean> {
    override fun accept(bean: AdvertListResult.DataBean) {
        val context = AppContext.get() ?: return
        val dir = File(context.cacheDir, "splash")
        dir.mkdirs()
        val name = Integer.toHexString(bean.imgUrl.hashCode()) + ".img"
        FileDownloader.getImpl()
            .create(bean.imgUrl)
            .setPath(File(dir, name).absolutePath)
            .setListener(SplashAdvertDownloadListener(bean))
            .start()
    }
}
