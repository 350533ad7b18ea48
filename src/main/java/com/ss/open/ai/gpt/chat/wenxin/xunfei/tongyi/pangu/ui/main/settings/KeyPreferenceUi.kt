package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.settings

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.Key

/**
 * Holds the key a key preference is set to.
 */
class KeyPreferenceUi(var key: Key) {
    val keyStates: List<String>
        get() = key.states
}
