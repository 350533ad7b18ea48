package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State

class VipPayLevelSuccessCallback(private val viewModel: VipViewModel) :
    (BaseResponseBody) -> Unit {
    /**
     * Pay-level results go to vipShopLiveData, apart from the interests stream, so each observer
     * sees only its own request.
     */
    override fun invoke(body: BaseResponseBody) {
            viewModel.vipShopLiveData.postValue(Event(State.Success(body)))
    }
}
