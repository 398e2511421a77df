package com.torroria.ylgj.service

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Notes a failed splash advert request; the advert stored earlier stays.
 */
object SplashAdvertFailureConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.w("SplashAdvert", "splash advert request failed: " + t.message)
    }
}
