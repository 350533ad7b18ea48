/*
 * Supplies chat screens with an ApiInterface that the inherited getRemoteService creates on the
 * first getApi call.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.ApiInterface;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * AI 对话 聊天
 */
public final class ChatRepository extends SafeApiRequest {
    private final Lazy<ApiInterface> api;

    public ChatRepository() {
        // The default synchronized lazy runs this lambda at most once, and later getApi calls
        // return the cached service.
        api = LazyKt.lazy(() -> getRemoteService());
    }

    public final ApiInterface getApi() {
        return api.getValue();
    }
}
