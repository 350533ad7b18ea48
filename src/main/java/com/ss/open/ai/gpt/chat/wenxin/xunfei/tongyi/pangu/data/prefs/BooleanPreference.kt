package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.prefs

import androidx.preference.PreferenceManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.getAppContext
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A switch of the app's default shared preferences, read on each access. */
class BooleanPreference(private val key: String, private val default: Boolean) : ReadOnlyProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        PreferenceManager.getDefaultSharedPreferences(getAppContext()).getBoolean(key, default)
}
