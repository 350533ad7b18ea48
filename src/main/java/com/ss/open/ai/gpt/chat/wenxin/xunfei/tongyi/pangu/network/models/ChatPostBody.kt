package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models

/**
 * The chat as the chat lists show it: the messages and the state each reply is in.
 */
class ChatPostBody {
    /**
     * One row of the chat. print asks the list to type the text out once (isPrint is the same
     * flag); a new message counts as COMPLETED.
     */
    data class Message(
        var content: String,
        var role: String,
        val timestamp: Long,
        var chat_id: String? = null,
        var print: Boolean = false,
        var status: Status = Status.COMPLETED
    ) {
        var isPrint: Boolean
            @JvmName("getIsPrint") get() = print
            @JvmName("setIsPrint") set(value) {
                print = value
            }
    }

    /** What a reply row shows: thinking, answering, done, paused, failed, or which offer. */
    enum class Status {
        THINKING, ANSWERING, COMPLETED, PAUSING, FAILED, VIP, SVIP, RENEWAL_VIP, IGNORE_VIP, LOGIN
    }
}
