package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.UserRepository.UserRepositoryHolder

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the request in a new coroutine of this scope on an IO thread (the callbacks post their
 * results and may use the cache database); a 101 status (token expired) refreshes the token.
 */
fun CoroutineScope.retrofit(dsl: RetrofitDSL.() -> Unit): Job =
    launch(Dispatchers.IO) { retrofitRequest(Ref.BooleanRef().apply { element = true }, dsl) }

/** The same for a caller that names a type (retrofit<Any> { }); the DSL is untyped, T is unused. */
@JvmName("retrofitOf")
fun <T> CoroutineScope.retrofit(dsl: RetrofitDSL.() -> Unit): Job = retrofit(scope = this, dsl)

/** The same, with the scope given as the first argument. */
@JvmName("retrofitIn")
fun retrofit(scope: CoroutineScope, dsl: RetrofitDSL.() -> Unit): Job = scope.retrofit(dsl)

/**
 * isSupportReFreshToken is read only when status is 101.
 */
private suspend fun retrofitRequest(
    isSupportReFreshToken: Ref.BooleanRef,
    dslBlock: RetrofitDSL.() -> Unit
) = RetrofitDSL().apply(dslBlock).run {
    try {
        api().run {
            val code = status
            // statuses 200 and 600 both count as success
            when (status) {
                200, 600 -> onSuccess?.invoke(this)
                else -> {
                    onFailed?.invoke(msg, code)
                    // Refresh is requested only after onFailed has already seen the 101.
                    if (isSupportReFreshToken.element && status == 101) {
                        UserRepositoryHolder.holder.threadRefreshToken()
                    }
                }
            }
        }

    } catch (throwable: Exception) {
        // Thrown errors report code -10, and the message may be null.
        onFailed?.invoke(throwable.message, -10)
    }
}
