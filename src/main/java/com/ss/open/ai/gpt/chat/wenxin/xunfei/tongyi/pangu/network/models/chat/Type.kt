/*
 * Each constant carries a string in text, which is a mutable var.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat

enum class Type(var text:String) {
    PING("ping"),
    CONNECT("onConnect"),
    CONTENT("content"),
}
