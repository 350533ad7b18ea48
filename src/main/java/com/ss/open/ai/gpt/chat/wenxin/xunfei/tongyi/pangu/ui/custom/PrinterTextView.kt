package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.util.Timer
import java.util.TimerTask

/** A text view that types printText out, one character every PRINT_INTERVAL ms. */
class PrinterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var printText: String? = null
    var mTimer: Timer? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    fun startPrint() {
        mTimer?.cancel()
        val full = printText ?: ""
        text = ""
        var shown = 0
        mTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    mainHandler.post {
                        if (shown < full.length) {
                            shown++
                            text = full.substring(0, shown)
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
