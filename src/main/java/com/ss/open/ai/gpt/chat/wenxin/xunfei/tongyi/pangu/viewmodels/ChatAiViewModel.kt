/*
 * Loads the list of selectable chat models from the server and stores the user's chosen model in
 * the local cache. getPlatFormList publishes a loading state, then a success or error state, on
 * chatModelLiveData, each wrapped in an Event. cacheGptModel writes to the cache on its own and
 * publishes nothing.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModelBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.ChatRepository
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.retrofit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatAiViewModel : ViewModel() {

    /**
     * Created on first use only; synchronized so that concurrent first accesses share one
     * repository.
     */
    private val repository: ChatRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ChatRepository()
    }

    val chatModelLiveData = MutableLiveData<Event<State<List<GptModel>>>>()


    fun cacheGptModel(data: GptModel) {
        // The write runs on the IO dispatcher inside viewModelScope, so it is cancelled if the
        // ViewModel is cleared first; callers get no completion signal.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                CacheManager.instance.saveCache("gpt_model_select", data)
            }
        }
    }

    fun getPlatFormList(cached: Boolean) {

        // Posted before the request starts so observers see loading first; postValue can be called
        // from any thread.
        chatModelLiveData.postValue(Event(State.loading()))
        viewModelScope.launch {
            retrofit(this) {
                api {
                    val body = GptModelBody("200", "1")
                    repository.api.platFormList(SafeApiRequest.addHeadersMap(), body)
                }
                onSuccess {
                    // When cached is true, a success posts nothing, so the last posted value stays
                    // the loading state.
                    if (!cached) {
                        // Models with status 2 are not offered
                        val list = (it.data as List<GptModel>).filter { model -> model.status != 2 }
                        chatModelLiveData.postValue(Event(State.success(list)))
                    }
                }
                // A null message becomes an empty string; the error code is passed through.
                onFailed { errorMsg, code ->
                    chatModelLiveData.postValue(Event(State.error(errorMsg ?: "", code)))
                }
            }
        }
    }
}
