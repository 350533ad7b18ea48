package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core

/** Events from the engine; only the payloads the receivers name. */
sealed class FcitxEvent {
    class InputPanelEvent : FcitxEvent() {
        class Data
    }

    class CandidateListEvent : FcitxEvent() {
        class Data
    }
}
