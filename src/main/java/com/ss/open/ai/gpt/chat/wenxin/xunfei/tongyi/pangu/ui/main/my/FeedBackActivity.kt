/*
 * Lets the user send feedback text and an email address through FeedBackViewModel, and closes the
 * screen once the request succeeds. The submit button starts the request. The observed result
 * decides what happens next: Success shows the server's message and finishes the activity. Error
 * shows the error text and keeps the screen open, so the user can submit again.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import androidx.activity.viewModels

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.toast.ToastUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityFeedbackBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.FeedBackViewModel

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appViewScreen
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

class FeedBackActivity : BaseActivity() {

    /**
     * Obtained with viewModels(), so the request and its result survive configuration changes of
     * this activity.
     */
    private val feedBackViewModel by viewModels<FeedBackViewModel>()
    override fun getContentViewId()=R.layout.activity_feedback
    override fun supportToolbar()=true
    override fun getTitleResId()=R.string.title_feedback
    override fun bindDataToView() {
        (dataBinding as ActivityFeedbackBinding?)?.apply {
            submitFeedBack.setOnClickListenerEx {
                // Both fields are sent exactly as typed, with no check here, so an empty field
                // goes out as an empty string.
                feedBackViewModel.feedBack(etFeedBack.text.toString(),
                    etEmail.text.toString())
            }
        }
        feedBackViewModel.feedbackLiveData.observe(this, EventObserver {
            when (it) {
                is State.Loading->{}
                is State.Success->{
                    // The screen closes first, then ToastUtil shows the message returned in the
                    // response data.
                    finish()
                    ToastUtil.showToast(it.data.msg)
                }
                is State.Error->{
                    ToastUtil.showToast(it.message)
                }
            }
        })
        appViewScreen("app/me/advice")
    }
}
