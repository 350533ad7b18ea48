package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network;

import androidx.lifecycle.Observer;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event;

import kotlin.jvm.functions.Function1;
import kotlin.text.UStringsKt;

public final class EventObserver implements Observer {
    public final Function1 onEventUnconsumedContent;

    public EventObserver(Function1 onEventUnconsumedContent) {
        this.onEventUnconsumedContent = onEventUnconsumedContent;
    }

    @Override
    public final void onChanged(Object obj) {
        Event event = (Event) obj;
        UStringsKt.checkNotNullParameter(event, "event");
        Object content = event.consume();
        if (content != null) {
            this.onEventUnconsumedContent.invoke(content);
        }
    }
}
