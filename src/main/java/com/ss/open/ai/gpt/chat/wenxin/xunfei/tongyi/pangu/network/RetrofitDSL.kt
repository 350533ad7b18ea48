package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody

/**
 * One request for retrofit { }: the call, and what follows success or failure. Each is set by
 * assignment (api = { }) or by call (api { }).
 */
class RetrofitDSL {
    lateinit var api: suspend () -> BaseResponseBody<*>
    var onFailed: ((String?, Int) -> Unit)? = null
    var onSuccess: ((BaseResponseBody<*>) -> Unit)? = null

    fun api(block: suspend () -> BaseResponseBody<*>) {
        api = block
    }

    fun onFailed(block: (String?, Int) -> Unit) {
        onFailed = block
    }

    fun onSuccess(block: (BaseResponseBody<*>) -> Unit) {
        onSuccess = block
    }
}
