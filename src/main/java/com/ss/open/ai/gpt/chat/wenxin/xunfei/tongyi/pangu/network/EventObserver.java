/*
 * A lifecycle Observer that unwraps Event values. On each change it calls consume() on the event
 * and passes the result to the supplied callback.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network;

import androidx.lifecycle.Observer;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventObserver<T> implements Observer<Event<T>> {
    public final Function1<? super T, Unit> onEventUnconsumedContent;

    public EventObserver(Function1<? super T, Unit> onEventUnconsumedContent) {
        this.onEventUnconsumedContent = onEventUnconsumedContent;
    }

    @Override
    public final void onChanged(Event<T> event) {
        Intrinsics.checkNotNullParameter(event, "event");
        T content = event.consume();
        // A null result from consume() means the callback is not invoked for this change.
        if (content != null) {
            this.onEventUnconsumedContent.invoke(content);
        }
    }
}
