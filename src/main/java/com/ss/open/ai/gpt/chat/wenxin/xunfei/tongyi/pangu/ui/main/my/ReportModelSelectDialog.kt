/*
 * Bottom sheet on the complaints screen that lists AI models and returns the chosen one through
 * onModelSelectClick. Showing it registers a forever observer on its own ChatAiViewModel and
 * requests the platform list. The observer toggles the loading view and gives models with non-zero
 * status to ReportsModelsListAdapter. Tapping use on a row calls the callback and dismisses the
 * sheet. The status and navigation bars are restyled on create and set back to white on dismiss.
 * The observer is removed when the window detaches.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.DialogAiModelSelectBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model.ReportsModelsListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.dialog.BaseDialog
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.ChatAiViewModel

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

/**
 * A full-width sheet at the bottom.
 */
class ReportModelSelectDialog(context: ComplaintsReportsActivity, private val onModelSelectClick:(GptModel)->Unit):BaseDialog(context,
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    Gravity.BOTTOM
) {
    private val context: Activity = context
    private val modelsAdapter by lazy {
        ReportsModelsListAdapter()
    }
    /**
     * Created directly with its constructor, so this dialog owns it rather than the activity's
     * ViewModel store.
     */
    private val chatAiViewModel by lazy {
        ChatAiViewModel()
    }
    override fun getLayoutId()= R.layout.dialog_ai_model_select
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        window?.setDimAmount(0f)
        window?.setWindowAnimations(R.style.dialog_menu_animStyle)
        ImmersionBar.with(context).apply {
            reset()
            statusBarView(R.id.status_bar)
            statusBarDarkFont(true)
            navigationBarColor(R.color.color_cdd3f5)
            navigationBarDarkIcon(true)
            init()
        }
    }
    override fun show() {
        super.show()
        // observeForever has no lifecycle owner, so this registration lasts until removeObserver
        // runs in onDetachedFromWindow. The observer is attached before the request is made, so
        // every state of the request reaches it.
        chatAiViewModel.chatModelLiveData.observeForever(observer)
        chatAiViewModel.getPlatFormList(false)
    }
    override fun dismiss() {
        super.dismiss()
        // Restores the bars for the screen underneath. The settings match onCreate except that the
        // navigation bar goes back to white.
        ImmersionBar.with(context).apply {
            reset()
            statusBarView(R.id.status_bar)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            init()
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        chatAiViewModel.chatModelLiveData.removeObserver(observer)
    }
    override fun initView() {
        (getBinding() as DialogAiModelSelectBinding).let {
            it.turnOnSvip.visibility = View.GONE
            modelsAdapter.onClickItemListener=object :ReportModelSelectDialogClickListener{
                override fun clickTurnOnSvip(item: GptModel?) {

                }

                // A null item skips the callback, but the sheet still closes.
                override fun clickUseRightNow(item: GptModel?) {
                    item?.let {
                        onModelSelectClick(it)
                    }
                    dismiss()
                }
            }
            it.modelsRv.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = modelsAdapter
            }
            it.backButton.setOnClickListenerEx { dismiss() }
        }
    }

    /**
     * Runs for each state of the model request. Loading shows the optional loading view, and Error
     * hides it. Success hides it and replaces the adapter's whole list.
     */
    private val observer = EventObserver<State<List<GptModel>>> {
        when(it) {
            is State.Loading->{
                (getBinding() as DialogAiModelSelectBinding).let {
                    it.loading?.let {
                        it.visibility = View.VISIBLE
                    }
                }
            }
            is State.Success->{
                (getBinding() as DialogAiModelSelectBinding).let {
                    it.loading?.let {
                        it.visibility = View.GONE
                    }
                }
                // only models whose status is non-zero are listed
                val tempDataList = it.data.filter {
                    it.status != 0
                } as ArrayList<GptModel>
                modelsAdapter.gptModesList=tempDataList
                modelsAdapter.notifyDataSetChanged()
            }
            is State.Error -> {
                (getBinding() as DialogAiModelSelectBinding).let {
                    it.loading?.let {
                        it.visibility = View.GONE
                    }
                }
            }
            else -> {}
        }
    }

}
