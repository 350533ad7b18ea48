/*
 * Holds limit and page for a paged request, both as strings.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat

data class GptModelBody(
    val limit: String,
    val page: String
)
