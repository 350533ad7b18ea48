/*
 * Request body for user feedback; only contact and content must be given, the other fields default
 * to null.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations map the camelCase properties to snake_case JSON keys, such as
 * appName to app_name.
 */
data class FeedBackBody(
    @SerializedName("app_name")
    val appName: String? = null,
    @SerializedName("app_version")
    val appVersion: String? = null,
    val contact: String,
    val content: String,
    val country: String? = null,
    @SerializedName("device_model")
    val deviceModel: String? = null,
    val language: String? = null,
    val platform: String? = null,
    @SerializedName("platform_version")
    val platformVersion: String? = null
)
