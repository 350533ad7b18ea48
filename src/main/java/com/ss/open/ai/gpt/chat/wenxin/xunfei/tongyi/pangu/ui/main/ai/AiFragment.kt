/*
 * Runs a chat screen that sends typed questions through ChatWSViewModel and shows its streamed
 * replies in a RecyclerView. A send appends a user row to wsViewModel.chatMessageList, passes that
 * list to ChatListAdapter and calls sendChatMessage. The view model's chatLiveData then delivers
 * Loading, Success and Error states to observer, which appends or updates assistant rows in the
 * same list and pushes it to the adapter again. The input hint is state that several paths share:
 * clipboard updates, the last user question and typed text each rewrite it together with
 * quickUseContent. onInitData wires the listeners, loads the selected model and connects the
 * socket before it starts observing, and onDestroyView disconnects it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.ai

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.lihang.ShadowLayout
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.ClipboardManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db.ClipboardEntry
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.FragmentAiBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.chat.ChatListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.ChatPostBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.Content
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.UserRepository
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseFragment
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.SendView
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MainViewModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.ChatAiViewModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.ChatWSViewModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.loadImage
import kotlinx.coroutines.Dispatchers
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.copyTextToClipboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.aiReply
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.openVip
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.openSVip
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.notOpenVip
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.SharedTextWatcher

/**
 * wsViewModel.chatMessageList is the one list that every row change goes through, and the adapter
 * receives the whole list after each change, by addItems for new rows and by refreshItem for
 * streamed or paused updates.
 */
class AiFragment : BaseFragment<FragmentAiBinding>() {
    /**
     * Created on the first mode-select click and kept afterwards, so later clicks show the same
     * dialog instance.
     */
    var dialog: AiModelSelectDialog? = null

    /**
     * The question most recently sent or rewritten. A rewrite click that carries no question text
     * resends this value, and does nothing while it is still null.
     */
    var lastContent: String? = null

    val wsViewModel by viewModels<ChatWSViewModel>()

    private val mainViewModel by activityViewModels<MainViewModel>()

    private val chatAiViewModel by viewModels<ChatAiViewModel>()

    val chatListAdapter by lazy { ChatListAdapter(false) }
    private lateinit var linearLayoutManager: LinearLayoutManager


    /**
     * Text that the current hint offers to the user. It is null or empty when the hint is the
     * generic keep-asking text, and any typed character clears it.
     */
    var quickUseContent: String? = null

    /**
     * Every state from chatLiveData changes chatMessageList through addMessage before the adapter
     * sees it, so the list and the rows stay in step.
     */
    val observer = EventObserver<Any> {
        when (it) {
            is State.Loading -> {
                // After the thinking row is added, the hint is worked out again, because the
                // question just sent is now the newest user row and falls inside the five-minute
                // window.
                wsViewModel.addMessage(ResourcesUtil.getString(R.string.ai_thinking), "ASSISTANT".lowercase(), status = ChatPostBody.Status.THINKING, toast = true)
                chatListAdapter.addItems(wsViewModel.chatMessageList)

                askQuestionEditHint()

                scrollToBottom()
            }
            is State.Success<*> -> {
                (it.data as Content).let {
                    // Only a chunk with a non-empty finish_reason ends the reply, and aiReply
                    // receives that chunk's own content, not the whole answer.
                    if (it.finish_reason.isNotEmpty()) {
                        aiReply(it.content, "Comment")
                        Log.d("AiFragment", "State.Success：${it.content}")

                    }
                    // Chunks with empty content add nothing and trigger no list refresh, except a
                    // final one, which completes the row with the text it already has.
                    if (it.content.isNotEmpty() || it.finish_reason.isNotEmpty()) {
                        // Status follows finish_reason. For example, chunks "Hel" and "lo" arrive
                        // as ANSWERING, and a last chunk with empty content and finish_reason
                        // "stop" is passed in as the newest row's text with status COMPLETED.
                        wsViewModel.addMessage(
                            it.content.ifEmpty { wsViewModel.chatMessageList.lastOrNull()?.content.orEmpty() },
                            "ASSISTANT".lowercase(),
                            chatId = it.chat_id,
                            status = if (it.finish_reason.isNotEmpty()) ChatPostBody.Status.COMPLETED else ChatPostBody.Status.ANSWERING,
                            toast = false
                        )
                        // refreshItem is used here, and for pausing, instead of addItems, which
                        // the code uses when a new row is added.
                        chatListAdapter.refreshItem(wsViewModel.chatMessageList)
                    }
                }
            }
            is State.Error -> {
                // The server's error message becomes an assistant row. A code that none of the
                // helper checks accept and that is neither 307 nor 411, such as 500, falls through
                // to FAILED.
                wsViewModel.addMessage(it.message, "ASSISTANT".lowercase(),
                    status = when {
                        // The code checks run before the literal codes, so a code any of them
                        // accepts never reaches the 307 or 411 branches. Order matters when adding
                        // cases.
                        openVip(it.code) -> ChatPostBody.Status.VIP
                        openSVip(it.code) -> ChatPostBody.Status.SVIP
                        it.code == 307 -> ChatPostBody.Status.RENEWAL_VIP
                        notOpenVip(it.code) -> ChatPostBody.Status.IGNORE_VIP
                        it.code == 411 -> ChatPostBody.Status.LOGIN
                        else -> ChatPostBody.Status.FAILED
                    },
                    toast = true
                )
                chatListAdapter.addItems(wsViewModel.chatMessageList)
            }

        }

    }

