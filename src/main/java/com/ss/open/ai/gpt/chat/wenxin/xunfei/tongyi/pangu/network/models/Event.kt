package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models

/**
 * A LiveData value that is handled once: consume() gives the content the first time, then null.
 */
class Event<out T>(private val content: T) {
    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
