package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.setup

import androidx.lifecycle.ViewModel

/** The Keyboard tab's view model; the setup state itself is read from the system by SetupPage. */
class SetupViewModel : ViewModel()
