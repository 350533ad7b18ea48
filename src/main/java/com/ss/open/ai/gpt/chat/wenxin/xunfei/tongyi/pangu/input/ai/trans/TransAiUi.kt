/*
 * Builds the translation panel shown in the keyboard by inflating a fixed XML layout with the
 * given themed context and exposing it as the splitties Ui root. Other code reads root to place
 * the panel in the keyboard's view tree.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.trans

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.Theme
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.ThemeManager
import splitties.views.dsl.core.Ui
import splitties.views.inflate

class TransAiUi(ctx: ContextThemeWrapper, theme: Theme) : Ui {
  override val ctx: Context = ctx

  override val root: ConstraintLayout

  private val keyBorder by ThemeManager.prefs.keyBorder

  init {
    val borderPadding = (1 * ctx.resources.displayMetrics.density).toInt() / 2

    val thisBackgroundColor = when (theme) {
      is Theme.Builtin -> if (keyBorder) theme.backgroundColor else theme.barColor

      is Theme.Custom -> theme.backgroundColor
    }

    // root is a val with no initializer, so it must be assigned here in init. Theme attributes in
    // the layout are resolved through the ContextThemeWrapper used for inflation.
    root = ctx.inflate(R.layout.layout_keyboard_trans)
  }
}
