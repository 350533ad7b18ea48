/*
 * One shared instance holds the advanced group, whose disable_animation switch reads false until
 * set.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.prefs

class AppPrefs {
    class Advanced {
        val disableAnimation = BooleanPreference("disable_animation", false)
    }

    val advanced = Advanced()

    companion object {
        val instance: AppPrefs? = AppPrefs()
    }
}
