/*
 * Shows a short toast of the given text using the application context set at startup.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.toast

import android.widget.Toast
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appContext

object ToastUtil {
    @JvmStatic
    fun showToast(text: String?) {
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show()
    }
}
