/*
 * Drives the AI tab of a fully set-up MainActivity against the server that pointTheAppAtTheStandIn
 * points the app at before each test. aiTab builds the activity and keeps its controller in main,
 * so tearDown can destroy it. send types into the tab's edit box and fires the send action.
 * Answers come back on other threads, so checks wait in waitUntil, which idles the main looper and
 * sleeps in turn. Assertions read the adapter's chatList and the bound views of rows by adapter
 * position, so a row can only be read once layout has run.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.ai

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.CommonSettingFiled
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.SettingMgr
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model.ModelsListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.chat.ChatListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.ChatPostBody.Status
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MainActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MainViewModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.LoginActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.logIn
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.pointTheAppAtTheStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The AI tab as the user drives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AiFragmentTest {
    /**
     * Each test starts with the cache of a new install and the compliance agreement marked as
     * accepted in settings.
     */
    @Before
    fun setUp() {
        pointTheAppAtTheStandIn()
        SettingMgr.getInstance().setValue(CommonSettingFiled.IS_AGREE_COMPLIANCE, true)
    }

    /** Runs what is due on the main thread, layout passes (a frame later) included. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Polls for up to ten seconds. Each round runs 20 ms of main-looper time and then checks, so a
     * condition that is already true returns after a single idle and no sleep.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Checked right after the main thread has caught up, so nothing is left pending.
        while (true) {
            idle()
            if (condition()) return
            // The check comes after the condition, so a success found just before the deadline
            // still counts. On timeout, check throws IllegalStateException with the message.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // The real sleep gives background threads time to post their results to the main
            // looper, which the next idle then runs.
            Thread.sleep(10)
        }
    }

    /**
     * Only the activity from the latest aiTab call is held. It stays null in a test that never
     * builds the tab, and then tearDown does nothing.
     */
    private var main: ActivityController<MainActivity>? = null

    /** Takes the screen down, so no frame of it is left to run once this test's app is gone. */
    @After
    fun tearDown() {
        main?.pause()?.stop()?.destroy()
    }

    /**
     * Builds a new MainActivity on every call, then idles so the fragment is in place. single()
     * fails if the activity holds no AiFragment or more than one.
     */
    private fun aiTab(): AiFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<AiFragment>().single()
    }

    /**
     * Sending goes through the same editor-action path a keyboard's send key takes. The !! fails
     * the test if the send view has no edit view.
     */
    private fun AiFragment.send(question: String) = dataBinding.sendView.getEditView()!!.run {
        setText(question)
        onEditorAction(EditorInfo.IME_ACTION_SEND)
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out yet, and the cast
     * then throws. It also throws for a row that is not a received-message row.
     */
    private fun AiFragment.row(position: Int) =
        dataBinding.contentRv.findViewHolderForAdapterPosition(position) as ChatListAdapter.MessageReceivedViewHolder

    /**
     * Throws on an empty chat list, so this is only used after something has been sent.
     */
    private fun AiFragment.last() = chatListAdapter.chatList.last()

    @Test
    fun aQuestionIsAnsweredPausedGoneOnAndCleared() {
        // Logged in, because without a login the reply carries the LOGIN status instead (see
        // aMessageWithoutLoginOffersTheLogin).
        logIn()
        val ai = aiTab()
        val shownStates = ArrayList<Status>()
        // Records the last message's status on every full or ranged change, repeats included, so
        // the sequence the adapter showed can be checked afterwards.
        ai.chatListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { ai.chatListAdapter.chatList.lastOrNull()?.let { shownStates += it.status } }
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) = onChanged()
        })
        ai.send("how are you today")
        // Both conditions are needed: the question's own row is COMPLETED before any answer row
        // exists.
        waitUntil("the answer") { ai.last().status == Status.COMPLETED && ai.chatListAdapter.itemCount == 2 }
        // The chat list holds the question first, then the answer. Then the statuses are checked
        // with runs of one status collapsed: a record of COMPLETED, THINKING, ANSWERING,
        // ANSWERING, COMPLETED becomes the four expected.
        assertEquals(listOf("user", "assistant"), ai.chatListAdapter.chatList.map { it.role })
        // The question's row, then the thinking row, then the answer streaming in until complete.
        assertEquals(listOf(Status.COMPLETED, Status.THINKING, Status.ANSWERING, Status.COMPLETED), shownStates.filterIndexed { i, s -> i == 0 || s != shownStates[i - 1] })
        // Row 1 is the answer. The server's reply repeats the question word for word, and the
        // checks on row 3 rely on that too.
        assertEquals("how are you today", ai.row(1).binding.tvMessageReceived.text.toString())

        // Later questions go with the app's default model, which the tab cached by itself.
        waitUntil("the default model") { ai.dataBinding.modeSelectTextView.text.toString() == "清华智谱清言" }
        // Forty words, word1 to word40, make an answer that streams in over several frames, so
        // pause can land before it completes.
        val long = (1..40).joinToString(" ") { "word$it" }
        ai.send(long)
        waitUntil("the first part of the answer") { ai.last().status == Status.ANSWERING }
        // Row 3 is this question's answer: rows 0 and 1 hold the first exchange and row 2 holds
        // this question.
        ai.row(3).binding.tvStop.performClick()
        // A frame already on its way when pause is tapped may still land; let it.
        Thread.sleep(150)
        idle()
        // The answer stays paused, not completed, even after late frames have been let in.
        assertEquals(Status.PAUSING, ai.last().status)
        val shown = ai.row(3).binding.tvMessageReceived.text.toString()
        // The rest of the answer still arrives, and waits until the user goes on.
        waitUntil("the rest of the answer") { ai.wsViewModel.cacheMessages.lastOrNull()?.finish_reason == "stop" }
        assertEquals(shown, ai.row(3).binding.tvMessageReceived.text.toString())
        // The text shown at pause is only part of the answer, which proves that pause landed
        // mid-stream.
        assertNotEquals(long, shown)
        // Going on shows the cached rest, so the row ends with the whole echoed question.
        ai.row(3).binding.tvGoOn.performClick()
        waitUntil("the answer to go on") { ai.last().status == Status.COMPLETED }
        assertEquals(long, ai.row(3).binding.tvMessageReceived.text.toString())

        // Delete empties the chat list and hides the delete button.
        ai.dataBinding.delete.performClick()
        assertEquals(0, ai.chatListAdapter.itemCount)
        assertEquals(View.GONE, ai.dataBinding.delete.visibility)
    }

    @Test
    fun theChosenModelIsShownAndUsed() {
        logIn()
        val ai = aiTab()
        /** Opens the model dialog; its list as soon as the Writer model shows [writerChatsLeft]. */
        fun openModels(writerChatsLeft: Int): RecyclerView {
            ai.dataBinding.cardModeSelect.performClick()
            idle()
            val list = ai.dialog!!.requireView().findViewById<RecyclerView>(R.id.modelsRv)!!
            val models = list.adapter as ModelsListAdapter
            waitUntil("the server's models") { models.gptModesList.getOrNull(1)?.valiRes?.hasNum == writerChatsLeft }
            return list
        }
        val models = openModels(3)
        assertEquals(listOf("General", "Writer", "Expert", "Master", "清华智谱清言", "Painter"), (models.adapter as ModelsListAdapter).gptModesList.map { it.name })
        models.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals("Writer", ai.dataBinding.modeSelectTextView.text.toString())
        waitUntil("the choice to be stored") { CacheManager.instance.getCache<GptModel>("gpt_model_select")?.name == "Writer" }

        ai.send("hello there writer")
        waitUntil("the answer") { ai.last().status == Status.COMPLETED }
        // The server counted the message against the chosen model: one of its 3 free chats is used.
        openModels(2)
    }

    @Test
    fun theTabsViewIsMadeAgainWithItsOwnListAndObserver() {
        val ai = aiTab()
        val clips = ViewModelProvider(ai.requireActivity())[MainViewModel::class.java].clipLiveData
        ai.parentFragmentManager.beginTransaction().detach(ai).commitNow()
        assertFalse(clips.hasObservers())
        ai.parentFragmentManager.beginTransaction().attach(ai).commitNow()
        idle()
        assertTrue(clips.hasObservers())
        assertNotNull(ai.dataBinding.contentRv.layoutManager)
    }

    @Test
    fun aLeadingSpaceFillsInTheHintedText() {
        val ai = aiTab()
        ai.quickUseContent = "copied words"
        val box = ai.dataBinding.sendView.getEditView()!!
        box.setText(" ")
        assertEquals("copied words", box.text.toString())
    }

    @Test
    fun aMessageWithoutLoginOffersTheLogin() {
        val ai = aiTab()
        ai.send("hello")
        waitUntil("the refusal") { ai.last().status == Status.LOGIN }
        val row = ai.row(1).binding
        assertEquals(View.VISIBLE, row.frameAllVip.visibility)
        assertEquals(ai.getString(R.string.login), row.becomeVip.text.toString())
        row.frameAllVip.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = listOf(app.nextStartedActivity, app.nextStartedActivity).map { it.component!!.className }
        assertEquals(setOf(MainActivity::class.java.name, LoginActivity::class.java.name), started.toSet())
    }
}
