/*
 * Builds the keyboard's function bar: a ViewAnimator that shows a login prompt, a tool bar with an
 * AI button and a tool list, or a chat panel, and changes panels by removing every child and
 * adding one root. The chat panel comes from GptBarUi, whose websocket view model sends questions
 * and whose results reach the panel through LiveData observers added when the panel opens. The
 * input service calls the InputBroadcastReceiver callbacks, and the start, finish, back-key and
 * view-click events are passed on to the chat panel or reset the bar. Clipboard changes update the
 * question hint once onScopeSetupFinished has registered the listener. Clicks and page switches
 * are reported as analytics events through reportCommonClick.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ViewAnimator

import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.Action
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.CapabilityFlags
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.FcitxEvent
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.FormattedText
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.InputMethodEntry
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.ClipboardManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.Theme
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.FcitxInputMethodService
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model.AiModelWindow
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.chat.ChatListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.broadcast.InputBroadcastReceiver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.UniqueViewComponent
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.context
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.inputMethodService
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency.theme
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm.FullWindowManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm.InputWindow
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm.KeyboardWindowManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.AiTools
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.ChatPostBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.LoginActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appViewScreen
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.app_start_pos
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.copyTextToClipboard
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.getAppContext
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.inputConnectionProvider
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.lastViewUrl
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.AiToolsViewModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.ChatAiViewModel

import com.umeng.analytics.MobclickAgent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.mechdancer.dependency.DynamicScope
import org.mechdancer.dependency.manager.ManagedHandler
import org.mechdancer.dependency.manager.managedHandler
import org.mechdancer.dependency.manager.must
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.SharedTextWatcher

/**
 * Implementing InputBroadcastReceiver lets the service send input events here, and the delegated
 * ManagedHandler supplies the manager that the dependency delegates below resolve from.
 */
