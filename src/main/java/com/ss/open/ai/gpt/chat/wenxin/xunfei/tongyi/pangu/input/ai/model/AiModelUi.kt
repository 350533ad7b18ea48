/*
 * Supplies the model-picker window's root view, inflated from layout_ai_model, and derives key
 * border styling from the given theme and the shared theme preferences.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.FrameLayout

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.Theme
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.ThemeManager

import splitties.dimensions.dp
import splitties.views.dsl.core.Ui
import splitties.views.inflate

class AiModelUi(ctx: ContextThemeWrapper, theme: Theme) : Ui {
    override val ctx: Context = ctx

    private val keyRippleEffect by ThemeManager.prefs.keyRippleEffect
    private val keyBorder by ThemeManager.prefs.keyBorder

    /**
     * Half of one dp in pixels, e.g. at density 3 this is 3f / 2 = 1.5 px.
     */
    private val borderWidth = ctx.dp(1) / 2

    /**
     * Builtin themes use the background color when key borders are on and the bar color otherwise;
     * Custom themes always use the background color.
     */
    private val borderColor = when (theme) {
        is Theme.Builtin -> if (keyBorder) theme.backgroundColor else theme.barColor
        is Theme.Custom -> theme.backgroundColor
    }

    override val root: FrameLayout = ctx.inflate(R.layout.layout_ai_model)
}
