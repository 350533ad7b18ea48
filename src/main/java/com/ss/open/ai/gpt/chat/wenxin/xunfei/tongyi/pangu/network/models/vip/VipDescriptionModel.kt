/*
 * Holds one VIP benefit description from JSON. Backticks let the modifier word abstract be used as
 * a property name.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.vip

import com.google.gson.annotations.SerializedName

data class VipDescriptionModel(
    val `abstract`: String,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("interests_id")
    val interestsID: Long,
    val lang: String,
    @SerializedName("main_img")
    val mainImg: String
)
