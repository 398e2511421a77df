package com.torroria.ylgj.service

import android.util.Log
import io.reactivex.functions.Consumer

/**
 * Notes a failed helper icon request; the stored configuration stays.
 */
object HelperIconShowConfigFailureConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.w("HelperIcon", "helper icon request failed: " + t.message)
    }
}
