/*
 * One key/value option for a field, with the value read from JSON key "val".
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.aitools

import com.google.gson.annotations.SerializedName

data class ItemConfig(
    val key: String,
    @SerializedName("val")
    val value: String
)
