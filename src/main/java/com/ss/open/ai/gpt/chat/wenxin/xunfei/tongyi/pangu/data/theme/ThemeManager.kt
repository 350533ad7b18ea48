/*
 * Keeps two keyboard switches, key_border and key_ripple_effect, both false until set, and a
 * built-in theme with white background and bar that is fixed when the object is first initialized.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme

import android.graphics.Color
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.prefs.BooleanPreference

object ThemeManager {
    class Prefs {
        val keyBorder = BooleanPreference("key_border", false)
        val keyRippleEffect = BooleanPreference("key_ripple_effect", false)
    }

    val prefs = Prefs()

    /** The theme the keyboard is drawn with. */
    val activeTheme: Theme = Theme.Builtin(backgroundColor = Color.WHITE, barColor = Color.WHITE)
}
