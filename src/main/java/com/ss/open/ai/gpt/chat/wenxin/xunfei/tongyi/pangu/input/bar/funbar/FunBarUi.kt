/*
 * Builds the keyboard's function bar. A horizontally scrolling list of AI tools sits on the left,
 * and a fixed 40dp "AI" text button sits on the right, inside a ConstraintLayout with the toolbar
 * background. Both toolsAdapter and aiTextView are public, so other code can supply tool items and
 * handle taps. aiTextView is created before the layout so that the list's constraints can refer to
 * its id.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.Theme
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.ThemeManager
import splitties.dimensions.dip
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.core.Ui
import splitties.views.dsl.core.textView
import splitties.views.dsl.recyclerview.R as RecyclerViewR
import splitties.views.existingOrNewId
import splitties.views.inflate

class FunBarUi(ctx: ContextThemeWrapper, theme: Theme) : Ui {

  override val ctx: Context = ctx

  override val root: ConstraintLayout

  private val keyBorder by ThemeManager.prefs.keyBorder

  /**
   * Lazy creation means the adapter is built on first access, at the latest when init attaches it
   * to the list. Callers therefore get the same instance the RecyclerView uses.
   */
  val toolsAdapter by lazy { AiToolsListAdapter() }

  val aiTextView: TextView

  init {

    val thisBackgroundColor = when (theme) {
        is Theme.Builtin -> if (keyBorder) theme.backgroundColor else theme.barColor

        is Theme.Custom -> theme.backgroundColor
      }

    // The inflated RecyclerView comes from splitties' layout that includes scrollbars. The
    // horizontal scrollbar is then hidden even though the list scrolls horizontally.
    val toolsList = ctx.inflate<RecyclerView>(RecyclerViewR.layout.recyclerview_with_scrollbars).apply {
      setHorizontalScrollBarEnabled(false)
      layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
    }

    aiTextView = ctx.textView {
      setBackgroundResource(R.drawable.bg_ai)
      setTextColor(ContextCompat.getColor(context, R.color.white))
      gravity = Gravity.CENTER
      text = "AI"
      textSize = 18f
    }

    root = ctx.constraintLayout {

      setBackgroundResource(R.drawable.bg_tool_bar)

      // the tools list fills the space left of the AI button
      addView(toolsList, lParams(0, ViewGroup.LayoutParams.WRAP_CONTENT) {
        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        // existingOrNewId gives aiTextView an id if it has none. Constraints point at views by id,
        // so this must happen before the list's params are built.
        rightToLeft = aiTextView.existingOrNewId
        rightMargin = dip(8)
        // A width of 0 with both side constraints stretches the list between the parent's left
        // edge and the button. Pinning its top and bottom to the button centres the list
        // vertically on it.
        topToTop = aiTextView.existingOrNewId
        bottomToBottom = aiTextView.existingOrNewId
      })

      // The button is pinned to the parent's top and bottom with 8dp margins. If the bar wraps its
      // content, it becomes 56dp tall (40 + 8 + 8).
      addView(aiTextView, lParams(dip(40), dip(40)) {
        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        val margin = dip(8)
        leftMargin = margin
        topMargin = margin
        rightMargin = margin
        bottomMargin = margin
      })

    }

    // The layout manager was already set at creation, so the list can lay out items as soon as the
    // adapter has data.
    toolsList.adapter = toolsAdapter

  }
}
