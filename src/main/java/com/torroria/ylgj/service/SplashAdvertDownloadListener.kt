/*
 * Download callback for a splash advert image that, once the file is fully written, stores its
 * local path plus the advert's link URL and jump parameters in SpUtils under fixed keys.
 */
package com.torroria.ylgj.service

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.torroria.ylgj.android.util.SpUtils
import com.torroria.ylgj.model.AdvertListResult

/**
 * 下载图片
 */
class SplashAdvertDownloadListener(private val bean: AdvertListResult.DataBean) : FileDownloadSampleListener() {
    override fun blockComplete(task: BaseDownloadTask?) {
        // Without a path there is nothing to show, so none of the keys are written.
        if (task?.path == null) {
            return
        }
        val localPath = task.path
        SpUtils.let {
            it.saveOrUpdate("SPLASH_ADVERT_LOCAL_PATH", localPath)
            // 保存URL到SP
            it.saveOrUpdate("SPLASH_ADVERT_WEB_URL", bean.httpUrl)
            // 保存动态部分的参数
            it.saveOrUpdate("HELPER_ADVERT_ADVERT_JUMPCLASS", bean.jumpClass)
            it.saveOrUpdate("HELPER_ADVERT_ADVERT_ANDROID", bean.android)
            it.saveOrUpdate("HELPER_ADVERT_ADVERT_ISLOGIN", bean.isLogin)
        }
    }
}
