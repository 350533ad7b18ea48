/*
 * Wraps a successful benefits response, unchanged, in a Success state and an Event, and posts it
 * to the view model's description LiveData.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.vip.VipDescriptionModel

class InterestsSuccessCallback(private val viewModel: VipViewModel) :
    (BaseResponseBody<VipDescriptionModel>) -> Unit {
    override fun invoke(body: BaseResponseBody<VipDescriptionModel>) {
        // postValue hands the value to the main thread, so this may run off it, and only the last
        // of several quick posts arrives.
        viewModel.vipDescriptionLiveData.postValue(
            Event(
                State.Success(
                    body
                )
            )
        )
    }
}
