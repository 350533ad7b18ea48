/*
 * Shows one input window at a time inside a single FrameLayout. The dynamic scope arrives through
 * onScopeSetupFinished and must be stored before attachWindow runs, or reading the lateinit scope
 * throws. attachWindow sets the window up in that scope and clears the old window through
 * removeAllViews. It then adds the new view, records it in currentWindow and currentView, and
 * finally tells the window and the broadcaster.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm

import android.view.View
import android.widget.FrameLayout

import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.prefs.AppPrefs
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.broadcast.InputBroadcastReceiver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.broadcast.InputBroadcaster
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.UniqueViewComponent
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.context

import java.util.LinkedHashMap

import org.mechdancer.dependency.DynamicScope

import org.mechdancer.dependency.manager.must

/**
 * Holds the view in which the keyboard's input windows are shown.
 */
class KeyboardWindowManager :
    InputBroadcastReceiver,
    UniqueViewComponent<KeyboardWindowManager, FrameLayout>() {
    /**
     * Assigned only in onScopeSetupFinished.
     */
    lateinit var scope: DynamicScope
    val context by manager.context()
    val broadcaster: InputBroadcaster by manager.must()
    val essentialWindows = LinkedHashMap<Any, InputWindow>()
    val disableAnimation by AppPrefs.instance!!.advanced.disableAnimation
    /**
     * Created on first use, after context has been resolved.
     */
    override val view: FrameLayout by lazy { FrameLayout(context) }
    var currentWindow: InputWindow? = null
    var currentView: View? = null

    override fun onScopeSetupFinished(scope: DynamicScope) {
        this.scope = scope
    }

    fun removeAllViews() {
        // The transition is begun before the views are removed so that the removal is animated; it
        // is skipped when animations are disabled.
        if (!disableAnimation) TransitionManager.beginDelayedTransition(
            view,
            Slide().apply { duration = 350 }
        )
        view.removeAllViews()
        // Runs after the view is gone and before currentWindow is cleared; when no window is
        // attached, nothing is called.
        currentWindow?.onDetached()
        currentView = null
        currentWindow = null
    }

    /**
     * Shows [window] in place of the current one; a window new to the scope is set up in it first,
     * so its dependencies resolve and it hears the broadcasts.
     */
    fun attachWindow(window: InputWindow) {
        scope.setup(window)
        removeAllViews()
        val windowView = window.onCreateView()
        // Fills the container's width, while the height follows the window's own content.
        view.addView(windowView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        currentView = windowView
        currentWindow = window
        window.onAttached()
        broadcaster.onWindowAttached(window)
    }

}