class FunBarComponent : UniqueViewComponent<FunBarComponent, FrameLayout>(),
    InputBroadcastReceiver, ManagedHandler by managedHandler() {

    /**
     * Holds the last question that was sent, from the send action or from a rewrite that carried
     * text. onRewriteClick falls back to it when the message has no text of its own.
     */
    var lastContent: String? = null

    /**
     * These come from the dependency manager when first read, so they are used only from callbacks
     * and lazy views that run after the component is set up in its scope.
     */
    val context: ContextThemeWrapper by manager.context()
    private val theme: Theme by manager.theme()
    val service: FcitxInputMethodService by manager.inputMethodService()
    val keyboardWindowManager: KeyboardWindowManager by manager.must()
    private val fullWindowManager: FullWindowManager by manager.must()

    private val chatAiViewModel: ChatAiViewModel by lazy {
        ChatAiViewModel()
    }

    private val aiToolsViewModel: AiToolsViewModel by lazy { AiToolsViewModel() }

    private val aiModelWindow: AiModelWindow by lazy {
        AiModelWindow()
    }

    /**
     * Reads the cached model selection on the IO dispatcher and, if none exists, saves a fixed
     * default GptModel, so that model lookups made later find a selection.
     */
    init {
        // Store a default model when no model has been selected yet
        CoroutineScope(Dispatchers.Main).launch {
            val gptModel = withContext(Dispatchers.IO) {
                CacheManager.instance.getCache<GptModel>("gpt_model_select")
            }
            if (gptModel == null) {
                withContext(Dispatchers.IO) {
                    CacheManager.instance.saveCache(
                        "gpt_model_select",
                        GptModel(
                            "China",
                            "100",
                            "https://images.example/uploads/admin/202310/a22757898614066d2c3d46a06c7b92fd.png",
                            "zh-cn",
                            "chatglm_std",
                            "清华智谱清言",
                            5,
                            "",
                            5.0,
                            1,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                        )
                    )
                }
            }
        }
    }


    /**
     * The first child is chosen by login state when the view is first read. Later switches happen
     * in resetView, backView, onStartInput and the click handlers.
     */
    override val view: ViewAnimator by lazy {
        ViewAnimator(context).apply {
            if (UserPreference.isLogin()) {
                Log.d("FunBarComponent", "funBarUi.root")
                addView(funBarUi.root, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                })
            } else {
                Log.d("FunBarComponent", "permissionBarUi.root")
                addView(
                    permissionBarUi.root, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        .apply {
                            gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                        })
            }
        }
    }

    /**
     * The open button starts LoginActivity. FLAG_ACTIVITY_NEW_TASK is needed because Android
     * requires it when an activity is started from a context that is not an Activity.
     */
    private val permissionBarUi by lazy {
        PermissionBarUi(context, theme).apply {
            root.findViewById<View>(R.id.open).setOnClickListenerEx {
                val intent = Intent(context, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }

    private val funBarUi by lazy {
        FunBarUi(context, theme).apply {

            // Logged in, this swaps to the chat panel, resets its list and edit field, connects
            // the websocket and starts observing chat results. Logged out, it opens the login
            // screen instead.
            aiTextView.setOnClickListenerEx {
                if (UserPreference.isLogin()) {
                    view.removeAllViews()
                    view.addView(gptBarUi.root, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                    gptBarUi.apply {
                        // stackFromEnd keeps the newest messages against the bottom edge, so a
                        // short conversation sits next to the input field.
                        contentRv.layoutManager = LinearLayoutManager(contentRv.context).apply {
                            stackFromEnd = true
                        }
                        contentRv.adapter = chatListAdapter
                        changeViewVisibility()
                        Log.d("askQuestion", "setupUI")
                        // The hint is built from the clipboard entry that the clipboard manager
                        // marks for AI use.
                        changeQuestionEditHint(ClipboardManager.aiUseEntry)
                        updateGptModel()
                        questionEditView.setText("")
                        // performClick runs the click listener set on the field below, which
                        // attaches the model window in full screen or when the mode label is still
                        // empty.
                        questionEditView.performClick()
                        if (isFullScreen) {
                            appViewScreen("/input/ai_page_fullscreen/")
                        } else {
                            appViewScreen("/input/ai_page_halfscreen/")
                        }
                    }
                    gptBarUi.updateGptModel()
                    gptBarUi.wsViewModel.connectWebSocket()

                    // Only Success states reach the panel. Loading and Error states from the chat
                    // stream are ignored here.
                    gptBarUi.wsViewModel.chatLiveData.observeForever(EventObserver { state ->
                        if (state is State.Success) {
                            gptBarUi.onApiCallSuccess(state.data)
                        }
                    })

                    // The platform list is fetched again each time the chat panel opens.
                    chatAiViewModel.getPlatFormList(true)

                    reportCommonClick("/input/ai_button/")

                } else {
                    val intent = Intent(context, LoginActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

            // A tool tap closes both window managers, fills the tool's prompt with the latest
            // clipboard text, sends it right away and then shows the chat panel with the answer
            // stream.
            toolsAdapter.onClickItemListener =
                object : AiToolsListAdapter.OnClickItemListener {
                    override fun onItemClick(item: AiTools.AiToolsResp) {
                        reportCommonClick("/input/ai_tools_button/")
                        fullWindowManager.removeAllViews()
                        keyboardWindowManager.removeAllViews()
                        // This local shadows the lastContent property, so running a tool does not
                        // change what onRewriteClick falls back to.
                        val lastContent = ClipboardManager.lastEntry?.content.orEmpty()
                        // Both placeholder markers are replaced by the clipboard text. For
                        // example, a prompt "Fix: M", with M the correction marker, and clipboard
                        // "teh cat" gives "Fix: teh cat". When promptText is null, the clipboard
                        // text alone is sent, and with no clipboard entry it is empty.
                        val result =
                            (lastContent.run { item.promptText?.replace("要翻译的原文", this) ?: this })
                                .replace("要纠正的原文", lastContent)
                        gptBarUi.wsViewModel.sendChatMessage(result)
                        gptBarUi.questionEditView.text.clear()
                        view.removeAllViews()
                        view.addView(
                            gptBarUi.root,
                            FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        )
                        gptBarUi.setupUI()
                        gptBarUi.updateGptModel()
                        gptBarUi.wsViewModel.connectWebSocket()
                        gptBarUi.wsViewModel.chatLiveData.observeForever(EventObserver { state ->
                            if (state is State.Success) {
                                gptBarUi.onApiCallSuccess(state.data)
                            }
                        })
                    }
                }

            // A successful tools response replaces the adapter's whole list and redraws it. The
            // other states leave the list as it was.
            aiToolsViewModel.toolsLiveData.observeForever(EventObserver { state ->
                when (state) {
                    is State.Loading -> {
                    }

                    is State.Success -> {
                        toolsAdapter.aiToolsList = state.data
                        toolsAdapter.notifyDataSetChanged()
                    }

                    is State.Error -> {
                    }

                    else -> {
                    }
                }
            })
        }
    }

    /**
     * Builds the chat panel and wires its edit field, toolbar buttons and message actions to the
     * websocket view model and the input service.
     */
    val gptBarUi by lazy {
        GptBarUi(context, theme).apply {
            val questionChangeObserver = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
            questionEditView.addTextChangedListener(questionChangeObserver)
            // A single leading space fills in the hinted text.
            questionEditView.addTextChangedListener(SharedTextWatcher(3, this@FunBarComponent))
            questionEditView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // At 100 or more characters the hint line shows the limit message. Two seconds
                    // later it returns to the normal question hint, and this repeats on every
                    // later edit while the text stays that long.
                    if ((s?.length ?: 0) >= 100) {
                        androidTextView.text = context.getString(R.string.exceed_word_limit)
                        androidTextView.postDelayed({
                            askQuestionEditHint()
                        }, 2000)
                    }

                }

            })
            // While the question field has focus, the service's inputConnectionProvider holds an
            // InputConnection that the field creates with its own action id and IME options.
            // Losing focus clears it and drops the focus.
            questionEditView.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    service.inputConnectionProvider.myInputConnection =
                        questionEditView?.let {
                            val outAttrs = EditorInfo().apply {
                                actionId = it.imeActionId
                                imeOptions = it.imeOptions
                            }
                            it.onCreateInputConnection(outAttrs)
                        }
                } else {
                    v?.clearFocus()
                    service.inputConnectionProvider.myInputConnection = null
                }
            }
            // Focus is requested once when the panel is built, so the focus listener above
            // installs the field's connection at once.
            questionEditView.requestFocus()
            questionEditView.setOnClickListenerEx {
                // Tapping the field opens the model window only in full screen, or when the mode
                // label is empty. The label is then switched to the model name.
                if (isFullScreen || modeSelectTextView.text.isEmpty()
                ) {
                    keyboardWindowManager.attachWindow(aiModelWindow)
                    modeSelectTextView.text = context.getString(R.string.x_model)
                    modeSelectImageView.setImageResource(R.drawable.icon_model)
                    reportCommonClick("/input/change_model/")
                }
            }
            // On the send action, an empty field with a finished or paused last reply commits that
            // reply into the current editor. Any text is sent as a new question instead. The
            // listener returns true in every case, so the action is always consumed.
            questionEditView.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    this@FunBarComponent.lastContent = questionEditView.text.toString()
                    if (this@FunBarComponent.lastContent.isNullOrEmpty()) {
                        val chatList = chatListAdapter.chatList
                        if (!chatList.isNullOrEmpty()) {
                            val resultItem = chatList.last()
                            // Only COMPLETED or PAUSING replies are inserted, so a reply that is
                            // still thinking or streaming is never committed half done.
                            if (resultItem.status == ChatPostBody.Status.COMPLETED || resultItem.status == ChatPostBody.Status.PAUSING) {
                                service.currentInputConnection.commitText(
                                    resultItem.content, 1
                                )
                                reportCommonClick("/input/insert/")
                            }

                        }
                    } else {
                        sendMessage(this@FunBarComponent.lastContent!!)
                    }
                }
                return@setOnEditorActionListener true
            }
            // The mode label toggles the model window: tapping while it is the current window
            // closes every keyboard window, otherwise it is attached.
            modeSelectTextView.setOnClickListenerEx {
                reportCommonClick("/input/change_model/")
                if (keyboardWindowManager.currentWindow == aiModelWindow) {
                    keyboardWindowManager.removeAllViews()
                } else {
                    keyboardWindowManager.attachWindow(aiModelWindow)
                }
            }
            // Clearing the chat closes the socket, empties the message list, redraws the adapter
            // with the empty list and then reconnects, so the next question starts on a new
            // connection.
            deleteImageView.setOnClickListenerEx {

                wsViewModel.disConnectWebSocket()
                wsViewModel.chatMessageList.clear()
                chatListAdapter.addItems(wsViewModel.chatMessageList)
                changeViewVisibility()

                wsViewModel.connectWebSocket()
                askQuestionEditHint()
                refreshRvLayout()
                reportCommonClick("/input/clean/")
            }

            backImageView.setOnClickListenerEx {
                backView()
            }

            placeHolderView.setOnClickListenerEx {
                backView()
            }
            // Full screen is a flag on the panel. refreshRvLayout applies it to the list, and a
            // page-view event is logged for the new mode.
            fullImageView.setOnClickListenerEx {
                isFullScreen = !isFullScreen
                refreshRvLayout()
                if (isFullScreen) {
                    appViewScreen("/input/ai_page_fullscreen/")
                } else {
                    appViewScreen("/input/ai_page_halfscreen/")
                }
                if (isFullScreen) {
                    reportCommonClick("/input/fullscreen/")
                }
            }
            chatListAdapter.onClickItemListener = object : ChatListAdapter.OnClickItemListener {
                override fun onCopyClick(content: String) {
                    // The "gpt" label marks this copy as coming from the chat, so the clipboard
                    // listener below does not turn it into a new question hint.
                    context.copyTextToClipboard(content, "gpt")
                    // Show the copy hint for two seconds
                    CoroutineScope(Dispatchers.Main).launch {
                        copySuccess.isVisible = true
                        for (i in 2 downTo 1) {
                            delay(1000)
                        }
                        copySuccess.isVisible = false
                    }
                    reportCommonClick("/input/copy/")
                }

                // Using a reply commits it to the current editor and goes back to the tool bar.
                override fun onUseClick(content: String) {
                    service.currentInputConnection.commitText(content, 1)
                    reportCommonClick("/input/insert/")
                    backView()
                }

                // A message that carries its own text is sent again as a new question. Otherwise
                // the stored lastContent is re-sent after a thinking placeholder is appended. If
                // both are null, nothing is sent.
                override fun onRewriteClick(messageId: String, lastContent: String?) {
                    reportCommonClick("/input/regenerate/")
                    if (lastContent != null) {
                        this@FunBarComponent.lastContent = lastContent
                        sendMessage(lastContent)
                    } else {
                        this@FunBarComponent.lastContent?.apply {
                            wsViewModel.addMessage(
                                ResourcesUtil.getString(R.string.ai_thinking),
                                "ASSISTANT".lowercase(),
                                status = ChatPostBody.Status.THINKING,
                                finishReason = true,
                                addToEnd = true
                            )
                            chatListAdapter.addItems(wsViewModel.chatMessageList)
                            wsViewModel.sendChatMessage(this@apply)
                            questionEditView.text.clear()
                            changeViewVisibility()
                            // Scrolls to the last position, itemCount minus one, so the new
                            // placeholder is in view.
                            contentRv.layoutManager?.scrollToPosition(chatListAdapter.itemCount - 1)
                        }
                    }
                }

                // Pausing sets the flag, cancels the streaming job and adds a PAUSING message with
                // addToEnd false, then refreshes the list in place.
                override fun onPauseClick(){
                    wsViewModel.pause = true
                    wsViewModel.job?.cancel()
                    wsViewModel.job = null
                    wsViewModel.addMessage("", "ASSISTANT".lowercase(), status = ChatPostBody.Status.PAUSING, addToEnd = false)
                    chatListAdapter.refreshItem(wsViewModel.chatMessageList)
                }
                // Continuing clears the pause flag and stores the new job from goOnMessage, so a
                // later pause can cancel it.
                override fun onGoOnClick() {
                    wsViewModel.pause = false
                    wsViewModel.job = wsViewModel.goOnMessage()
                }
            }

        }
    }

    /**
     * Clipboard changes update the hint only while the chat panel is attached and input has
     * started. The work runs on the main dispatcher because it touches views.
     */
    @Keep
    private val onClipboardUpdateListener = ClipboardManager.OnClipboardUpdateListener { entry ->
        CoroutineScope(Dispatchers.Main).launch {
            Log.d("askQuestion", "onClipboardUpdateListener1")
            if (gptBarUi.root.parent != null && gptBarUi.isStartInput) {
                if ("gpt" != entry.label) {
                    Log.d("askQuestion", "onClipboardUpdateListener2")
                    gptBarUi.copyQuestionEditHint(entry)
                }
            }
        }
    }

    override fun onPreeditEmptyStateUpdate(empty: Boolean) {

    }

    override fun onClientPreeditUpdate(preedit: FormattedText) {
    }

    /**
     * Passed on so the chat panel can react to the editor closing.
     */
    override fun onFinishInput(enabled: Boolean) {
        Log.d("askQuestion", "onFinishInput")
        gptBarUi.onFinishInput(enabled)
    }

    override fun onInputPanelUpdate(data: FcitxEvent.InputPanelEvent.Data) {
    }

    /**
     * When the editor belongs to this app's own package, the bar is left with no child at all. Any
     * other editor gets the chat panel's start handling and a reset to the tool bar.
     */
    override fun onStartInput(info: EditorInfo, capFlags: CapabilityFlags) {
        if (info.packageName == context.packageName) {
            view.removeAllViews()
        } else {
            gptBarUi.onStartInput(info, capFlags)
            resetView()
            Log.d("askQuestion", "onStartInput1")
        }
    }

    override fun onStatusAreaUpdate(actions: Array<Action>) {
    }

    override fun onImeUpdate(ime: InputMethodEntry) {
    }

    override fun onReturnKeyDrawableUpdate(returnKeyDrawable: Int) {
    }

    override fun onWindowAttached(window: InputWindow) {
    }

    override fun onWindowDetached(window: InputWindow) {
    }

    override fun onCandidateUpdate(data: FcitxEvent.CandidateListEvent.Data) {
    }

    override fun onSelectionUpdate(start: Int, end: Int) {
    }

    override fun onPunctuationUpdate(mapping: Map<String, String>) {
    }

    /**
     * Moving focus from the question field to robotView triggers the focus-loss branch above,
     * which clears the field's InputConnection.
     */
    override fun onViewClicked(focusChanged: Boolean) {
        gptBarUi.questionEditView.clearFocus()
        gptBarUi.robotView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    /**
     * The clipboard listener is added here, after the scope is set up, because its handler reads
     * gptBarUi, which needs context and theme from the manager.
     */
    override fun onScopeSetupFinished(scope: DynamicScope) {
        Log.d("askQuestion", "onScopeSetupFinished")
        ClipboardManager.addOnUpdateListener(onClipboardUpdateListener)
    }

    /**
     * Back closes the chat panel only on ACTION_UP, and only while the panel is attached and input
     * has started.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                if (gptBarUi.root.parent != null && gptBarUi.isStartInput) {
                    backView()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) {

    }

    /**
     * The close event is reported on every call. Logged in, the view goes back to the tool bar
     * only when the chat panel is the current child, so other panels are left alone. Logged out,
     * it always shows the login prompt.
     */
    fun backView() {
        reportCommonClick("/input/close_ai/")
        if (UserPreference.isLogin()) {
            Log.d("FunBarComponent", "funBarUi.root")
            if (view.indexOfChild(gptBarUi.root) != -1) {
                view.removeAllViews()
                view.addView(funBarUi.root, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }
        } else {
            Log.d("FunBarComponent", "funBarUi.root")
            view.removeAllViews()
            view.addView(
                permissionBarUi.root, ViewGroup.LayoutParams(
                    MATCH_PARENT, WRAP_CONTENT
                )
            )
        }
    }

    /**
     * Logged in, this closes both window managers, shows the tool bar and requests the tool list
     * with the service's package name. Logged out, it shows the login prompt.
     */
    fun resetView() {
        if (UserPreference.isLogin()) {
            Log.d("FunBarComponent", "funBarUi.root")
            fullWindowManager.removeAllViews()
            keyboardWindowManager.removeAllViews()
            view.removeAllViews()
            view.addView(funBarUi.root, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            aiToolsViewModel.getAiTools(service.packageName)
        } else {
            Log.d("FunBarComponent", "funBarUi.root")
            view.removeAllViews()
            view.addView(
                permissionBarUi.root, ViewGroup.LayoutParams(
                    MATCH_PARENT, WRAP_CONTENT
                )
            )
        }
    }
}

/**
 * Sends a "Common_Click" analytics event whose map holds the clicked url, the last viewed url as
 * referrer and the app start position, then logs the same map.
 */
private fun reportCommonClick(url: String) {
    val map = HashMap<String, Any?>()
    map["url"] = url
    map["referrer"] = lastViewUrl
    map["app_start_pos"] = app_start_pos
    MobclickAgent.onEventObject(getAppContext(), "Common_Click", map)
    Log.d("UmCustomEvent", "commonClick:$map")
}
