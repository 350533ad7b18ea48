/*
 * Turns a failed benefits request into an error Event on the view model's description LiveData.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State

class InterestsErrorCallback(private val viewModel: VipViewModel) :
    (String?, Int) -> Unit {
    override fun invoke(msg: String?, code: Int) {
        // A null message becomes an empty string, and the code argument is ignored.
        viewModel.vipDescriptionLiveData.postValue(
            Event(State.error(msg?:""))
        )
    }
}
