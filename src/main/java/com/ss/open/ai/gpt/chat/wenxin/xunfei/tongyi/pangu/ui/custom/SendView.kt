/*
 * Builds a chat input panel on top of InputRootRelativeLayout. Each constructor sets the
 * activity's soft-input mode, inflates the input layout pinned to the bottom, adds a hidden
 * full-size cancel view beneath it, and wires focus and keyboard listeners. The keyboard callback
 * registered through the superclass resizes a spacer view to the keyboard height and remembers the
 * last visible height. The remaining methods forward text, hint, selection and editor-action calls
 * to the inflated edit field and do nothing when it is absent.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.hideSoftInputMethod
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

class SendView : InputRootRelativeLayout {
    var editContent: EditText?
        private set
    var bottomSpace: View?
        private set
    private val btnCancel by lazy {
        View(context)
    }
    /**
     * Holds the last keyboard height reported while the keyboard was visible; it stays 0 until the
     * keyboard first appears and keeps its value after the keyboard hides.
     */
    var keyboardHeight = 0

    constructor(context: Context) : super(context) {
        val activity = context as? Activity
        if (activity != null) {
            Glide.with(activity)
            // ADJUST_RESIZE shrinks the window when the keyboard opens, and STATE_HIDDEN keeps the
            // keyboard closed when the window first shows.
            activity.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
        val view = View.inflate(context, R.layout.layout_ai_input, null)
        val viewHeight = view.findViewById<View?>(R.id.viewHeight)
        val layoutParams: ViewGroup.LayoutParams?
        if (view.layoutParams != null) {
            layoutParams = view.layoutParams
        } else {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        // Adding the cancel view first places it below the input panel in drawing and touch order.
        initCancelView()
        addView(view, layoutParams)
        bottomSpace = view.findViewById(R.id.bottomSpace)
        editContent = view.findViewById(R.id.questionEditView)
        editContent?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                isReLayout = false
                hideSoftInputMethod(this@SendView.context, editContent)
            }
        }
        setOnKeyBoardChangeListener(object : OnKeyBoardChangeListener {
            override fun onChange(
                isVisible: Boolean, keyboardHeight: Int, rootViewVisibleHeight: Int
            ) {
                // The viewHeight spacer, if the layout has one, takes the reported keyboard height
                // on every change, whether the keyboard is shown or hidden.
                if (viewHeight != null) {
                    val lps = viewHeight.layoutParams
                    lps.height = keyboardHeight
                    viewHeight.layoutParams = lps
                }
                if (isVisible) {
                    this@SendView.keyboardHeight = keyboardHeight
                }
            }

        })
    }

    /**
     * Repeats the single-argument constructor's setup for the case where the view is inflated from
     * XML with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val activity = context as? Activity
        if (activity != null) {
            Glide.with(activity)
            activity.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
        val view = View.inflate(context, R.layout.layout_ai_input, null)
        val viewHeight = view.findViewById<View?>(R.id.viewHeight)
        val layoutParams: ViewGroup.LayoutParams?
        if (view.layoutParams != null) {
            layoutParams = view.layoutParams
        } else {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        initCancelView()
        addView(view, layoutParams)
        bottomSpace = view.findViewById(R.id.bottomSpace)
        editContent = view.findViewById(R.id.questionEditView)
        editContent?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                isReLayout = false
                hideSoftInputMethod(this@SendView.context, editContent)
            }
        }
        setOnKeyBoardChangeListener(object : OnKeyBoardChangeListener {
            override fun onChange(
                isVisible: Boolean, keyboardHeight: Int, rootViewVisibleHeight: Int
            ) {
                if (viewHeight != null) {
                    val lps = viewHeight.layoutParams
                    lps.height = keyboardHeight
                    viewHeight.layoutParams = lps
                }
                if (isVisible) {
                    this@SendView.keyboardHeight = keyboardHeight
                }
            }

        })
    }

    /**
     * Runs inside the constructors before the input panel is added. The lazy btnCancel is created
     * here, hidden, sized to fill this layout, and hides the soft keyboard when tapped.
     */
    fun initCancelView() {
        btnCancel.let {
            it.visibility = View.GONE
            it.setOnClickListenerEx {
                hideSoftInputMethod(context, editContent)
            }
            val layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(it, layoutParams)
        }
    }

    fun getEditView(): EditText? {
        return editContent
    }

    /**
     * When editContent is null this yields the string "null", because toString is called on a null
     * receiver.
     */
    fun getEditText(): String = editContent?.text.toString()

    fun setEditText(text: String) {
        editContent?.setText(text)
    }

    fun setHint(hint: String) {
        if (editContent != null) {
            editContent!!.hint = hint
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        if (editContent != null) {
            editContent!!.setOnEditorActionListener(listener)
        }
    }

    /**
     * Gives the measured height of the topmost view in the hierarchy rather than of this panel,
     * and is 0 before the first measure pass.
     */
    val rootViewHeight: Int
        get() = rootView.measuredHeight

    /**
     * The length is a cursor index, and EditText throws IndexOutOfBoundsException when it exceeds
     * the current text length.
     */
    fun setSelection(length: Int) {
        editContent?.setSelection(length)
    }

    /**
     * The callback's parameters match those of the superclass's OnKeyBoardChangeListener.onChange.
     */
    interface OnSendViewKeyBoardChangeListener {
        fun onChange(
            isKeyBoardVisible: Boolean,
            keyBoardHeight: Int,
            rootViewVisibleHeight: Int
        )
    }

    var onSendViewKeyBoardChangeListener: OnSendViewKeyBoardChangeListener? = null
}
