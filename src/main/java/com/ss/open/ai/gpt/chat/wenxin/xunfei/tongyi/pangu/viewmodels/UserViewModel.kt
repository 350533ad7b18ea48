/*
 * Runs account login, registration and account cancellation as retrofit DSL requests on
 * viewModelScope, posting each outcome as a one-shot Event holding a State to LiveData. Login and
 * register share _loginLiveData. On status 200 or failure code 411, register starts a fresh login
 * with the same credentials, so observers then get that login's result. A successful login stores
 * the tokens in AuthDataPreference and the profile fields in UserPreference before it posts
 * success. Cancellation clears both stores, then posts to cancellationLiveData.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.RetrofitDSL
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.LoginBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.RegisterBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.UserInfo
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.UserRepository
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.retrofit
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.pref.AuthDataPreference

class UserViewModel : ViewModel() {
    private val repository by lazy { UserRepository() }

    /**
     * Receives login results and register errors. A register call that moves on to login posts
     * nothing here itself; only the follow-up login does.
     */
    val _loginLiveData = MutableLiveData<Event<State<Any?>>>()
    val loginLiveData: LiveData<Event<State<Any?>>> get() = _loginLiveData
    val cancellationLiveData = MutableLiveData<Event<State<Any?>>>()

    /**
     * Assigned inside the register api lambda, so reading it before any register request has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var userResponseBody: BaseResponseBody<*>

    fun login(account: String, password: String) {
        // Action 0 selects the login branch of LoginDsl.
        viewModelScope.retrofit(LoginDsl(account, password, 0))
    }

    fun register(account: String, password: String) {
        // Any action other than 0 selects the register branch, so 1 here is just one such value.
        viewModelScope.retrofit(LoginDsl(account, password, 1))
    }

    /**
     * The body carries null username and password. The outcome goes to cancellationLiveData, not
     * _loginLiveData.
     */
    fun cancellation() {
        viewModelScope.retrofit {
            api = {
                repository.api.cancellation(
                    SafeApiRequest.addHeadersMap(),
                    LoginBody(
                        username = null,
                        passwd = null
                    )
                )
            }
            onSuccess = CancelSuccess()
            onFailed = CancelError()
        }
    }

    // action 0: 登录，其他: 注册
    private inner class LoginDsl(
        private val account: String,
        private val password: String,
        private val action: Int
    ) :
        Function1<RetrofitDSL, Unit> {

        /**
         * Fills in the given DSL's api, onSuccess and onFailed for one request. The retrofit
         * extension then runs them.
         */
        override fun invoke(dsl: RetrofitDSL) {
            when (action) {
                0 ->
                    dsl.run {
                        // 请求体的定义
                        api = {
                            repository.api.login(
                                SafeApiRequest.addHeadersMap(),
                                LoginBody(
                                    username = account,
                                    passwd = password,
                                )
                            )
                        }
                        // Tokens and profile are written before success is posted, so observers
                        // that read the preferences see the newly logged-in user. The UserInfo
                        // cast throws if getData() returns null or another type.
                        onSuccess = {
                            AuthDataPreference.mmkv.encode("user_access_token", it.getToken())
                            AuthDataPreference.mmkv.encode("user_refresh_token", it.getRefreshToken())
                            val data = it.getData() as UserInfo
                            UserPreference.mmkv.putLong("member_id", data.memberId)
                            UserPreference.mmkv.putString("name", data.name)
                            UserPreference.mmkv.putString("nick_name", data.nick_name)
                            UserPreference.mmkv.putString("avatar", data.avatar)
                            UserPreference.mmkv.putLong("create_time", data.createTime)
                            UserPreference.mmkv.putLong("vip_time", data.vipTime)
                            UserPreference.mmkv.putString("username", data.username)
                            UserPreference.mmkv.putString("mobile", data.mobile)
                            UserPreference.mmkv.putInt("level", data.level)
                            UserPreference.mmkv.putInt("totalUsedNum", data.totalUsedNum)
                            _loginLiveData.postValue(Event(State.success(it)))
                        }
                        // A null error message is posted as an empty string, and the error code is
                        // ignored.
                        onFailed = { errMsg, _ ->
                            _loginLiveData.postValue(Event(State.error(errMsg.orEmpty())))
                        }
                    }
                else -> dsl.run {
                    // Keeps the register response in userResponseBody and also returns it as the
                    // request result.
                    api = {
                        userResponseBody = repository.api.register(
                            RegisterBody(
                                username = account,
                                passwd = password,
                                null
                            )
                        )
                        userResponseBody
                    }
                    // Here a 200 status does not end the flow. It issues a separate login request,
                    // and any other status posts the server message as an error.
                    onSuccess = {
                        if (it.getStatus() == 200) {
                            login(account, password)
                        } else {
                            _loginLiveData.postValue(Event(State.error(it.getMsg())))
                        }
                    }
                    // A 411 failure also falls through to a login with the same credentials. Every
                    // other code posts its message, with null turned into an empty string.
                    onFailed = { errMsg, code ->
                        // 411 时直接登录
                        if (code == 411) {
                            login(account, password)
                        } else {
                            _loginLiveData.postValue(Event(State.error(errMsg.orEmpty())))
                        }
                    }
                }


            }
        }

    }

    /**
     * Passed as onSuccess for cancellation. It wipes the user profile store and the token store
     * before posting, so observers reacting to success find local user data already cleared.
     */
    private inner class CancelSuccess : Function1<BaseResponseBody<*>, Unit> {
        override fun invoke(body: BaseResponseBody<*>) {
            // 清空用户数据
            UserPreference.onLogout()
            UserPreference.tokenPreference.onLogout()
            // 通知注销结果
            cancellationLiveData.postValue(Event(State.success(body)))
        }
    }

    /**
     * Passed as onFailed for cancellation. It posts the message to cancellationLiveData, turning
     * null into an empty string, and ignores the code. Local user data stays as it was.
     */
    private inner class CancelError : Function2<String?, Int, Unit> {
        override fun invoke(errMsg: String?, code: Int) {
            cancellationLiveData.postValue(Event(State.error(errMsg.orEmpty())))
        }
    }

}
