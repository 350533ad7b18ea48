package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core

/**
 * A key: its symbol and the modifier states held with it, as in "Control+Shift+a".
 */
class Key private constructor(val keySym: String, val states: List<String>) {
    companion object {
        /** The part after the last '+' is the key symbol; the parts before it are the states. */
        fun parse(raw: String): Key {
            val parts = raw.split('+')
            return Key(parts.last(), parts.dropLast(1))
        }

        fun create(keySym: String, states: List<String>) = Key(keySym, states)
    }
}
