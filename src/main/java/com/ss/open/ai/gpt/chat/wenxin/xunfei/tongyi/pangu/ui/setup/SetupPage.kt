package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.setup

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appContext

/** The steps of setting up the keyboard: enable this app's input method, then select it. */
enum class SetupPage {
    Enable, Select;

    /** Enable: this app's input method is enabled in the system; Select: it is the default one. */
    val isDone: Boolean
        get() = when (this) {
            Enable -> inputMethodManager().enabledInputMethodList.any { it.packageName == appContext.packageName }
            Select -> Settings.Secure.getString(appContext.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
                ?.let { ComponentName.unflattenFromString(it)?.packageName } == appContext.packageName
        }

    /** Opens the system's input method settings (Enable) or the input method picker (Select). */
    fun getButtonAction(context: Context) = when (this) {
        Enable -> context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        Select -> inputMethodManager().showInputMethodPicker()
    }

    companion object {
        val values = entries.toList()

        private fun inputMethodManager() =
            appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
