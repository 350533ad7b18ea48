package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input

import kotlinx.coroutines.sync.withLock

// Deactivates the input context of the given client once fcitx is ready.
suspend fun FcitxInputMethodService.unbindInput(uidIn: Int) {
    // Holding the mutex orders this deactivation with other input-context changes made under the
    // same lock.
    inputContextMutex.withLock {
        fcitx.runOnReady { deactivate(uidIn) }
    }
}
