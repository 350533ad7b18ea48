package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The AI tools the keyboard's bar lists (api/Tool/list).
 */
class AiTools {
    /**
     * One tool: its name and icon for the bar, and the prompt the clipboard text is put into.
     * Serializable, as the list is cached.
     */
    data class AiToolsResp(
        val title: String? = null,
        val icon: String? = null,
        @SerializedName("first_message")
        val promptText: String? = null
    ) : Serializable
}
