package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core

/** What the client's editor accepts: its EditorInfo.inputType. */
class CapabilityFlags(val inputType: Int)
