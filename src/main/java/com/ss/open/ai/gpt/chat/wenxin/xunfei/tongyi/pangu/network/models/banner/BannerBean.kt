/*
 * Holds one banner record that Gson decodes, with each snake_case JSON key tied to a property by
 * its SerializedName annotation.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.banner

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these fields, which Gson finds by
 * reflection; the Long fields take JSON integers.
 */
@Keep
data class BannerBean(
    @SerializedName("member_id")
    val memberId: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("nick_name")
    val nick_name: String,

    @SerializedName("avatar")
    val avatar: String,

    @SerializedName("openid")
    val openid: String,

    @SerializedName("create_time")
    val createTime: Long,

    @SerializedName("ip")
    val ip: String,

    @SerializedName("num")
    val num: Long,

    @SerializedName("vip_time")
    val vipTime: Long
)
