package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen

/**
 * A preference screen built in code: subclasses fill it in onCreatePreferences().
 */
abstract class PaddingPreferenceFragment : PreferenceFragmentCompat() {
    abstract fun onCreatePreferences()

    final override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        onCreatePreferences()
    }

    /** Adds a category titled [title] to this screen, then fills it with [block]. */
    fun PreferenceScreen.addCategory(title: String, block: PreferenceCategory.() -> Unit) {
        val category = PreferenceCategory(context).apply { this.title = title }
        addPreference(category)
        category.block()
    }

    /** Adds an entry with the title and icon resources given; a click runs [onClick]. */
    fun PreferenceCategory.addPreference(title: Int, icon: Int, onClick: () -> Unit) {
        addPreference(Preference(context).apply {
            setTitle(title)
            setIcon(icon)
            setOnPreferenceClickListener {
                onClick()
                true
            }
        })
    }
}
