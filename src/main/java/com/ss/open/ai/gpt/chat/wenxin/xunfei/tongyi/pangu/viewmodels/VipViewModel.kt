package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.VipRepository

/**
 * Two result streams: vipShopLiveData gets pay-level results and vipDescriptionLiveData gets
 * interests results, each posted as an Event-wrapped State.
 */
class VipViewModel : ViewModel() {
    /**
     * The repository is built on first use, not when the ViewModel is created.
     */
    private val repository: VipRepository by lazy { VipRepository() }
    val vipShopLiveData = MutableLiveData<Any>()
    val vipDescriptionLiveData = MutableLiveData<Any>()

    private suspend fun getInterestsRequest(): BaseResponseBody {
        return repository.api.getInterests(SafeApiRequest.addHeadersMap())
    }

    private suspend fun getVipPayLevelRequest(level: String): BaseResponseBody {
        val param = HashMap<String, String>()
        param["level"] = level
        return repository.api.getVipPayLevel(SafeApiRequest.addHeadersMap(), param)
    }

}
