package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Timer
import java.util.TimerTask

/**
 * A text view that types printText out, one character every PRINT_INTERVAL ms. Text set from
 * outside stops the typing and becomes printText, so printText is always the text shown in full.
 */
class PrinterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var printText: String? = null
    var mTimer: Timer? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var printing = false

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        if (!printing) {
            mTimer?.cancel()
            mTimer = null
            printText = text?.toString()
        }
    }

    private fun print(shown: CharSequence) {
        printing = true
        text = shown
        printing = false
    }

    fun startPrint() {
        mTimer?.cancel()
        val full = printText ?: ""
        print("")
        var shown = 0
        val timer = Timer()
        mTimer = timer.apply {
            schedule(object : TimerTask() {
                override fun run() {
                    mainHandler.post {
                        // A step still queued when the typing was stopped is dropped.
                        if (mTimer === timer && shown < full.length) {
                            shown++
                            print(full.substring(0, shown))
                        }
                    }
                    if (shown >= full.length) cancel()
                }
            }, 0L, PRINT_INTERVAL)
        }
    }

    companion object {
        const val PRINT_INTERVAL = 30L
    }
}
