/*
 * Publishes a successful paged plan-list response to the view model's shop LiveData, inside a
 * Success state and an Event.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BasePager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.vip.VipShop

class VipPayLevelSuccessCallback(private val viewModel: VipViewModel) :
    (BaseResponseBody<BasePager<List<VipShop>>>) -> Unit {
    override fun invoke(body: BaseResponseBody<BasePager<List<VipShop>>>) {
            // The body is passed on whole, so observers read the paging data and the plan list
            // from it themselves.
            viewModel.vipShopLiveData.postValue(Event(State.Success(body)))
    }
}
