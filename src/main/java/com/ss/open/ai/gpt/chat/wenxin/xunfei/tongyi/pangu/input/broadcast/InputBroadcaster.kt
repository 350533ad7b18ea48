/*
 * Gathers each component that implements InputBroadcastReceiver while dependencies are handled,
 * then fans each event method out to that list. The service calls these methods. Each receiver is
 * called synchronously on the caller's thread, one after another, with the same arguments.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.broadcast

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.CapabilityFlags
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm.InputWindow
import org.mechdancer.dependency.Component
import org.mechdancer.dependency.Dependent
import org.mechdancer.dependency.DynamicScope

/** Passes the service's input events to every receiver in its scope, in the order they were set up. */
class InputBroadcaster : Dependent {
    /**
     * Filled only by handle. The list keeps duplicates, so a receiver handed in twice is called
     * twice.
     */
    private val receivers = mutableListOf<InputBroadcastReceiver>()

    override fun handle(dependency: Component) {
        // Components that are not receivers are ignored, so every component in the scope can be
        // offered here.
        if (dependency is InputBroadcastReceiver) receivers += dependency
    }

    fun onScopeSetupFinished(scope: DynamicScope) = receivers.forEach { it.onScopeSetupFinished(scope) }

    fun onStartInput(info: EditorInfo, capFlags: CapabilityFlags) = receivers.forEach { it.onStartInput(info, capFlags) }

    fun onFinishInput(finishing: Boolean) = receivers.forEach { it.onFinishInput(finishing) }

    fun onWindowAttached(window: InputWindow) = receivers.forEach { it.onWindowAttached(window) }

    fun onViewClicked(focusChanged: Boolean) = receivers.forEach { it.onViewClicked(focusChanged) }

    fun onKeyUp(keyCode: Int, event: KeyEvent) = receivers.forEach { it.onKeyUp(keyCode, event) }

    fun onKeyDown(keyCode: Int, event: KeyEvent) = receivers.forEach { it.onKeyDown(keyCode, event) }
}
