/*
 * Holds an access token and a refresh token parsed from JSON.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping this class, and SerializedName fixes the JSON key
 * names.
 */
@Keep
data class TokenBean(
    @SerializedName("token")
    val token:String,
    @SerializedName("refreshToken")
    val refreshToken:String
)
