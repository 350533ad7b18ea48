/*
 * Request body for registration, holding nullable username, password and email.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user

data class RegisterBody(
    val username: String?,
    val passwd: String?,
    val email: String?,
)
