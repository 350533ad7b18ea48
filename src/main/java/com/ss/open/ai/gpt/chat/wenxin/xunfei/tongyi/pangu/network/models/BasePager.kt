package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models

/**
 * A page of a paged list; data holds the page's items.
 */
data class BasePager<T>(
    val data: T
)
