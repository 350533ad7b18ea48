package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency

import android.view.View
import org.mechdancer.dependency.manager.ManagedHandler
import org.mechdancer.dependency.manager.managedHandler

/** A part of the keyboard found in the service's scope, which shows [view]. */
abstract class UniqueViewComponent<T : UniqueViewComponent<T, V>, V : View> : ManagedHandler by managedHandler() {
    abstract val view: V
}
