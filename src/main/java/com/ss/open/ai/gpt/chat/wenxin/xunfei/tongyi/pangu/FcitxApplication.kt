package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.ApplicationHolder
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ActivityManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appContext
import com.tencent.mmkv.MMKV

class FcitxApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = this
        ApplicationHolder.application = this
        MMKV.initialize(this)
        // utilcode's provider does this on a device; no library manifest is merged here.
        Utils.init(this)
        // The compliance gate (and the app's start / end analytics) watch every activity. Kotlin
        // reads ActivityManager.Companion as the nested class, so the call goes through an instance.
        ActivityManager.Companion().getInstance(this)
    }

    companion object {
        /** True until the first activity of this process starts. */
        @JvmField
        var isColdLaunch = true

        /** Handed to isColdLaunch by the first MainActivity start, then cleared. */
        @JvmField
        var coldLaunchPending = true
    }
}
