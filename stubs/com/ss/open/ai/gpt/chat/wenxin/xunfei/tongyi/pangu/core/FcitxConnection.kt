// Stand-in for the input engine behind the service's `fcitx` (a native engine, not to be had here):
// always ready; only the members the service's code calls.
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core

import android.util.Log

class FcitxConnection {
    /** Runs [block] against the engine; the stand-in has no start-up to wait for. */
    suspend fun <T> runOnReady(block: suspend FcitxConnection.() -> T): T = block()

    /** Ends the input context of the client [uid]; the stand-in keeps none, so it only logs. */
    fun deactivate(uid: Int) {
        Log.d("FcitxConnection", "deactivate $uid")
    }
}
