package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu

import kotlin.coroutines.CoroutineContext

/**
 * The companion Key lets context[Job] look up this element.
 */
public interface Job : CoroutineContext.Element {
    /**
     * Key for [Job] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<Job> {
    }
}
