/*
 * Reports a failed plan-list request as an error Event on the view model's shop LiveData.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State

class VipPayLevelErrorCallback(private val viewModel: VipViewModel) :
    (String?, Int) -> Unit {
    override fun invoke(msg: String?, code: Int) {
            // A null message becomes an empty string, and the numeric code is dropped.
            viewModel.vipShopLiveData.postValue(
                Event(
                    State.error(
                        msg?:""
                    )
                )
            )
    }
}
