package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core

/** Text from the engine with its formatting, such as the client preedit. */
class FormattedText
