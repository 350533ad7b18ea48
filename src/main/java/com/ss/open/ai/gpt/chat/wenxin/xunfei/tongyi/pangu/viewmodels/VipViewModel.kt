/*
 * Loads VIP plan lists and benefits descriptions, and publishes each result as an Event-wrapped
 * State on its own LiveData. Each public method builds a request on viewModelScope with the
 * retrofit helper. In it, api gives the suspend call, onSuccess casts the response and passes it
 * to a success callback object, and onFailed gets an error callback object. Both callbacks post to
 * the same LiveData.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BasePager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.vip.VipDescriptionModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.vip.VipShop
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.VipRepository
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.retrofit

class VipViewModel : ViewModel() {
    /**
     * Built on first use, so a view model that never fetches creates no repository.
     */
    private val repository: VipRepository by lazy { VipRepository() }
    val vipShopLiveData = MutableLiveData<Event<State<BaseResponseBody<BasePager<List<VipShop>>>>>>()
    val vipDescriptionLiveData = MutableLiveData<Event<State<BaseResponseBody<VipDescriptionModel>>>>()

    private suspend fun getInterestsRequest(): BaseResponseBody<VipDescriptionModel> {
        // The benefits call sends only the shared header map, with no parameters.
        return repository.api.getInterests(SafeApiRequest.addHeadersMap())
    }

    private suspend fun getVipPayLevelRequest(level: String): BaseResponseBody<BasePager<List<VipShop>>> {
        // The level is sent as the only entry of a parameter map, under the key level.
        val param = HashMap<String, String>()
        param["level"] = level
        return repository.api.getVipPayLevel(SafeApiRequest.addHeadersMap(), param)
    }

    /** The VIP plans of a level, with their prices, to vipShopLiveData. */
    fun getVipShopList(level: String) {
        viewModelScope.retrofit {
            api { getVipPayLevelRequest(level) }
            // The unchecked cast relies on the response having the type returned by
            // getVipPayLevelRequest.
            onSuccess { VipPayLevelSuccessCallback(this@VipViewModel)(it as BaseResponseBody<BasePager<List<VipShop>>>) }
            onFailed(VipPayLevelErrorCallback(this@VipViewModel))
        }
    }

    /** The VIP benefits (their image) to vipDescriptionLiveData. */
    fun vipDescription() {
        viewModelScope.retrofit {
            api { getInterestsRequest() }
            onSuccess { InterestsSuccessCallback(this@VipViewModel)(it as BaseResponseBody<VipDescriptionModel>) }
            onFailed(InterestsErrorCallback(this@VipViewModel))
        }
    }
}
