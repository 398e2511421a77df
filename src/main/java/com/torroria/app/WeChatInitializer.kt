/*
 * Anko async task that creates a signature-checking WeChat API for the App instance and registers
 * its app ID.
 */
package com.torroria.app

import com.tencent.mm.sdk.openapi.WXAPIFactory

import org.jetbrains.anko.AnkoAsyncContext

internal object WeChatInitializer : (AnkoAsyncContext<App>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<App>) {
        val app = WXAPIFactory.createWXAPI(App.getInstance(), "YOUR_WECHAT_APP_ID", true)
        app.registerApp("YOUR_WECHAT_APP_ID")
    }
}
