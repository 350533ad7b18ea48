/*
 * Owns one FrameLayout that is made on the first read of view, so the scope's context must be
 * available by then; removeAllViews empties that layout.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm

import android.widget.FrameLayout
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.UniqueViewComponent
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.context

/** Holds the windows that cover the whole input view. */
class FullWindowManager : UniqueViewComponent<FullWindowManager, FrameLayout>() {
    private val context by manager.context()
    override val view: FrameLayout by lazy { FrameLayout(context) }

    fun removeAllViews() = view.removeAllViews()
}
