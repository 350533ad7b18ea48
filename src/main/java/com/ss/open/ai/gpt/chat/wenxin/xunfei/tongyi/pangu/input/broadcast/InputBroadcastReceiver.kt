/*
 * Declares one callback per input event a keyboard part may react to, each with an empty default
 * body, so an implementer overrides only the events it needs. InputBroadcaster collects every
 * implementer in its scope and forwards onScopeSetupFinished, onStartInput, onFinishInput,
 * onWindowAttached, onViewClicked, onKeyUp and onKeyDown to it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.broadcast

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.Action
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.CapabilityFlags
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.FcitxEvent
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.FormattedText
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.InputMethodEntry
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm.InputWindow
import org.mechdancer.dependency.DynamicScope

/** What the keyboard's parts hear of the input; nothing to do unless a part overrides it. */
interface InputBroadcastReceiver {
    /**
     * Gets the same scope object the broadcaster was handed, once that scope's setup is done.
     */
    fun onScopeSetupFinished(scope: DynamicScope) {}

    fun onStartInput(info: EditorInfo, capFlags: CapabilityFlags) {}

    fun onFinishInput(finishing: Boolean) {}

    fun onClientPreeditUpdate(data: FormattedText) {}

    fun onInputPanelUpdate(data: FcitxEvent.InputPanelEvent.Data) {}

    fun onPreeditEmptyStateUpdate(empty: Boolean) {}

    fun onCandidateUpdate(data: FcitxEvent.CandidateListEvent.Data) {}

    fun onStatusAreaUpdate(actions: Array<Action>) {}

    fun onImeUpdate(ime: InputMethodEntry) {}

    fun onReturnKeyDrawableUpdate(returnKeyDrawable: Int) {}

    fun onWindowAttached(window: InputWindow) {}

    fun onWindowDetached(window: InputWindow) {}

    fun onSelectionUpdate(start: Int, end: Int) {}

    fun onPunctuationUpdate(mapping: Map<String, String>) {}

    fun onViewClicked(focusChanged: Boolean) {}

    /**
     * Both key methods take the key code and its KeyEvent, and InputBroadcaster passes them on
     * unchanged to each receiver.
     */
    fun onKeyUp(keyCode: Int, event: KeyEvent) {}

    fun onKeyDown(keyCode: Int, event: KeyEvent) {}
}
