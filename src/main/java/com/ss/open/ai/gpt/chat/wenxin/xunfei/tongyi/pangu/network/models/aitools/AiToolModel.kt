/*
 * Gson model of one AI tool, mapping snake_case JSON keys onto camelCase properties and holding
 * its input fields.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.aitools

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null.
 */
data class AiToolModel(
    @SerializedName("field_list")
    val fieldList: List<FieldList>? = null,
    @SerializedName("first_message")
    val firstMessage: String? = null,
    val icon: String? = null,
    @SerializedName("is_fix")
    val isFix: Long? = null,
    val remarks: String? = null,
    val title: String? = null,
    @SerializedName("tool_id")
    val toolID: Int? = null
)
