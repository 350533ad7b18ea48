/*
 * Chat message body encoded with kotlinx.serialization; client_id has no default, so it is the
 * only field that must be given.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatWsPostBody(
    val chat_id: String? = null,
    val platform_id: String? = null,
    val tool_id: String? = null,
    val client_id: String,
    val content: String? = null,
    val type: String? = null
)
