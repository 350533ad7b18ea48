/*
 * Provides the permission bar view by inflating the permission_bar XML layout and exposing it as
 * the splitties Ui root. Its appearance comes from the XML, resolved against the given themed
 * context.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.Theme
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.ThemeManager
import splitties.views.dsl.core.Ui

class PermissionBarUi(ctx: ContextThemeWrapper, theme: Theme) : Ui {

    override val ctx: Context = ctx

    override val root: ConstraintLayout

    private val keyBorder by ThemeManager.prefs.keyBorder

    init {
        val thisBackgroundColor = when (theme) {
            is Theme.Builtin -> if (keyBorder) theme.backgroundColor else theme.barColor

            is Theme.Custom -> theme.backgroundColor
        }

        // With a null parent and attachToRoot false, inflate returns the layout's own top view,
        // which this cast requires to be a ConstraintLayout. The root's layout_ attributes are not
        // applied until it gets a parent.
        root = LayoutInflater.from(ctx).inflate(R.layout.permission_bar, null, false) as ConstraintLayout

    }

}