    override fun getContentViewId(): Int = R.layout.fragment_ai

    /**
     * The order of setup matters: listeners and the adapter are attached first, then the model is
     * loaded and the socket connected, and only then is chatLiveData observed.
     */
    override fun onInitData() {
        // Observed with the view as owner, so clipboard updates arrive for as long as this view
        // lives, and a view made again observes once.
        mainViewModel.clipLiveData.observe(viewLifecycleOwner) { cut ->
            ClipboardManager.lastEntry?.let { entry ->
                Log.d("askQuestion", "onStartInput3")
                // Clipboard hints are applied only while the input is empty, so text the user is
                // typing is never overwritten here.
                if (dataBinding.sendView.getEditText().isEmpty()) {
                    if (chatListAdapter.itemCount > 0) {
                        val askQuestionList =
                            chatListAdapter.chatList.filter {
                            it.role == "USER".lowercase() }

                        // A timestamp of -1 means the entry has no copy time. The hint is then
                        // chosen by status alone: 1 offers the last question, and 0 or any other
                        // value offers the clipboard text.
                        if (entry.timestamp != -1L) {
                            if (askQuestionList.isNotEmpty()) {
                                Log.d("askQuestion", "changeQuestionEditHint2")
                                askQuestionList.last().let {
                                    // The copy time is compared with the newest user question. A
                                    // copy made at 1500 after a question at 1000 gives 500 > 0 and
                                    // uses the clipboard. Equal or earlier times offer the
                                    // question instead. When rows exist but none is a user row,
                                    // the hint stays as it is.
                                    if (entry.timestamp - it.timestamp > 0L) {
                                        Log.d("askQuestion", "changeQuestionEditHint3")
                                        copyQuestionEditHint(entry)
                                    } else {
                                        Log.d("askQuestion", "changeQuestionEditHint4")
                                        askQuestionEditHint()
                                    }
                                }
                            }
                        } else {
                            when (entry.status) {
                                0 -> showSpaceCopyToHint(entry)
                                1 -> askQuestionEditHint()
                                else -> showSpaceCopyToHint(entry)
                            }
                        }
                    } else {
                        // With an empty chat there is no question to compare against, so any entry
                        // that has a copy time goes straight to copyQuestionEditHint.
                        if (entry.timestamp != -1L) {
                            copyQuestionEditHint(entry)
                        } else {
                            when (entry.status) {
                                0 -> showSpaceCopyToHint(entry)
                                1 -> askQuestionEditHint()
                                else -> showSpaceCopyToHint(entry)
                            }
                        }
                    }
                }
            }
        }

        dataBinding.run {
            frameAiBg.setOnClickListenerEx {
                // Only an ImageView is toggled. Other view types ignore the click.
                if (it is ImageView) {
                    // An Int tag under R.id.image marks that bg_app_ai is showing. Each click
                    // flips the tag and the background together.
                    if (it.getTag(R.id.image) is Int) {
                        it.setTag(R.id.image, null)
                        it.setImageResource(R.drawable.bg_ai)
                    } else {
                        it.setTag(R.id.image, 1)
                        it.setImageResource(R.drawable.bg_app_ai)
                    }
                }
            }
            cardModeSelect.setOnClickListenerEx {
                // The isAdded check stops a second show while the dialog is already attached to
                // the activity's fragment manager.
                val selectDialog = dialog ?: AiModelSelectDialog().also { dialog = it }
                if (!selectDialog.isAdded) {
                    selectDialog.show(requireActivity().supportFragmentManager, "CustomDialog")
                }
            }
            delete.setOnClickListenerEx { updateOnClickDelete() }

            chatListAdapter.onClickItemListener = object : ChatListAdapter.OnClickItemListener {
                override fun onUseClick(content: String) {

                }

                override fun onCopyClick(content: String) {
                    requireContext().copyTextToClipboard(content, "gpt")
                    // Show the "copied" notice for two seconds
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The lookup is nullable and runs in the view's lifecycle scope. Two
                        // one-second delays keep the notice visible for about 2000 ms.
                        dataBinding.root.findViewById<ShadowLayout>(R.id.layoutCopySuccess)?.run {
                            visibility = View.VISIBLE
                            repeat(2) {
                                delay(1000)
                            }
                            visibility = View.GONE
                        }
                    }
                }

                // With question text, a rewrite behaves like a new send and adds another user row.
                // Without it, lastContent is sent again behind a thinking row marked rewrite =
                // true, and no user row is added.
                override fun onRewriteClick(messageId: String, questionContent: String?) {
                    if (questionContent != null) {
                        lastContent = questionContent
                        sendMessage(questionContent)
                    } else {
                        lastContent?.let { q ->
                            wsViewModel.addMessage(ResourcesUtil.getString(R.string.ai_thinking), "ASSISTANT".lowercase(), rewrite = true,status = ChatPostBody.Status.THINKING, toast = true)
                            chatListAdapter.addItems(wsViewModel.chatMessageList)

                            wsViewModel.sendChatMessage(q)

                            changeViewVisibility()

                            dataBinding.sendView.editContent?.text?.clear()

                            scrollToBottom()
                        }
                    }
                }

                override fun onPauseClick() {
                    // The pause flag is set before the job is cancelled, and the job is cleared so
                    // that onGoOnClick can store a new one. The PAUSING row is then refreshed in
                    // place.
                    wsViewModel.pause = true
                    wsViewModel.job?.cancel()
                    wsViewModel.job = null

                    wsViewModel.addMessage("", "ASSISTANT".lowercase(), status = ChatPostBody.Status.PAUSING, toast = false)
                    chatListAdapter.refreshItem(wsViewModel.chatMessageList)
                }

                override fun onGoOnClick() {
                    wsViewModel.pause = false
                    // goOnMessage returns the job that continues the reply, and it is kept so a
                    // later pause can cancel it.
                    wsViewModel.job = wsViewModel.goOnMessage()
                }
            }
            // stackFromEnd keeps a short conversation anchored at the bottom, next to the input.
            // Each view gets its own layout manager: one stays bound to the list it was set on.
            linearLayoutManager = LinearLayoutManager(requireContext())
            linearLayoutManager.stackFromEnd = true
            contentRv.layoutManager = linearLayoutManager
            contentRv.adapter = chatListAdapter

            sendView.onSendViewKeyBoardChangeListener = object :
                SendView.OnSendViewKeyBoardChangeListener {
                override fun onChange(isShow: Boolean, keyboardHeight: Int, rootViewVisibleHeight: Int) {
                }
            }

            // On send with empty input, the newest row's content is put back into the field, but
            // only if that row is COMPLETED or PAUSING. Returning true consumes every editor
            // action, including ones other than send.
            sendView.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                    when (actionId) {
                        EditorInfo.IME_ACTION_SEND -> {
                            lastContent = v.text.toString()
                            if (lastContent.isNullOrEmpty()) {
                                if (chatListAdapter.chatList.isNotEmpty()) {
                                    chatListAdapter.chatList.last().let {
                                        if (it.status == ChatPostBody.Status.COMPLETED || it.status ==  ChatPostBody.Status.PAUSING) {
                                            v.text = it.content
                                        }
                                    }
                                }
                            } else {
                                sendMessage(lastContent!!)
                            }
                        }
                    }
                    return true
                }

            })

            // A single leading space fills in the hinted text.
            sendView.getEditView()?.addTextChangedListener(SharedTextWatcher(5, this@AiFragment))
            sendView.getEditView()?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    }

                    // An empty field with a pending quickUseContent shows the last-ask format for
                    // that text, whether it came from the clipboard or from a question. Any typed
                    // text drops the offer and restores the generic hint.
                    override fun afterTextChanged(text: Editable?) {
                        if (text != null && text.length == 0) {
                            if (!quickUseContent.isNullOrEmpty()) {
                                val content = quickUseContent!!
                                var editHint = content
                                // Text longer than 10 characters is cut to its first and last 5
                                // characters. For example, "abcdefghijkl" (12 characters) becomes
                                // "abcde…hijkl". Ten characters or fewer are shown whole.
                                if (content.length > 10) {
                                    val s = content.substring(0, 5)
                                    val e = content.substring(content.length - 5, content.length)
                                    editHint = s + "…" + e
                                }
                                sendView.setHint(String.format(ResourcesUtil.getString(R.string.last_ask_space_use), editHint))
                            }
                        } else {
                            quickUseContent = null
                            sendView.setHint(ResourcesUtil.getString(R.string.keep_asking_me_anything))
                        }
                    }
                }
            )

            sendView.getEditView()?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.length
                }
            })


            // The model is loaded asynchronously, while the socket is connected right away and
            // before chatLiveData is observed.
            updateGptModel()

            wsViewModel.connectWebSocket()

            Log.d("AiFragment", "observeAPICall")
            wsViewModel.chatLiveData.observe(viewLifecycleOwner, observer)
        }


    }

    /**
     * A null clipboard text becomes an empty string. The empty-field watcher treats that empty
     * string as nothing to offer, because it checks isNullOrEmpty.
     */
    fun showSpaceCopyToHint(entry: ClipboardEntry){
        quickUseContent = entry.text ?: ""

        val clipContent = quickUseContent!!
        var editHint = clipContent
        if (clipContent.length > 10) {
            val s = clipContent.substring(0, 5)
            val e = clipContent.substring(clipContent.length - 5, clipContent.length)
            editHint = s + "…" + e
        }
        dataBinding.run {
            sendView.setHint(String.format(ResourcesUtil.getString(R.string.copy_space_use), editHint))
        }
    }

    /**
     * The last user question is offered only within 5 minutes (300000 ms) of being sent. For
     * example, a question from 4 minutes ago gives 240000 < 300000 and is offered, while an older
     * one resets the hint and clears the offer. With no user rows, the hint is left unchanged.
     */
    fun askQuestionEditHint() {
        Log.d("askQuestion", "askQuestionEditHint1")
        val askQuestionList =
            chatListAdapter.chatList.filter {
            it.role ==  "USER".lowercase() }

        if (askQuestionList.isNotEmpty()) {
            Log.d("askQuestion", "askQuestionEditHint2")
            askQuestionList.last().let {
                val currentTime = System.currentTimeMillis()
                if (currentTime - it.timestamp > 5 * 60 * 1000) {
                    quickUseContent = null
                    dataBinding.sendView.setHint(ResourcesUtil.getString(R.string.keep_asking_me_anything))
                } else {
                    quickUseContent = it.content
                    val clipContent = quickUseContent!!
                    var editHint = clipContent
                    if (clipContent.length > 10) {
                        val s = clipContent.substring(0, 5)
                        val e = clipContent.substring(clipContent.length - 5, clipContent.length)
                        editHint = s + "…" + e
                    }
                    dataBinding.run {
                        sendView.setHint(String.format(ResourcesUtil.getString(R.string.last_ask_space_use), editHint))
                    }
                }

            }
        }
    }

    fun copyQuestionEditHint(entry: ClipboardEntry) {
        Log.d("askQuestion", "copyQuestionEditHint1")
        //当粘贴时间小于5秒
        val currentTimeMillis = System.currentTimeMillis()
        // A copy made within 5000 ms is inserted straight into the field, appended to any existing
        // text, with the caret moved to the end.
        if (currentTimeMillis - entry.timestamp < 5000) {
            Log.d("askQuestion", "copyQuestionEditHint2")
            val hasText = dataBinding.sendView.getEditText().isNotEmpty()
            if (hasText) {
                dataBinding.sendView.setEditText(dataBinding.sendView.getEditText() + (entry.text ?: ""))
                dataBinding.sendView.setSelection(dataBinding.sendView.getEditText().length)
                Log.d("askQuestion", "copyQuestionEditHint3")
            } else {
                dataBinding.sendView.setEditText(entry.text ?: "")
                dataBinding.sendView.setSelection(dataBinding.sendView.getEditText().length)
                Log.d("askQuestion", "copyQuestionEditHint4")
            }
            quickUseContent = null
        }

        //当粘贴时间小于5分钟
        if (currentTimeMillis - entry.timestamp < 5 * 60 * 1000) {
            showSpaceCopyToHint(entry)
            Log.d("askQuestion", "copyQuestionEditHint5")
        } else {
            quickUseContent = null
            dataBinding.sendView.setHint(ResourcesUtil.getString(R.string.keep_asking_me_anything))
            Log.d("askQuestion", "copyQuestionEditHint6")
        }
    }

    private fun updateOnClickDelete() {
        // The socket is dropped before the list is cleared and opened again afterwards. The
        // adapter then receives the empty list and the delete button is hidden.
        wsViewModel.disConnectWebSocket()
        wsViewModel.chatMessageList.clear()
        chatListAdapter.addItems(wsViewModel.chatMessageList)
        wsViewModel.connectWebSocket()
        changeViewVisibility()
    }

    private fun updateGptModel() {
        // lifecycleScope runs on the main thread, so only the cache work is moved to IO and the
        // result is applied to views on the main thread. getPlatFormList is called before the
        // cache is read.
        viewLifecycleOwner.lifecycleScope.launch {
            chatAiViewModel.getPlatFormList(true)
            withContext(Dispatchers.IO) {
                CacheManager.instance.getCache<GptModel>("gpt_model_select")
                    ?: GptModel(
                        "China", "100",
                        "https://cdn.example/uploads/admin/202310/a22757898614066d2c3d46a06c7b92fd.png", "zh-cn",
                        "chatglm_std", "清华智谱清言", 5L, "", 5.0, 1, null, null, null, null, null,
                        null, null, null
                    ).apply {
                        // When nothing is cached, the default model is saved under the same key,
                        // so later reads return it.
                        CacheManager.instance.saveCache("gpt_model_select", this)
                    }
            }.let {
                updateGptModelListener(it)
            }
        }
    }

    /**
     * Shows the model's icon and name in the mode selector. bg_ai is the drawable that loadImage
     * receives along with the icon.
     */
    private fun updateGptModelListener(model: GptModel) {
        dataBinding.run {
            Glide.with(root).loadImage(modeSelectImageView, model.icon, ResourcesUtil.getDrawable(R.drawable.bg_ai), null)
            modeSelectTextView.text = model.name
        }
    }

    /**
     * The delete button is shown only while the adapter has rows.
     */
    fun changeViewVisibility() {
        if (chatListAdapter.itemCount > 0) {
            dataBinding.delete.visibility = View.VISIBLE
        } else {
            dataBinding.delete.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The delete button is refreshed every time the fragment resumes, and a token refresh is
        // requested.
        changeViewVisibility()
        UserRepository.getInstance().threadRefreshToken()


    }

    override fun onPause() {
        super.onPause()
        Log.d("AiFragment", "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d("AiFragment", "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("AiFragment", "onDestroyView")

        // Pairs with connectWebSocket in onInitData, so each view has its own connection.
        wsViewModel.disConnectWebSocket()
    }

    fun sendMessage(content: String) {
        // The user row is stamped with the current time. askQuestionEditHint's five-minute window
        // and the clipboard time comparison both read this stamp.
        wsViewModel.chatMessageList.add(
            ChatPostBody.Message(
                content,
                "USER".lowercase(),
                System.currentTimeMillis(),
            )
        )
        chatListAdapter.addItems(wsViewModel.chatMessageList)

        wsViewModel.sendChatMessage(content)

        changeViewVisibility()

        // Clearing the field runs the text watchers, so the hint is recomputed after the send.
        dataBinding.sendView.editContent?.text?.clear()

        scrollToBottom()
    }

    fun scrollToBottom() {
        // Scrolls to the last adapter position, the newest message.
        dataBinding.contentRv.layoutManager?.scrollToPosition(
            chatListAdapter.itemCount - 1
        )
    }

}
