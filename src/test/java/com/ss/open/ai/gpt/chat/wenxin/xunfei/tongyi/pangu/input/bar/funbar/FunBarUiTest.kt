/*
 * Builds the bar's pieces (FunBarUi, GptBarUi, ChatListAdapter and ModelsListAdapter) in a themed
 * context with no input method running. It lays their rows out 1080 px wide so the bound views can
 * be read and clicked. Each test sets adapter data directly and drives the click listeners, then
 * checks what is shown and what the listener receives.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.ThemeManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model.ModelsListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.chat.ChatListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.AiTools
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.ChatPostBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FunBarUiTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_FcitxAppTheme)

    @Test
    fun theToolsShownAreTheToolsFilledAndATapHandsOverTheTool() {
        val ui = FunBarUi(context, ThemeManager.activeTheme)
        // The tools list is looked for among root's direct children only; single fails if there is
        // none or more than one.
        val list = (0 until ui.root.childCount).map { ui.root.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        assertSame(ui.toolsAdapter, list.adapter)

        val tapped = mutableListOf<AiTools.AiToolsResp>()
        ui.toolsAdapter.onClickItemListener = object : AiToolsListAdapter.OnClickItemListener {
            override fun onItemClick(item: AiTools.AiToolsResp) {
                tapped += item
            }
        }
        val translate = AiTools.AiToolsResp("Translate", null, "Translate: 要翻译的原文")
        ui.toolsAdapter.aiToolsList = arrayListOf(translate, AiTools.AiToolsResp("Correct", null, null))
        ui.toolsAdapter.notifyDataSetChanged()
        // itemCount follows the size of aiToolsList, and a null list counts as zero.
        assertEquals(2, ui.toolsAdapter.itemCount)
        ui.toolsAdapter.aiToolsList = null // an error state carries no list
        assertEquals(0, ui.toolsAdapter.itemCount)

        ui.toolsAdapter.aiToolsList = arrayListOf(translate, AiTools.AiToolsResp("Correct", null, null))
        // Measuring and laying out the root makes the RecyclerView create and bind its rows, and
        // only then can they be found as its children.
        ui.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        ui.root.layout(0, 0, 1080, ui.root.measuredHeight)

        assertEquals(2, list.childCount)
        assertEquals("Translate", list.getChildAt(0).findViewById<TextView>(R.id.toolName).text.toString())
        list.getChildAt(0).performClick()
        assertEquals(listOf(translate), tapped)
    }

    /** [adapter]'s rows, laid out in a list 1080 px wide. */
    private fun rows(adapter: RecyclerView.Adapter<*>, list: RecyclerView = RecyclerView(context)): RecyclerView = list.apply {
        // A list that already has an adapter is only measured and laid out again, so a second call
        // refreshes the same rows instead of replacing the adapter.
        if (this.adapter == null) { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
    }

    @Test
    fun theChatBarAsBuiltShowsNoDeleteIcon() {
        val ui = GptBarUi(context, ThemeManager.activeTheme)
        assertEquals(View.VISIBLE, ui.root.visibility)
        assertEquals(View.GONE, ui.deleteImageView.visibility)
    }

    @Test
    fun aReplyRowOnTopRewritesAndAFailedUpdateOffersRetry() {
        val adapter = ChatListAdapter(true)
        val rewrites = mutableListOf<String?>()
        adapter.onClickItemListener = object : ChatListAdapter.OnClickItemListener {
            override fun onCopyClick(text: String) {}
            override fun onUseClick(text: String) {}
            override fun onRewriteClick(messageId: String, questionContent: String?) { rewrites += questionContent }
            override fun onGoOnClick() {}
            override fun onPauseClick() {}
        }
        val greeting = ChatPostBody.Message("Hello", "assistant", 0L)
        val answer = ChatPostBody.Message("Thinking", "assistant", 0L, status = ChatPostBody.Status.THINKING)
        adapter.addItems(arrayListOf(greeting, ChatPostBody.Message("hi", "user", 0L), answer))
        val list = rows(adapter)
        // Rewrite on the greeting at position 0, which has no user question before it, passes an
        // empty string rather than null as questionContent.
        list.getChildAt(0).findViewById<View>(R.id.tvRewrite).performClick()
        assertEquals(listOf(""), rewrites)

        // The answer's status is changed in place, and refreshItem gets the adapter's own list
        // before the same list is laid out again.
        answer.status = ChatPostBody.Status.FAILED
        adapter.refreshItem(adapter.chatList)
        rows(adapter, list)
        // For the FAILED answer at position 2, the row shows retry and hides stop.
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById<View>(R.id.tvRetry).visibility)
        assertEquals(View.GONE, list.getChildAt(2).findViewById<View>(R.id.tvStop).visibility)
    }

    @Test
    fun aVipMembersLimitedModelCountsItsVipUses() {
        val adapter = ModelsListAdapter()
        // The only 7 among the model's values is in its ValiRes, and that count is what the row
        // must format into ai_use_num_today.
        adapter.gptModesList = arrayListOf(GptModel("CN", "0", "", "zh", "expert", "Expert", 3, "", 4.9, 1, 0, 0, 0, 1, 50, 0, 0,
            GptModel.ValiRes("3", "Expert", 7, true, 1, 50)))
        val count = rows(adapter).getChildAt(0).findViewById<TextView>(R.id.aiUseNum)
        assertEquals(String.format(context.getString(R.string.ai_use_num_today), 7), count.text.toString())
    }
}
