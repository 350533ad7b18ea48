/*
 * Loads the AI tools list for a package name into a LiveData, serving a cached copy when one
 * exists and otherwise a network result that is then cached under the same key. Success and
 * failure are both posted as Event-wrapped State values.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.aitools.AiToolsBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.AiToolsRepository
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.retrofit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable

class AiToolsViewModel : ViewModel() {
    private val repository: AiToolsRepository by lazy {
        AiToolsRepository()
    }

    /**
     * Holds either the cached ArrayList or the response data, so observers receive Any?.
     */
    val toolsLiveData = MutableLiveData<Event<State<Any?>>>()

    fun getAiTools(packageName: String) {
        viewModelScope.launch {
            // The cache read runs on Dispatchers.IO, off the main thread.
            val cacheTools = withContext(Dispatchers.IO) {
                CacheManager.instance.getCache<ArrayList<*>>("ai_tools_cache")
            }
            // A cached list is posted right away and the scope is cancelled
            if (cacheTools != null) {
                toolsLiveData.postValue(Event(State.success(cacheTools)))
                // cancel() does not return; the lines below still run until a suspension point
                // checks cancellation.
                cancel()
            }

            retrofit {
                // Asks for page 1 with a limit of 200.
                api = {
                    val aiToolsBody = AiToolsBody(
                        limit = "200",
                        packageName = packageName,
                        page = "1"
                    )
                    repository.api.getAiTools(SafeApiRequest.addHeadersMap(), aiToolsBody)
                }
                // Writes the key read above; the cast fails if the data is not Serializable.
                onSuccess = {
                    CacheManager.instance.saveCache(
                        "ai_tools_cache",
                        it.data as Serializable
                    )
                    toolsLiveData.postValue(Event(State.success(it.data)))
                }
                // A null error message becomes an empty string.
                onFailed = { errMsg, _ ->
                    toolsLiveData.postValue(Event(State.error(errMsg ?: "")))
                }
            }
        }
    }
}
