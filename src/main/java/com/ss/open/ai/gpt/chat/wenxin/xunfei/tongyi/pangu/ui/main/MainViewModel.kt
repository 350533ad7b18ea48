package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db.ClipboardEntry

/** State the main screen shares with its tabs. */
class MainViewModel : ViewModel() {
    /** The newest system clipboard entry, read when the main window gains focus. */
    val clipLiveData = MutableLiveData<ClipboardEntry>()

    /** Posted on every window focus change, so the Keyboard tab checks the setup again. */
    val keyboardSetup = MutableLiveData<Boolean>()

    /** True while the settings list (MainFragment) is started. */
    val aboutButton = MutableLiveData<Boolean>()
}
