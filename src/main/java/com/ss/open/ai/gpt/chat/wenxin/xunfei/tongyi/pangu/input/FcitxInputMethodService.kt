/*
 * onCreate wraps the service in a themed context and sets up three named values and four
 * components in one scope. Only after that does it tell the broadcaster that setup is finished.
 * onCreateInputView then lays out the views of three of those components, so it depends on
 * onCreate having run first. Input start and finish, editor clicks, and every key down and key up
 * are passed to the broadcaster. Key events still fall through to the base handling unless a typed
 * character is diverted to the keyboard's own box.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input

import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.CapabilityFlags
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.FcitxConnection
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.ThemeManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.FunBarComponent
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.broadcast.InputBroadcaster
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.ScopeValue
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm.FullWindowManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm.KeyboardWindowManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.inputConnectionProvider
import kotlinx.coroutines.sync.Mutex
import org.mechdancer.dependency.DynamicScope

/**
 * The input method service: its scope holds the keyboard's parts, which hear the system's input
 * events through the broadcaster; its input view is the bar above the keyboard's windows.
 */
class FcitxInputMethodService : LifecycleInputMethodService() {
    val fcitx = FcitxConnection()
    val inputContextMutex = Mutex()

    /**
     * Assigned only in onCreate. onCreateInputView reads it, so a call before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: ContextThemeWrapper
    private val scope = DynamicScope()
    private val broadcaster = InputBroadcaster()
    private val keyboardWindowManager = KeyboardWindowManager()
    private val fullWindowManager = FullWindowManager()
    private val funBar = FunBarComponent()

    override fun onCreate() {
        super.onCreate()
        // Applies the app theme so that views built from this context resolve that theme's
        // attributes.
        context = ContextThemeWrapper(this, R.style.Theme_FcitxAppTheme)
        listOf(
            ScopeValue("context", context),
            ScopeValue("theme", ThemeManager.activeTheme),
            ScopeValue("inputMethodService", this),
            broadcaster,
            keyboardWindowManager,
            fullWindowManager,
            funBar
        ).forEach { scope.setup(it) }
        // Runs once all seven entries are in the scope, so the broadcaster is told of setup only
        // after every component has been added.
        broadcaster.onScopeSetupFinished(scope)
    }

    override fun onCreateInputView(): View {
        super.onCreateInputView()
        // A vertical column with the bar on top and the keyboard windows below, each as tall as
        // its content.
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(funBar.view, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(keyboardWindowManager.view, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
        // fullWindowManager's view is added last and fills the whole frame, so it is drawn over
        // the column.
        return FrameLayout(context).apply {
            addView(column, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            addView(fullWindowManager.view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    override fun onStartInput(attribute: EditorInfo, restarting: Boolean) {
        super.onStartInput(attribute, restarting)
        // The capability flags are derived from the editor's inputType.
        broadcaster.onStartInput(attribute, CapabilityFlags(attribute.inputType))
    }

    override fun onFinishInput() {
        super.onFinishInput()
        broadcaster.onFinishInput(true)
    }

    @Deprecated("The system still reports clicks on the client's editor here.")
    override fun onViewClicked(focusChanged: Boolean) {
        broadcaster.onViewClicked(focusChanged)
    }

    /** While a box of the keyboard holds its own input connection, typed characters go there. */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The broadcaster hears every key down, including the ones that are then diverted into the
        // box.
        broadcaster.onKeyDown(keyCode, event)
        val box = inputConnectionProvider.myInputConnection
        // unicodeChar is 0 for keys that produce no character, such as shift or arrows, and those
        // go to default handling. For example, the a key gives 97 and commits "a".
        if (box != null && event.unicodeChar != 0) {
            // A newCursorPosition of 1 leaves the cursor just after the committed text. Returning
            // true stops default handling.
            box.commitText(event.unicodeChar.toChar().toString(), 1)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        broadcaster.onKeyUp(keyCode, event)
        return super.onKeyUp(keyCode, event)
    }
}
