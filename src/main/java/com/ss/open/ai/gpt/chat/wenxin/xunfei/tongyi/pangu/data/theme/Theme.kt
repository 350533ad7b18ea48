/*
 * Every theme has a background color, and only built-in themes also carry a bar color.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme

sealed class Theme {
    abstract val backgroundColor: Int

    class Builtin(override val backgroundColor: Int, val barColor: Int) : Theme()

    class Custom(override val backgroundColor: Int) : Theme()
}
