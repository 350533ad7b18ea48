/*
 * Runs the bar above the keyboard end to end, with the service started by setupService. Logged
 * out, the bar's open button starts LoginActivity. Logged in, the test registers an account
 * through UserViewModel, waits for the tools and the models window, sends a chat message, picks
 * another model, commits an answer into a client editor and sends the clipboard through a tool.
 * Network and socket work finish off the main thread, so every check goes through waitFor, which
 * idles the main looper until the condition holds or ten seconds pass.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.ClipboardManager as AppClipboard
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model.ModelsListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.AiToolsListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.chat.ChatListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.AiTools
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.ChatPostBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.pref.AuthDataPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.LoginActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.newAccount
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.pointTheAppAtTheStandIn
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The bar above the keyboard, started as the system starts the input method. */
@RunWith(RobolectricTestRunner::class)
class KeyboardBarTest {
    /**
     * A plain-text editor from another package, reused for every onStartInput call.
     */
    private val editor = EditorInfo().apply { packageName = "com.example.notes"; inputType = InputType.TYPE_CLASS_TEXT }

    @Before
    fun setUp() = pointTheAppAtTheStandIn()

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Checking once more after the loop makes a timeout fail as an assertion rather than
        // letting the test carry on.
        assertTrue(what())
    }

    /**
     * Lists the view and all its descendants depth first, with the view itself first.
     */
    private fun View.all(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

    /** Visible up to [root], the input view (which no window holds here). */
    private fun View.shownIn(root: View): Boolean =
        visibility == View.VISIBLE && (this === root || (parent as? View)?.shownIn(root) == true)

    @Test
    fun loggedOutTheBarsButtonOpensLogin() {
        val service = Robolectric.setupService(FcitxInputMethodService::class.java)
        val inputView = service.onCreateInputView()
        service.onStartInput(editor, false)
        inputView.findViewById<View>(R.id.open).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }

    @Test
    fun loggedInTheChatBarAnswersWithTheDefaultOrChosenModelAndAToolSendsTheClipboard() {
        val user = UserViewModel()
        var registered = false
        // Only a State.Success sets registered, so a failed registration makes the waitFor below
        // time out.
        user.loginLiveData.observeForever(EventObserver<State<Any?>> { if (it is State.Success) registered = true })
        user.register(newAccount(), "secret")
        waitFor { registered }
        assertTrue(UserPreference.isLogin())

        val service = Robolectric.setupService(FcitxInputMethodService::class.java)
        val inputView = service.onCreateInputView()
        service.onStartInput(editor, false)
        // The first RecyclerView in depth-first order is taken as the tools list.
        val tools = inputView.all().filterIsInstance<RecyclerView>().first()
        waitFor { (tools.adapter?.itemCount ?: 0) > 0 }

        // Clicking the TextView that reads AI switches the bar to the chat box, which must be the
        // single EditText in the input view.
        inputView.all().filterIsInstance<TextView>().first { it.text == "AI" }.performClick()
        val box = inputView.all().filterIsInstance<EditText>().single()
        assertTrue(box.shownIn(inputView))
        // With no model label yet, the box's first click opens the window of the server's models;
        // its back button closes it, and the chip shows the model the bar cached by itself.
        val models = { inputView.findViewById<RecyclerView>(R.id.modelsRv)?.adapter as ModelsListAdapter? }
        waitFor { (models()?.itemCount ?: 0) > 0 }
        inputView.findViewById<View>(R.id.backButton).performClick()
        // models() uses findViewById, so null here means the modelsRv list has left the input
        // view.
        assertEquals(null, models())
        val chip = { name: String -> inputView.all().filterIsInstance<TextView>().firstOrNull { it.text == name } }
        waitFor { chip("清华智谱清言") != null }

        // Sending waits until AuthDataPreference holds a client_id, so the chat request goes out
        // only once that value exists.
        waitFor { AuthDataPreference.mmkv.decodeString("client_id", null) != null } // the socket's greeting
        box.setText("hello")
        box.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The chat list is the first RecyclerView currently shown, which rules out the hidden
        // tools list.
        val chat = inputView.all().filterIsInstance<RecyclerView>().first { it.shownIn(inputView) }
        val messages = (chat.adapter as ChatListAdapter).chatList
        // Two messages, the sent question and its answer, and the answer must reach COMPLETED.
        waitFor { messages.size == 2 && messages.last().status == ChatPostBody.Status.COMPLETED }
        assertEquals("hello", messages.first().content)

        // The chip opens the window again; a tap selects a model, the chip shows it and the window closes.
        chip("清华智谱清言")!!.performClick()
        waitFor { (models()?.itemCount ?: 0) > 0 }
        // The item listener is called directly with the model named General instead of tapping its
        // row.
        models()!!.run { onClickItemListener!!.onItemClick(gptModesList.first { it.name == "General" }) }
        waitFor { chip("General") != null && models() == null }

        // "Use" commits the answer into the client's editor (its connection handed in as the
        // system does when input starts there).
        val client = EditText(service)
        // doStartInput is reached by reflection with InputConnection, EditorInfo and a primitive
        // Boolean false as its parameter types, which must match its declared signature or the
        // call fails.
        ReflectionHelpers.callInstanceMethod<Any>(service, "doStartInput",
            ClassParameter.from(InputConnection::class.java, client.onCreateInputConnection(EditorInfo())),
            ClassParameter.from(EditorInfo::class.java, editor), ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        (chat.adapter as ChatListAdapter).onClickItemListener!!.onUseClick(messages.last().content)
        assertEquals(messages.last().content, client.text.toString())

        // Back returns to the tools; a tool tapped sends the newest clipboard text inside its prompt.
        service.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(tools.shownIn(inputView))
        val clipboard = service.getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "bonjour"))
        // lastEntry is updated asynchronously, so the tool is tapped only once it holds bonjour.
        waitFor { AppClipboard.lastEntry?.text == "bonjour" }
        (tools.adapter as AiToolsListAdapter).run { onClickItemListener!!.onItemClick((aiToolsList as List<*>).first() as AiTools.AiToolsResp) }
        assertTrue(box.shownIn(inputView))
        // The tool's request adds a third message, and its completed answer must contain the
        // clipboard text.
        waitFor { messages.size == 3 && messages.last().status == ChatPostBody.Status.COMPLETED }
        assertTrue(messages.last().content, messages.last().content.contains("bonjour"))
    }
}
