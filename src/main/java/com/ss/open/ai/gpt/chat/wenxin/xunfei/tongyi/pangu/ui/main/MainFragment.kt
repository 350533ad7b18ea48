/*
 * Builds a settings menu whose entries each open another settings screen through the navigation
 * graph. onCreatePreferences creates a preference screen, fills an "Fcitx" category with three
 * entries and an "Android" category with five, and then installs it as the fragment's screen. The
 * aboutButton flag in a view model shared with the host activity is true from onStart until
 * onStop, so the activity sees it set only while this fragment is started.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceCategory

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.PaddingPreferenceFragment

class MainFragment : PaddingPreferenceFragment() {
    // Adds an entry that navigates along the given action when clicked
    private fun PreferenceCategory.addDestinationPreference(title: Int, img: Int, id: Int) {
        // The click handler looks up the NavController at click time and navigates by action id.
        // Each id must be an action leaving this fragment's destination in the graph, or
        // Navigation throws an IllegalArgumentException.
        this.addPreference(title, icon = img) {
            findNavController().navigate(id)
        }
    }

    /**
     * Scoped to the activity, so this instance and its aboutButton value are the same ones the
     * activity and its other fragments see.
     */
    private val viewModel: MainViewModel by activityViewModels()

    override fun onCreatePreferences() {
        preferenceManager.createPreferenceScreen(requireContext()).apply {
            // Category titles are literal strings, not looked up from string resources.
            addCategory("Fcitx") {
                addDestinationPreference(
                    R.string.global_options,
                    R.drawable.ic_baseline_tune_24,
                    R.id.action_mainFragment_to_globalConfigFragment
                )
                addDestinationPreference(
                    R.string.input_methods,
                    R.drawable.ic_baseline_language_24,
                    R.id.action_mainFragment_to_imListFragment
                )
                addDestinationPreference(
                    R.string.addons,
                    R.drawable.ic_baseline_extension_24,
                    R.id.action_mainFragment_to_addonListFragment
                )
            }
            addCategory("Android") {
                addDestinationPreference(
                    R.string.keyboard,
                    R.drawable.ic_baseline_keyboard_24,
                    R.id.action_mainFragment_to_keyboardSettingsFragment
                )
                addDestinationPreference(
                    R.string.theme,
                    R.drawable.ic_baseline_palette_24,
                    R.id.action_mainFragment_to_themeListFragment
                )
                addDestinationPreference(
                    R.string.clipboard,
                    R.drawable.ic_clipboard,
                    R.id.action_mainFragment_to_clipboardSettingsFragment
                )
                addDestinationPreference(
                    R.string.plugins,
                    R.drawable.ic_baseline_android_24,
                    R.id.action_mainFragment_to_pluginFragment
                )
                addDestinationPreference(
                    R.string.advanced,
                    R.drawable.ic_baseline_more_horiz_24,
                    R.id.action_mainFragment_to_advancedSettingsFragment
                )
            }
        }.also {
            // The screen is assigned only after both categories are filled, so it is installed
            // already complete.
            preferenceScreen = it
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.aboutButton.value = true
    }

    override fun onStop() {
        // Cleared before super.onStop, the reverse of onStart, where it is set after
        // super.onStart.
        viewModel.aboutButton.value = false
        super.onStop()
    }
}
