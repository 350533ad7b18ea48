package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils

import android.content.Context

/** The application context, set by FcitxApplication.onCreate. */
@get:JvmName("appContext")
lateinit var appContext: Context

fun getAppContext(): Context = appContext
