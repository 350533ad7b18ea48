/*
 * Holds one chat model entry and its nested quota result, filled by Gson from JSON. Annotated
 * properties map snake_case keys onto camelCase names, while unannotated ones must match their
 * keys exactly. Both classes are Serializable, so each can go through Java serialization.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The is_/free_/vip_/svip_ counters are nullable and keep their JSON key names, so a missing key
 * leaves them null.
 */
data class GptModel(
    val country: String,
    @SerializedName(value = "free_quota")
    val freeQuota: String,
    val icon: String,
    val language: String,
    val mark: String,
    val name: String,
    @SerializedName(value = "platform_id")
    val platformID: Long,
    val remarks: String,
    val score: Double,
    val status: Int,

    val is_free: Int?,
    val free_num: Int?,
    val free_daily_num: Int?,

    val is_vip: Int?,
    val vip_num: Int?,

    val is_svip: Int?,
    val svip_num: Int?,

    @SerializedName(value = "vali_res")
    val valiRes: ValiRes?
):Serializable {
    /**
     * platformId here is a String, while the outer platformID is a Long.
     */
    data class ValiRes(
        @SerializedName(value = "platform_id")
        val platformId: String,
        @SerializedName(value = "platform_name")
        val platformName: String,
        @SerializedName(value = "has_num")
        val hasNum: Int,
        @SerializedName(value = "has_limit")
        val hasLimit: Boolean,
        @SerializedName(value = "member_level")
        val memberLevel: Int,
        @SerializedName(value = "total_num")
        val totalNum: Int,
    ) : Serializable
}
