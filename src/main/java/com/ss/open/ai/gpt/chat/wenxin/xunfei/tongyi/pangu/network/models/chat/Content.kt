/*
 * Holds one chat message record with seven required, non-null fields; unlike the other models, it
 * has no serialization annotations.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat

data class Content(
    val chat_id: String,
    val content: String,
    val role: String,
    val create_time: Long,
    val finish_reason: String,
    val status: Int,
    val message_id: String
)
