package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.ThemeManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.AiTools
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
        assertEquals(2, ui.toolsAdapter.itemCount)
        ui.toolsAdapter.aiToolsList = null // an error state carries no list
        assertEquals(0, ui.toolsAdapter.itemCount)

        ui.toolsAdapter.aiToolsList = arrayListOf(translate, AiTools.AiToolsResp("Correct", null, null))
        ui.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        ui.root.layout(0, 0, 1080, ui.root.measuredHeight)

        assertEquals(2, list.childCount)
        assertEquals("Translate", list.getChildAt(0).findViewById<TextView>(R.id.toolName).text.toString())
        list.getChildAt(0).performClick()
        assertEquals(listOf(translate), tapped)
    }
}
