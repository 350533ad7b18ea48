/*
 * Builds a complaint from three parts: the model name picked in a selection dialog, the texts of
 * the checked reason boxes, and a free-text description. These are joined into one "#"-separated
 * string and sent through FeedBackViewModel.feedBack. feedbackLiveData is observed so that success
 * closes the screen and shows the returned message, and failure shows the error.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import androidx.activity.viewModels

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.toast.ToastUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityComplaintsReportsBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.FeedBackViewModel

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

class ComplaintsReportsActivity: BaseActivity() {

    private val feedBackViewModel by viewModels<FeedBackViewModel>()

    /**
     * Created on the first tap and reused afterwards; its callback writes the picked name into
     * both the label and modelSelect.
     */
    private var dialog: ReportModelSelectDialog? = null

    /**
     * Stays empty until a model is picked, so a message sent without one starts with a lone "#".
     */
    private var modelSelect = ""

    override fun bindDataToView() {
        (this.dataBinding as ActivityComplaintsReportsBinding?)?.let {
            it.tvModelSelect.setOnClickListenerEx { _ ->
                if (this.dialog == null) {
                    this.dialog = ReportModelSelectDialog(this) { model ->
                        it.tvModelSelect.text = model.name
                        this.modelSelect = model.name
                    }
                }
                this.dialog?.show()
            }
            it.submitFeedBack.setOnClickListenerEx { _ ->
                val sb = StringBuilder()
                // Example: with model "A", report2 and report5 checked with texts "x" and "y", and
                // description "z", the final string is "#A#x#y#z".
                val modelPart = "#$modelSelect"
                // Boxes are read in order 1 to 6, and an unchecked box adds nothing. If the
                // binding is null, this part is empty.
                val reasonsPart = (this.dataBinding as ActivityComplaintsReportsBinding?)?.let { binding ->
                    val checked = StringBuilder("")
                    checked.append(if (binding.report1.isChecked) "#${binding.report1.text}" else "")
                        .append(if (binding.report2.isChecked) "#${binding.report2.text}" else "")
                        .append(if (binding.report3.isChecked) "#${binding.report3.text}" else "")
                        .append(if (binding.report4.isChecked) "#${binding.report4.text}" else "")
                        .append(if (binding.report5.isChecked) "#${binding.report5.text}" else "")
                        .append(if (binding.report6.isChecked) "#${binding.report6.text}" else "")
                        .toString()
                } ?: ""
                // The description always adds its "#", so an empty description leaves a trailing
                // "#".
                sb.append(modelPart).append(reasonsPart).append("#${it.etProblemDesc.text}")
                this.feedBackViewModel.feedBack(sb.toString(),"")
            }
        }
        this.feedBackViewModel.feedbackLiveData.observe(this, EventObserver {
            // Loading does nothing. On success the screen closes and the server message is shown,
            // and on error the message is shown while the form stays open for another try.
            when(it) {
                is State.Loading -> {

                }
                is State.Success -> {
                    this.finish()
                    ToastUtil.showToast(it.data.msg)
                }
                is State.Error -> {
                    ToastUtil.showToast(it.message)
                }
            }
        })
    }

    override fun getContentViewId() = R.layout.activity_complaints_reports

    override fun getTitleResId() = R.string.complaints_and_reports

    override fun supportToolbar() = true

}
