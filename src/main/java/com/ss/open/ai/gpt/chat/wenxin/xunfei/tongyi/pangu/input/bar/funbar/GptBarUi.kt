/*
 * Builds and drives the AI chat bar shown inside the keyboard, made of a message list, a question
 * box and a row of icons. The init block lays these out in a ConstraintLayout and subscribes to
 * the view model's reply stream. Replies reach the list through observeAPICall, which adds a
 * thinking row, then streamed chunks, then a final status. The question box hint is chosen by
 * comparing the latest clipboard entry with the last user question. setupUI must run before
 * messages are shown, since it attaches the list's layout manager and adapter. The list's height
 * is measured once and reused for both the normal and the full-screen layouts.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar

import android.content.Context
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.lihang.ShadowLayout
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.Action
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.CapabilityFlags
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.FcitxEvent
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.FormattedText
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.InputMethodEntry
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.ClipboardManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db.ClipboardEntry
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.Theme
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.ThemeManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.chat.ChatListAdapter
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.broadcast.InputBroadcastReceiver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm.InputWindow
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.ChatPostBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.Content
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.recylerview.MaxHeightRecyclerView
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.aiReply
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.getAppContext
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.loadImage
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.notOpenVip
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.openSVip
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.openVip
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.ChatWSViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.mechdancer.dependency.DynamicScope

import splitties.dimensions.dp
import splitties.views.dsl.constraintlayout.constraintLayout
import splitties.views.dsl.constraintlayout.lParams
import splitties.views.dsl.constraintlayout.matchConstraints
import splitties.views.dsl.core.Ui
import splitties.views.dsl.core.add
import splitties.views.dsl.core.horizontalLayout
import splitties.views.dsl.core.imageView
import splitties.views.dsl.core.lParams
import splitties.views.dsl.core.matchParent
import splitties.views.dsl.core.textView
import splitties.views.dsl.core.wrapContent
import splitties.views.existingOrNewId
import splitties.views.padding
import splitties.views.topPadding

/**
 * Acts on only two of the input broadcasts, onStartInput and onFinishInput. Every other receiver
 * callback here has an empty body.
 */
class GptBarUi(ctx: ContextThemeWrapper, theme: Theme) : Ui, InputBroadcastReceiver {
    override val ctx: Context = ctx

    private val keyBorder by ThemeManager.prefs.keyBorder

    /**
     * Builtin themes use backgroundColor when key borders are on and barColor otherwise. Custom
     * themes always use backgroundColor.
     */
    private val barColor = when (theme) {
        is Theme.Builtin -> if (keyBorder) theme.backgroundColor else theme.barColor
        is Theme.Custom -> theme.backgroundColor
    }

    /**
     * The list rows are read back from chatList by the hint logic, so this adapter is both the
     * display and the source for the last user question.
     */
    val chatListAdapter by lazy {
        ChatListAdapter(true)
    }

    /**
     * Although declared lazy, it is created during construction, because the init block observes
     * its chatLiveData.
     */
    val wsViewModel by lazy {
        ChatWSViewModel()
    }

    /**
     * Zero means the list has not been measured yet. The global layout listener sets it once to
     * the list's bottom edge in window coordinates, and refreshRvLayout uses it as the cap in
     * normal mode and as the fixed height in full screen.
     */
    var newHeight: Int = 0
    /**
     * Set by onStartInput and cleared by onFinishInput.
     */
    var isStartInput = false
    /**
     * Read only by refreshRvLayout. onFinishInput resets it, so each new input session starts in
     * the normal layout.
     */
    var isFullScreen = false

    /**
     * Holds the full text behind a shortened hint preview, either clipboard text or the last user
     * question. It is null whenever the hint falls back to the plain "keep asking" string. After
     * showSpaceCopyToHint runs with a null entry it holds an empty string, not null.
     */
    var quickUseContent: String? = null

    override fun onViewClicked(focusChanged: Boolean) {
    }

    override fun onScopeSetupFinished(scope: DynamicScope) {
    }

    override fun onWindowAttached(window: InputWindow) {
    }

    override fun onWindowDetached(window: InputWindow) {
    }

    /**
     * Does nothing while root has no parent. Once attached, it focuses and clicks the question box
     * and then recomputes the hint from the current AI clipboard entry.
     */
    override fun onStartInput(info: EditorInfo, capFlags: CapabilityFlags) {
        isStartInput = true
        if (root.parent != null && isStartInput) {
            questionEditView.apply {
                requestFocus()
                performClick()
                Log.d("askQuestion", "onStartInput2")
                changeQuestionEditHint(ClipboardManager.aiUseEntry)
            }
        }
    }

