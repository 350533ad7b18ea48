package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel

/** The keyboard's model window calls the server's model type by this name. */
typealias GPTModel = GptModel
