/*
 * Holds a user account parsed from network JSON by Gson. Snake_case keys map through
 * SerializedName, while email, username, mobile and level use their property names as keys.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, so Gson's reflection still matches unannotated
 * keys such as email.
 */
@Keep
data class UserInfo(
    @SerializedName("member_id")
    val memberId: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("nick_name")
    val nick_name: String,
    val email: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("vip_time")
    val vipTime: Long,
    val username: String,
    val mobile: String,
    val level: Int = VipLevel.ORDINARY.value,
    @SerializedName("total_used_num")
    val totalUsedNum: Int
) {
    /**
     * Turns the integer level into a tier: 0 is ORDINARY, 1 is VIP and 2 is SVIP. Code compares
     * levels through value.
     */
    enum class VipLevel(val value: Int) {
        ORDINARY(0),
        VIP(1),
        SVIP(2)
    }
}
