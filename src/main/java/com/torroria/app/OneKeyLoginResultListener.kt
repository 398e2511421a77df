package com.torroria.app

import com.torroria.third.platform.utils.onekeylogin.IPhoneResult

// The one-key login result is ignored
internal object OneKeyLoginResultListener : IPhoneResult {
    /**
     * Any code or null message has no effect.
     */
    override fun result(code: Int, message: String?) {
    }
}
