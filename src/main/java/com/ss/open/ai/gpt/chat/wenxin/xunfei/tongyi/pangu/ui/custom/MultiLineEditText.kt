/*
 * Adjusts the EditorInfo that the input method receives for this multi-line field. When the action
 * bits contain the SEND bit, the action is replaced with SEND, and the flag that would turn the
 * action key into a newline key is lifted.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText

class MultiLineEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {}
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        val imeActions = outAttrs.imeOptions and EditorInfo.IME_MASK_ACTION
        if (imeActions and EditorInfo.IME_ACTION_SEND != 0) {
            // clear the existing action
            outAttrs.imeOptions = outAttrs.imeOptions xor imeActions
            // set the SEND action
            outAttrs.imeOptions = outAttrs.imeOptions or EditorInfo.IME_ACTION_SEND
        }
        // Multi-line text fields normally carry this flag, and clearing it lets the keyboard offer
        // the action key instead of Enter.
        if (outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION != 0) {
            outAttrs.imeOptions = outAttrs.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION.inv()
        }
        return connection
    }
}