    /**
     * Restores the capped list height after leaving full screen, so the list is not left at its
     * fixed height for the next session.
     */
    override fun onFinishInput(finishing: Boolean) {
        isStartInput = false
        isFullScreen = false
        refreshRvLayout()
    }

    override fun onPreeditEmptyStateUpdate(empty: Boolean) {
    }

    override fun onClientPreeditUpdate(data: FormattedText) {
    }

    override fun onCandidateUpdate(data: FcitxEvent.CandidateListEvent.Data) {
    }

    override fun onInputPanelUpdate(data: FcitxEvent.InputPanelEvent.Data) {
    }

    override fun onSelectionUpdate(start: Int, end: Int) {
    }

    override fun onReturnKeyDrawableUpdate(drawableId: Int) {
    }

    override fun onStatusAreaUpdate(actions: Array<Action>) {
    }

    override fun onPunctuationUpdate(mapping: Map<String, String>) {
    }

    override fun onImeUpdate(ime: InputMethodEntry) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) {
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent) {
    }

    val contentRv =
        MaxHeightRecyclerView(ctx).apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            topPadding = dp(7)

            // On the first layout, cap the list height at its bottom edge in the window
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // The listener is never removed and fires on every layout pass, so the newHeight
                // guard keeps the measurement to the first pass. For example, a list whose top is
                // at window y 300 with a measured height of 400 gets newHeight 700 and a max
                // height of 700.
                override fun onGlobalLayout() {
                    if (newHeight <= 0) {
                        val loc = IntArray(2)
                        this@apply.getLocationInWindow(loc)
                        val top = loc[1]
                        val bottom = this@apply.measuredHeight
                        newHeight = top + bottom
                        Log.d(
                            "addOnGlobalLayoutListener",
                            "y:$top/oldHeight:$bottom/newHeight:$newHeight"
                        )
                        setMaxHeight(newHeight)
                    }
                    Log.d(
                        "addOnGlobalLayoutListener",
                        "scrollToPosition"
                    )
                }
            })
        }

    val robotView = imageView {
        setImageResource(R.drawable.icon_robot)
    }

    val androidTextView = textView {
        setTextColor(context.getColor(R.color.color_ff333333))
        gravity = Gravity.CENTER_VERTICAL
        text = ctx.getString(R.string.ai_help_write)
        padding = dp(2)
        textSize = 14f
    }

    val modeSelectImageView = imageView {
    }

    val modeSelectTextView = textView {
        setTextColor(context.getColor(R.color.color_ff666666))
        gravity = Gravity.CENTER
        textSize = 14f
    }

    val modeSelectLinear = horizontalLayout {
        background = ContextCompat.getDrawable(context, R.drawable.model_select_bg)
        addView(modeSelectImageView, lParams(dp(20), dp(20)) {
            marginEnd = dp(4)
        })
        addView(modeSelectTextView, lParams(wrapContent, wrapContent))
        setPadding(dp(6), dp(2), dp(6), dp(2))
    }

    val deleteImageView = imageView {
        setImageResource(R.drawable.icon_del)
    }

    /**
     * Starts gone and is shown by changeViewVisibility only while the chat has items. The list's
     * end edge is constrained to it.
     */
    val backImageView = imageView {
        setImageResource(R.drawable.icon_gpt_back)
        visibility = View.GONE
    }

    /**
     * The opposite of backImageView: visible only while the chat is empty. fullImageView is
     * anchored to its start edge.
     */
    val placeHolderView = imageView {
        setImageResource(R.drawable.icon_gpt_back)
    }

    /**
     * Inflated from the application context rather than ctx, so the box's inflation context is the
     * application's, not the bar's ContextThemeWrapper.
     */
    val questionEditView =
        LayoutInflater.from(getAppContext())
            .inflate(R.layout.edittext_gpt_bar, null, false) as EditText

    val fullImageView = imageView {
        setImageResource(R.drawable.icon_fullscreen)
    }

    val copySuccess =
        LayoutInflater.from(getAppContext())
            .inflate(R.layout.layout_copy_success, null, false) as ShadowLayout

    /**
     * Children are added in the init block rather than in this builder, so constraints there can
     * name views by existingOrNewId.
     */
    override val root = constraintLayout {
    }

    init {
        // Every state of the reply stream (thinking, chunks, errors) reaches the chat list here.
        wsViewModel.chatLiveData.observeForever(EventObserver(observeAPICall()))
        // Added first so it draws beneath every later child, and stretched over the whole root by
        // all four parent constraints.
        root.apply {
            add(
                imageView {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setImageResource(R.drawable.full_screen_gpt_bg)
                }, lParams(width = matchConstraints, height = matchConstraints) {
                    topToTop = PARENT_ID
                    startToStart = PARENT_ID
                    endToEnd = PARENT_ID
                    bottomToBottom = PARENT_ID
                }
            )
            //问题输入栏
            add(questionEditView, lParams(width = matchParent, height = wrapContent) {
                // Pinned to the bottom of the root. The robot row and the icons are chained above
                // it, and the list sits above them.
                startToStart = PARENT_ID
                marginStart = dp(7)
                bottomToBottom = PARENT_ID
                bottomMargin = dp(7)
                endToEnd = PARENT_ID
                marginEnd = dp(7)
            })

            add(robotView, lParams(width = dp(28), height = dp(28)) {
                startToStart = PARENT_ID
                marginStart = dp(7)
                // existingOrNewId assigns an id on first use, so constraints can name views added
                // further down, as fullImageView is named here before it is added.
                bottomToTop = questionEditView.existingOrNewId
                bottomMargin = dp(4)
            })

            add(androidTextView, lParams(width = wrapContent, height = wrapContent) {
                startToEnd = robotView.existingOrNewId
                topToTop = robotView.existingOrNewId
                bottomToBottom = robotView.existingOrNewId
            })

            // Vertically centred on the full-screen icon and placed to its left.
            // changeViewVisibility shows it only when the chat is empty.
            add(modeSelectLinear, lParams(width = wrapContent, height = wrapContent) {
                bottomToBottom = fullImageView.existingOrNewId
                topToTop = fullImageView.existingOrNewId
                rightToLeft = fullImageView.existingOrNewId
                rightMargin = dp(10)
            })

            add(
                deleteImageView, lParams(width = dp(28), height = dp(28)) {
                    bottomToBottom = fullImageView.existingOrNewId
                    rightToLeft = fullImageView.existingOrNewId
                    rightMargin = dp(10)
                    // hidden until changeViewVisibility finds a chat to delete
                    deleteImageView.isGone = true
                })

            // When placeHolderView is gone (the chat has items), goneEndMargin replaces the 10 dp
            // end margin with 7 dp, moving the icon toward the edge.
            add(fullImageView, lParams(width = dp(28), height = dp(28)) {
                endToStart = placeHolderView.existingOrNewId
                marginEnd = dp(10)
                goneEndMargin = dp(7)
                bottomToTop = questionEditView.existingOrNewId
                bottomMargin = dp(4)
            })

            // Its height wraps its content but is limited by the max height that the layout
            // listener and refreshRvLayout set.
            add(contentRv, lParams(width = matchParent, height = wrapContent) {
                bottomToTop = robotView.existingOrNewId
                bottomMargin = dp(8)
                endToStart = backImageView.existingOrNewId
                marginEnd = dp(7)
                startToStart = PARENT_ID
                marginStart = dp(7)
            })

            // Centred horizontally by its left and right parent constraints, 20 dp below the top
            // of the list.
            add(
                copySuccess,
                lParams(width = wrapContent, height = wrapContent) {
                    leftToLeft = PARENT_ID
                    topToTop = contentRv.existingOrNewId
                    topMargin = dp(20)
                    rightToRight = PARENT_ID
                })

            add(backImageView, lParams(width = dp(28), height = dp(28)) {
                topToTop = PARENT_ID
                topMargin = dp(2)
                endToEnd = PARENT_ID
                marginEnd = dp(7)
            })

            add(placeHolderView, lParams(width = dp(28), height = dp(28)) {
                endToEnd = PARENT_ID
                marginEnd = dp(7)
                bottomToTop = questionEditView.existingOrNewId
                bottomMargin = dp(4)
            })
        }
    }

    /**
     * Applies two age windows measured from the entry's timestamp, with a null entry counting as
     * timestamp 0, which makes it older than both. An entry under 5000 ms old is appended to any
     * existing question text, or becomes the whole text, with the cursor placed at the end. Any
     * entry under 300000 ms old then shows a clipboard preview hint. So a 3 s old entry is pasted
     * and also previewed, because showSpaceCopyToHint sets quickUseContent again after it is
     * cleared. A 2 min old entry is only previewed, and a 6 min old one gets the default hint.
     */
    fun copyQuestionEditHint(clipboardEntry: ClipboardEntry?) {
        Log.d("askQuestion", "copyQuestionEditHint1")
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - (clipboardEntry?.timestamp
                ?: 0) < 5 * 1000
        ) {
            Log.d("askQuestion", "copyQuestionEditHint2")
            if (questionEditView.text.toString().isNotEmpty()) {
                questionEditView.setText(
                    questionEditView.text.toString() + (clipboardEntry?.text ?: "")
                )
                questionEditView.setSelection(questionEditView.text.length)
                Log.d("askQuestion", "copyQuestionEditHint3")
            } else {
                questionEditView.setText((clipboardEntry?.text ?: ""))
                questionEditView.setSelection(questionEditView.text.length)
                Log.d("askQuestion", "copyQuestionEditHint4")
            }
            quickUseContent = null
        }
        if (currentTimeMillis - (clipboardEntry?.timestamp
                ?: 0) < 5 * 60 * 1000
        ) {
            showSpaceCopyToHint(clipboardEntry)
            Log.d("askQuestion", "copyQuestionEditHint5")
        } else {
            quickUseContent = null
            questionEditView.hint =
                ResourcesUtil.getString(R.string.keep_asking_me_anything)
            Log.d("askQuestion", "copyQuestionEditHint6")
        }
    }

    /**
     * Texts longer than 10 characters are shortened to their first 5 and last 5 characters. For
     * example, "abcdefghijkl" (12 characters) becomes "abcde…hijkl", while 10 characters or fewer
     * pass through unchanged. The preview is put into the copy_space_use format string.
     */
    fun showSpaceCopyToHint(clipboardEntry: ClipboardEntry?) {
        val subContentString: String = let {
            val useContent = clipboardEntry?.text ?: ""
            quickUseContent = useContent
            val useContentLength = useContent.length
            if (useContentLength > 10) {
                useContent.substring(0, 5) + "…" + useContent.substring(
                    useContentLength - 5,
                    useContentLength
                )
            } else {
                useContent
            }
        }
        questionEditView.hint =
            String.format(
                ResourcesUtil.getString(R.string.copy_space_use),
                subContentString
            )
    }

    /**
     * Looks only at the last message with role "user" in the adapter's list. If there is none, the
     * hint and quickUseContent are left untouched. A question more than 300000 ms old gives the
     * default hint. A newer one is previewed with the same 5 + "…" + 5 shortening, using the
     * last_ask_space_use format.
     */
    fun askQuestionEditHint() {
        Log.d("askQuestion", "askQuestionEditHint1")
        if (chatListAdapter.chatList.filter {
                it.role == "USER".lowercase()
            }.isNotEmpty()) {
            Log.d("askQuestion", "askQuestionEditHint2")
            val lastTimeItem =
                chatListAdapter.chatList.filter { it.role == "USER".lowercase() }.last()

            val diffTimestamp = System.currentTimeMillis() - lastTimeItem.timestamp
            if (diffTimestamp > 5 * 60 * 1000) {
                quickUseContent = null
                questionEditView.hint =
                    ResourcesUtil.getString(R.string.keep_asking_me_anything)
            } else {
                let {
                    val useContent = lastTimeItem.content
                    quickUseContent = useContent
                    val useContentLength = useContent.length
                    val content = if (useContentLength > 10) {
                        useContent.substring(0, 5) + "…" + useContent.substring(
                            useContentLength - 5,
                            useContentLength
                        )
                    } else {
                        useContent
                    }

                    questionEditView.hint =
                        String.format(
                            ResourcesUtil.getString(R.string.last_ask_space_use),
                            content
                        )
                }
            }
        }
    }

    /**
     * Switches two pairs together based on the adapter's item count. Back and delete are shown
     * while messages exist, and placeholder and model selector are shown while the chat is empty.
     */
    fun changeViewVisibility() {
        val count = chatListAdapter.itemCount
        if (count > 0) {
            backImageView.visibility = View.VISIBLE
            placeHolderView.visibility = View.GONE

            deleteImageView.visibility = View.VISIBLE
            modeSelectLinear.visibility = View.GONE
        } else {
            backImageView.visibility = View.GONE
            placeHolderView.visibility = View.VISIBLE

            deleteImageView.visibility = View.GONE
            modeSelectLinear.visibility = View.VISIBLE
        }
    }

    /**
     * Leaves the hint alone while the box holds text. With messages present, a clipboard entry
     * newer than the last user question wins. For example, a copy at t=1000 against a question at
     * t=900 gives a difference of 100, which is above 0, so the clipboard path is used. An older
     * entry falls back to the question hint, and with no user questions at all nothing changes. A
     * timestamp of -1 skips the age checks: status 1 then picks the question hint and any other
     * status previews the clipboard directly.
     */
    fun changeQuestionEditHint(aiUseClipboardEntry: ClipboardEntry?) {
        val currentQuestion = questionEditView.text
        if (currentQuestion.isEmpty()) {
            if (chatListAdapter.itemCount > 0) {
                val userQuestions =
                    chatListAdapter.chatList.filter { it.role == "USER".lowercase() }
                if (aiUseClipboardEntry != null) {
                    if (aiUseClipboardEntry.timestamp != -1L) {
                        if (userQuestions.isNotEmpty()) {
                            Log.d("askQuestion", "changeQuestionEditHint2")
                            val lastQuestionMessage =
                                userQuestions.last()
                            if (aiUseClipboardEntry.timestamp - lastQuestionMessage.timestamp > 0) {
                                Log.d("askQuestion", "changeQuestionEditHint3")
                                copyQuestionEditHint(aiUseClipboardEntry)
                            } else {
                                Log.d("askQuestion", "changeQuestionEditHint4")
                                askQuestionEditHint()
                            }
                        }
                    } else if (aiUseClipboardEntry.status == 1) {
                        askQuestionEditHint()
                    } else {
                        showSpaceCopyToHint(aiUseClipboardEntry)
                    }
                } else {
                    askQuestionEditHint()
                }
            } else {
                // With an empty chat and a real timestamp, the clipboard age windows in
                // copyQuestionEditHint decide. With no entry at all, the hint falls back to the
                // default text.
                if (aiUseClipboardEntry != null) {
                    if (aiUseClipboardEntry.timestamp != -1L) {
                        copyQuestionEditHint(aiUseClipboardEntry)
                    } else {
                        if (aiUseClipboardEntry.status == 1) {
                            askQuestionEditHint()
                        } else {
                            showSpaceCopyToHint(aiUseClipboardEntry)
                        }
                    }
                } else {
                    quickUseContent = null
                    questionEditView.hint =
                        ResourcesUtil.getString(R.string.keep_asking_me_anything)
                    Log.d("askQuestion", "changeQuestionEditHint1")
                }
            }
        }
    }

    /**
     * Full screen passes 0 as the max height and fixes the height to newHeight, while the normal
     * mode caps at newHeight and wraps. If called before the first layout measurement, newHeight
     * is still 0 and the full-screen height is 0. The requestLayout is needed because the height
     * was written straight into layoutParams, which on its own does not trigger a new layout.
     */
    fun refreshRvLayout() {
        if (isFullScreen) {
            contentRv.setMaxHeight(0)
            contentRv.layoutParams.height = newHeight
            fullImageView.setImageResource(R.drawable.icon_suoxiao)
        } else {
            contentRv.setMaxHeight(newHeight)
            contentRv.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            fullImageView.setImageResource(R.drawable.icon_fullscreen)
        }
        contentRv.requestLayout()
    }

    /**
     * Reads the cached model selection on the IO dispatcher and applies it on the main thread.
     * When nothing is cached under that key, the icon and name keep their current values. The icon
     * loads through Glide with bg_ai passed as the drawable argument.
     */
    fun updateGptModel() {
        CoroutineScope(Dispatchers.Main).launch {
            val modelWrapped = withContext(Dispatchers.IO) {
                CacheManager.instance.getCache("gpt_model_select")
            } as GptModel?

            if (modelWrapped != null) {
                Glide.with(root)
                    .loadImage(
                        modeSelectImageView,
                        modelWrapped.icon,
                        ResourcesUtil.getDrawable(R.drawable.bg_ai),
                        null
                    )

                val modelName = modelWrapped.name
                modeSelectTextView.text = modelName
            }
        }
    }

    fun sendMessage(content: String) {
        // The message is appended to the view model's list before the adapter copy is refreshed,
        // so the user's row appears before any reply state arrives.
        val chatMessageList = wsViewModel.chatMessageList
        val timeStamp = System.currentTimeMillis()
        chatMessageList.add(
            ChatPostBody.Message(
                content = content,
                role = "USER".lowercase(),
                timestamp = timeStamp
            )
        )
        chatListAdapter.addItems(wsViewModel.chatMessageList)
        wsViewModel.sendChatMessage(content)
        questionEditView.text.clear()
        // Runs after the add, so the count is above zero and the back and delete icons replace the
        // placeholder and model selector.
        changeViewVisibility()
        // The layout manager is set in setupUI. Until then this scroll is skipped by the safe
        // call.
        contentRv.layoutManager?.scrollToPosition(chatListAdapter.itemCount - 1)
    }

    /** Joins the chat list to the box and sets the icons and the hint for the chat shown. */
    fun setupUI() {
        // stackFromEnd keeps a short conversation at the bottom of the list, next to the question
        // box.
        contentRv.layoutManager = LinearLayoutManager(contentRv.context).apply { stackFromEnd = true }
        contentRv.adapter = chatListAdapter
        changeViewVisibility()
        changeQuestionEditHint(ClipboardManager.aiUseEntry)
    }

    /** A chunk of the reply, as observeAPICall takes it. */
    fun onApiCallSuccess(data: Any?) = observeAPICall()(State.success(data))

    /**
     * Each call returns a new handler. The init block wraps one in an EventObserver for the live
     * data, and onApiCallSuccess builds another for a single success state.
     */
    fun observeAPICall(): (State<*>) -> Unit = { state ->
        when (state) {
            is State.Loading -> {
                // Adds a thinking row marked as loading and scrolls to it. The hint is then
                // recomputed, and since the question just sent is recent it is shown as a preview.
                wsViewModel.addMessage(
                    ResourcesUtil.getString(R.string.ai_thinking),
                    "ASSISTANT".lowercase(),
                    status = ChatPostBody.Status.THINKING,
                    isLoading = true
                )
                chatListAdapter.addItems(wsViewModel.chatMessageList)
                val lastItemIndex = chatListAdapter.itemCount - 1
                contentRv.smoothScrollToPosition(lastItemIndex)
                askQuestionEditHint()
            }

            is State.Success -> {
                // A non-empty finish_reason marks the last chunk of a reply. Only that chunk is
                // passed to aiReply.
                val chatContent = state.data as Content
                if (chatContent.finish_reason.isNotEmpty()) {
                    aiReply(chatContent.content, "Comment")
                }
                // Chunks with empty content only update the row through refreshItem, never adding
                // items; an empty final chunk completes the row with the text it already has.
                if (chatContent.content.isNotEmpty() || chatContent.finish_reason.isNotEmpty()) {
                    wsViewModel.addMessage(
                        chatContent.content.ifEmpty { wsViewModel.chatMessageList.lastOrNull()?.content.orEmpty() },
                        "ASSISTANT".lowercase(),
                        chatContent.chat_id,
                        if (chatContent.finish_reason.isEmpty()) {
                            ChatPostBody.Status.ANSWERING
                        } else ChatPostBody.Status.COMPLETED,
                        isLoading = false
                    )
                    // Streamed chunks go through refreshItem rather than addItems, so the adapter
                    // updates from the view model's list instead of adding a new row per chunk.
                    chatListAdapter.refreshItem(wsViewModel.chatMessageList)
                }
            }

            is State.Error -> {
                // Checked in order, so a code matched by an earlier test never reaches a later
                // one. 307 and 411 are tested exactly, and any code left unmatched becomes FAILED.
                val status = when {
                    openVip(state.code) -> ChatPostBody.Status.VIP
                    openSVip(state.code) -> ChatPostBody.Status.SVIP
                    state.code == 307 -> ChatPostBody.Status.RENEWAL_VIP
                    notOpenVip(state.code) -> ChatPostBody.Status.IGNORE_VIP
                    state.code == 411 -> ChatPostBody.Status.LOGIN
                    else -> ChatPostBody.Status.FAILED
                }
                // The server's message becomes an assistant row with the chosen status and the
                // loading flag set, and the whole list is pushed to the adapter.
                wsViewModel.addMessage(
                    state.message,
                    "ASSISTANT".lowercase(),
                    status = status,
                    isLoading = true
                )
                chatListAdapter.addItems(wsViewModel.chatMessageList)
            }
        }
    }
}
