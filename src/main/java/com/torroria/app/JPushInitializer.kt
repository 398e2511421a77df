/*
 * Anko async task that turns off JPush debug logging, then initializes JPush push and JMessage IM
 * with the App instance.
 */
package com.torroria.app

import cn.jpush.android.api.JPushInterface
import cn.jpush.im.android.api.JMessageClient

import org.jetbrains.anko.AnkoAsyncContext

internal object JPushInitializer : (AnkoAsyncContext<App>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<App>) {
        JPushInterface.setDebugMode(false)
        JPushInterface.init(App.getInstance())
        JMessageClient.init(App.getInstance())
    }
}
