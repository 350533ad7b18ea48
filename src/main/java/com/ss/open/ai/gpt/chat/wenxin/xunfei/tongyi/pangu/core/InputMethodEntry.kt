package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core

/** An input method the engine offers. */
class InputMethodEntry
