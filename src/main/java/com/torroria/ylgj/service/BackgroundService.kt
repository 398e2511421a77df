/*
 * Fetches advertisement records from the common backend and passes the first usable one to success
 * and failure consumers held elsewhere. Each call builds a query from a type, an app type, an area
 * list and a count. It reads the whole response on RxJava's io scheduler and parses it with Gson
 * into AdvertListResult. The first record is passed on only when its state is 1, so empty bodies,
 * empty lists or other states complete the stream without a success call.
 */
package com.torroria.ylgj.service

import android.annotation.SuppressLint
import android.text.TextUtils
import android.webkit.URLUtil
import com.google.gson.GsonBuilder
import com.torroria.ylgj.model.AdvertListResult
import config.FlavorConfig
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.net.URL

object BackgroundService {
    fun handleActionDownloadSplashAdvert() {
        val gson = GsonBuilder().serializeNulls().setPrettyPrinting().create()
        val type = 1
        val appType = 2
        val areaId = "10001,10002"
        val limit = 10
        try {
            // The body runs only on subscription, so the blocking read happens on the io thread
            // chosen by subscribeOn; network errors reach the failure consumer, not the catch
            // below.
            Observable.create(ObservableOnSubscribe<String> { e ->
                val url = URL(FlavorConfig.BASE_URL_COMMON + "ylhmall/advertise/getAdvertisement?type=" + type + "&appType=" + appType + "&areaId=" + areaId + "&queryCnt=" + limit)
                val bs = url.readBytes()
                e.onNext(String(bs, Charsets.UTF_8))
                e.onComplete()
            })
                .filter { s -> !TextUtils.isEmpty(s) }
                .map { s -> gson.fromJson(s, AdvertListResult::class.java) }
                .filter { o -> o.data != null && o.data.size > 0 }
                .map { o -> o.data[0] }
                .filter { dataBean ->
                    URLUtil.isNetworkUrl(dataBean.imgUrl) && dataBean.state == 1
                }
                .subscribeOn(Schedulers.io())
                .subscribe(SplashAdvertSuccessConsumer, SplashAdvertFailureConsumer)
        } catch (e: Exception) {
        }
    }

    @SuppressLint("CheckResult")
    fun handleActionDownloadHelperIconShowConfig() {
        val gson = GsonBuilder().serializeNulls().setPrettyPrinting().create()
        val type = 2
        val appType = 2
        val areaId = ""
        val limit = 1
        try {
            Observable.create(ObservableOnSubscribe<String> { e ->
                val url = URL(FlavorConfig.BASE_URL_COMMON + "ylhmall/advertise/getAdvertisement?type=" + type + "&appType=" + appType + "&areaId=" + areaId + "&queryCnt=" + limit)
                val bs = url.readBytes()
                e.onNext(String(bs, Charsets.UTF_8))
                e.onComplete()
            })
                .filter { s -> !TextUtils.isEmpty(s) }
                .map { s -> gson.fromJson(s, AdvertListResult::class.java) }
                .filter { o -> o.data != null && o.data.size > 0 }
                .map { o -> o.data[0] }
                .filter { dataBean ->
                    dataBean.state == 1
                }
                .subscribeOn(Schedulers.io())
                .subscribe(HelperIconShowConfigSuccessConsumer, HelperIconShowConfigFailureConsumer)
        } catch (e: Exception) {
        }
    }

    fun getFinanciaBanner() {

    }
}
