/*
 * Shows a keyboard-area window that lists AI models for the user to pick. On attach it spins the
 * back button, subscribes its observer to the view model's model-list LiveData and requests the
 * list; a Loading state shows the progress bar and Success swaps in the adapter's data. Picking a
 * row saves it to the cache, refreshes the fun bar's GPT chip and closes every window. onDetached
 * removes the observer, so each attach pairs with a detach, and the many input-broadcast callbacks
 * do nothing.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model

import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.Action
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.CapabilityFlags
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.FcitxEvent
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.FormattedText
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.InputMethodEntry
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.FunBarComponent
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.broadcast.InputBroadcastReceiver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.theme
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm.InputWindow
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm.KeyboardWindowManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.GPTModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.ChatAiViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.mechdancer.dependency.DynamicScope
import org.mechdancer.dependency.manager.must

class AiModelWindow : InputWindow.ExtendedInputWindow<AiModelWindow>(), InputBroadcastReceiver {

    /**
     * Nullable because it is found only in onCreateView; the observer's safe calls skip progress
     * changes for any state that arrives before the view exists.
     */
    private var loading: ProgressBar? = null
    private val theme by manager.theme()
    /**
     * Used by both the back button and item clicks to clear all windows, which closes this picker.
     */
    private val keyboardWindowManager: KeyboardWindowManager by manager.must()
    private val funBar: FunBarComponent by manager.must()
    private val modelsAdapter: ModelsListAdapter by lazy { ModelsListAdapter() }
    /**
     * Built directly rather than through a ViewModelProvider, so its lifetime is that of this
     * field.
     */
    private val chatAiViewModel: ChatAiViewModel by lazy { ChatAiViewModel() }
    /**
     * Loading shows the bar, Success hides it and replaces the data, Error only hides it; any
     * other state changes nothing.
     */
    val observer: EventObserver<State<List<GPTModel>>> = EventObserver { state ->
        if (state is State.Loading) {
            loading?.visibility = View.VISIBLE
        } else if (state is State.Success<*>) {
            // Bind data
            loading?.visibility = View.GONE
            // The unchecked cast requires the success payload to be an ArrayList of GPTModel; the
            // whole list is replaced and notifyDataSetChanged redraws every row.
            modelsAdapter.gptModesList = state.data as ArrayList<GPTModel>
            modelsAdapter.notifyDataSetChanged()
        } else if (state is State.Error) {
            loading?.visibility = View.GONE
        }
    }


    /**
     * Joins the window's list, loading bar and back button; a tapped model becomes the cached
     * choice, the chat bar's chip shows it and the window closes.
     */
    override fun onCreateView(): View {
        loading = ui.root.findViewById(R.id.loading)
        ui.root.findViewById<RecyclerView>(R.id.modelsRv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = modelsAdapter
        }
        ui.root.findViewById<ImageView>(R.id.backButton).setOnClickListenerEx {
            keyboardWindowManager.removeAllViews()
        }
        modelsAdapter.onClickItemListener = object : ModelsListAdapter.OnClickItemListener {
            override fun onItemClick(gptModel: GptModel) {
                // The save runs on IO and the UI work resumes on Main afterwards, so the chip is
                // refreshed only once the new selection has been written.
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.IO) { CacheManager.instance.saveCache("gpt_model_select", gptModel) }
                    funBar.gptBarUi.updateGptModel()
                    keyboardWindowManager.removeAllViews()
                }
            }
        }
        return ui.root
    }

    override fun onAttached() {
        // Turns the back button 0 to 180 degrees about its centre (pivot 0.5 of its own size) over
        // 450 ms, plays once with repeat count 0, and fillAfter keeps it at 180 degrees.
        val rotateAnimation = RotateAnimation(
            0F, 180F,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.setDuration(450)
        rotateAnimation.setRepeatCount(0)
        rotateAnimation.setFillAfter(true)

        // Now Set your animation
        ui.root.findViewById<ImageView>(R.id.backButton).startAnimation(rotateAnimation)

        // live data observer
        chatAiViewModel.chatModelLiveData.observeForever(observer)

        // get models list
        chatAiViewModel.getPlatFormList(false)
    }

    /**
     * observeForever is not tied to any lifecycle, so this removal is the only thing that stops
     * list updates reaching a detached window.
     */
    override fun onDetached() {
        chatAiViewModel.chatModelLiveData.removeObserver(observer)
    }

    override fun onWindowAttached(window: InputWindow) {
    }

    override fun onWindowDetached(window: InputWindow) {
    }

    /**
     * This window reacts to none of the input broadcasts, so every receiver callback from here on
     * is empty.
     */
    override fun onKeyDown(keyEventCode: Int, event: KeyEvent) {
        // Nothing
    }

    override fun onKeyUp(keyEventCode: Int, event: KeyEvent) {
        // Nothing
    }

    override fun onPunctuationUpdate(mapping: Map<String, String>) {
        // Nothing
    }

    override fun onStartInput(info: EditorInfo, capFlags: CapabilityFlags) {
        // Nothing
    }

    override fun onFinishInput(finishing: Boolean) {
        // Nothing
    }

    override fun onClientPreeditUpdate(data: FormattedText) {
        // Nothing
    }

    override fun onPreeditEmptyStateUpdate(isEmpty: Boolean) {
        // Nothing
    }

    override fun onCandidateUpdate(data: FcitxEvent.CandidateListEvent.Data) {
        // Nothing
    }

    override fun onSelectionUpdate(batchEditCount: Int, cursor: Int) {
        // Nothing
    }

    override fun onStatusAreaUpdate(actions: Array<Action>) {
        // Nothing
    }

    override fun onReturnKeyDrawableUpdate(returnKeyDrawable: Int) {
        // Nothing
    }

    /**
     * Built lazily from the injected theme on first use, which is onCreateView or onAttached,
     * whichever touches ui.root first.
     */
    private val ui by lazy { AiModelUi(context, theme) }

    override fun onScopeSetupFinished(scope: DynamicScope) {
        // Nothing
    }

    override fun onViewClicked(focusChanged: Boolean) {
        // Nothing
    }

    override fun onInputPanelUpdate(data: FcitxEvent.InputPanelEvent.Data) {
        // Nothing
    }

    override fun onImeUpdate(ime: InputMethodEntry) {
        // Nothing
    }
}
