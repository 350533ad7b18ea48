/*
 * Request body for login, holding a nullable username and password.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user

data class LoginBody(
    val username: String?,
    val passwd: String?,
)
