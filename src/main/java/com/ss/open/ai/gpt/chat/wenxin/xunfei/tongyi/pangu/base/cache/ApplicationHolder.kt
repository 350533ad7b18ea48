package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache

import android.app.Application

/** The application, set by FcitxApplication before anything reads it. */
object ApplicationHolder {
    lateinit var application: Application
}
