/*
 * One input field of a tool: its name, title, type, placeholder and option list.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.aitools

import com.google.gson.annotations.SerializedName

/**
 * Gson can still leave these non-null properties null when JSON omits their keys.
 */
data class FieldList(
    @SerializedName("field_name")
    val fieldName: String,
    @SerializedName("field_title")
    val fieldTitle: String,
    @SerializedName("field_type")
    val fieldType: String,
    @SerializedName("item_config")
    val itemConfig: List<ItemConfig>,
    val placeholder: String
)
