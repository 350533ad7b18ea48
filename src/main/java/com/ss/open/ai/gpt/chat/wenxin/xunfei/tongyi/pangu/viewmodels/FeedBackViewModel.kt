/*
 * Sends user feedback to the server and, on success, records it as an analytics event. feedBack
 * posts a loading state, then either the server response as success or an error message, to
 * _feedbackLiveData, which observers read through feedbackLiveData. After a successful send, the
 * submitted content is reported as a custom event and written to the debug log.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import android.os.Build
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.FeedBackBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.FeedBackRepository
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.retrofit
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.getAppContext

import com.umeng.analytics.MobclickAgent

class FeedBackViewModel : ViewModel() {

    /**
     * Created on first use only; synchronized so that concurrent first accesses share one
     * repository.
     */
    private val repository: FeedBackRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FeedBackRepository()
    }

    val _feedbackLiveData = MutableLiveData<Event<State<BaseResponseBody<*>>>>()
    /**
     * Returns the same object as _feedbackLiveData as a read-only type, so every value posted
     * there reaches observers of this property.
     */
    val feedbackLiveData: LiveData<Event<State<BaseResponseBody<*>>>> get() = _feedbackLiveData


    fun feedBack(content: String, contact: String) {

        // Loading is posted before the request is built, so observers see it first.
        _feedbackLiveData.postValue(Event(State.loading()))
        retrofit(this.viewModelScope) {
            api {
                // Arguments are positional, so their order must match FeedBackBody's constructor.
                // The app name comes from resources, and device model and OS release come from
                // Build. The version, region, language and platform are fixed values.
                val body = FeedBackBody(
                    ResourcesUtil.getString(R.string.app_name),
                    "0.0.5-420-g8a9eda0e",
                    contact,
                    content,
                    "China",
                    Build.MODEL,
                    "zh-cn",
                    "android",
                    Build.VERSION.RELEASE
                )
                repository.api.feedBack(SafeApiRequest.addHeadersMap(), body)
            }
            onSuccess {
                // The whole response body is wrapped unchanged, using the Success constructor
                // rather than the success factory.
                _feedbackLiveData.postValue(Event(State.Success(it)))
                // Report the feedback as a custom analytics event
                val map = HashMap<String, Any>()
                // Only the content goes into the event map; the contact value is not reported.
                map["content"] = content
                MobclickAgent.onEventObject(getAppContext(), "Feedback", map)
                Log.d("UmCustomEvent", "feedback:$map")
            }
            // The error code is ignored here, and a null message becomes an empty string.
            onFailed { errorMsg, _ ->
                _feedbackLiveData.postValue(Event(State.error(errorMsg ?: "")))
            }
        }
    }
}
