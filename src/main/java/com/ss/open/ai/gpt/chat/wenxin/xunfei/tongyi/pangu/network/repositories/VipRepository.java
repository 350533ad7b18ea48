/*
 * Exposes an ApiInterface for VIP requests, created through the inherited getRemoteService when
 * first needed.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.ApiInterface;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VipRepository extends SafeApiRequest {
    private final Lazy<ApiInterface> api;

    public VipRepository() {
        // Synchronized lazy initialization: the first getApi call builds the service, and every
        // later call reuses it.
        api = LazyKt.lazy(() -> getRemoteService());
    }

    public final ApiInterface getApi() {
        return api.getValue();
    }
}
