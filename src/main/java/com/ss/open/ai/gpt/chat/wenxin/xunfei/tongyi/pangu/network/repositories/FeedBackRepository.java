/*
 * Holds a lazily created ApiInterface for feedback requests, built through the inherited
 * getRemoteService.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.ApiInterface;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FeedBackRepository extends SafeApiRequest {
    private final Lazy<ApiInterface> api;

    public FeedBackRepository() {
        // Nothing is built here; the service is created on the first getApi call and shared by all
        // later calls on this instance.
        api = LazyKt.lazy(() -> getRemoteService());
    }

    public final ApiInterface getApi() {
        return api.getValue();
    }
}
