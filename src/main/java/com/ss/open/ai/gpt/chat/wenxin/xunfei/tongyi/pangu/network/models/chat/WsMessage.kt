/*
 * The content property is typed Any, so Gson fills it with generic maps, lists, strings or
 * numbers.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat

import com.google.gson.annotations.SerializedName

data class WsMessage(
    val status: Int,
    val msg: String,
    val type: String,
    val content: Any,
    @SerializedName(value = "client_id")
    val clientId: String
)
