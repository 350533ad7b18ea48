/*
 * Inflates the dialog and wires each row tap, then observes the activity-scoped model list before
 * requesting it, so the request's Loading and Success states reach this view. A tap stores the
 * choice through the view model, updates the host activity's model views by their ids and
 * dismisses the dialog.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.ai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.DialogAiModelSelectBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model.ModelsListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.loadImage
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.ChatAiViewModel

/**
 * The AI tab's model choice: the server's models; a tap caches the model ("gpt_model_select"),
 * which the next message sends, shows it in the tab's model chip and closes the dialog.
 */
class AiModelSelectDialog : DialogFragment() {
    // Scoped to the activity, so the cache write outlives the dialog.
    private val chatAiViewModel by activityViewModels<ChatAiViewModel>()
    private val modelsAdapter by lazy { ModelsListAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogAiModelSelectBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_ai_model_select, container, false)
        // Hidden each time the dialog layout is inflated.
        binding.turnOnSvip.visibility = View.GONE
        binding.backButton.setOnClickListenerEx { dismiss() }
        modelsAdapter.onClickItemListener = object : ModelsListAdapter.OnClickItemListener {
            override fun onItemClick(gptModel: GptModel) {
                chatAiViewModel.cacheGptModel(gptModel)
                requireActivity().run {
                    // Found in the host activity, not in this dialog, and each view missing there
                    // is skipped.
                    findViewById<TextView>(R.id.modeSelectTextView)?.text = gptModel.name
                    findViewById<ImageView>(R.id.modeSelectImageView)?.let {
                        // The bg_ai drawable shows while the icon loads and when loading fails; a
                        // null circle leaves the image uncropped.
                        Glide.with(it).loadImage(it, gptModel.icon, ResourcesUtil.getDrawable(R.drawable.bg_ai), null)
                    }
                }
                dismiss()
            }
        }
        binding.modelsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.modelsRv.adapter = modelsAdapter
        // Tied to viewLifecycleOwner, so the observer ends with this view.
        chatAiViewModel.chatModelLiveData.observe(viewLifecycleOwner, EventObserver<State<List<GptModel>>> {
            // Every state but Loading hides the spinner, and any state other than Success leaves
            // the list unchanged.
            binding.loading.visibility = if (it is State.Loading) View.VISIBLE else View.GONE
            if (it is State.Success) {
                // ArrayList copies the data, so the adapter keeps its own list;
                // notifyDataSetChanged then redraws every row.
                modelsAdapter.gptModesList = ArrayList(it.data)
                modelsAdapter.notifyDataSetChanged()
            }
        })
        // Requested after the observer is registered, so the results of this request arrive at the
        // observer above.
        chatAiViewModel.getPlatFormList(false)
        return binding.root
    }
}
