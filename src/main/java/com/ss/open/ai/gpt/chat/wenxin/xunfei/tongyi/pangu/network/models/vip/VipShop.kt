/*
 * Holds one VIP purchase option, with prices kept as strings. oldPrice and dailyPrice are the only
 * fields without defaults, so building one in code needs both.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.vip

import com.google.gson.annotations.SerializedName

data class VipShop(
    @SerializedName("level_id")
    val levelId: Int = 0,
    val title: String? = null,
    val price: String? = null,
    val level: Int = 0,
    @SerializedName("fee_type")
    val feeType: Int = 0,
    @SerializedName("old_price")
    val oldPrice: String,
    @SerializedName("daily_price")
    val dailyPrice: String
)
