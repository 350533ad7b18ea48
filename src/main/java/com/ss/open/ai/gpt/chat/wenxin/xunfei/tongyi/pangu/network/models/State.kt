package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models

/**
 * The state of a request as the screens see it: loading, its data, or an error with the server's
 * message and status code.
 */
sealed class State<out T> {
    object Loading : State<Nothing>()

    data class Success<out T>(val data: T) : State<T>()

    data class Error(val message: String, val code: Int = 0) : State<Nothing>()

    companion object {
        fun loading(): State<Nothing> = Loading

        fun <T> success(data: T): State<T> = Success(data)

        fun error(message: String, code: Int = 0): State<Nothing> = Error(message, code)
    }
}
