/*
 * Base for keyboard windows. Each window takes its themed context from the scope and supplies its
 * view through onCreateView, plus attach and detach hooks. ExtendedInputWindow adds only a
 * self-typed parameter, so a subclass can name its own type.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm

import android.view.ContextThemeWrapper
import android.view.View
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.context
import org.mechdancer.dependency.manager.ManagedHandler
import org.mechdancer.dependency.manager.managedHandler

/** A window the keyboard shows in place of its keys (KeyboardWindowManager.attachWindow). */
abstract class InputWindow : ManagedHandler by managedHandler() {
    val context: ContextThemeWrapper by manager.context()

    abstract fun onCreateView(): View

    abstract fun onAttached()

    abstract fun onDetached()

    abstract class ExtendedInputWindow<T : ExtendedInputWindow<T>> : InputWindow()
}
