/*
 * Paging and filter values held as nullable strings, serialized under their own property names.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.aitools

data class AiToolsBody(
    val isFix: String? = null,
    val limit: String?= null,
    val packageName: String?= null,
    val page: String?= null,
    val platformID: String?= null
)
