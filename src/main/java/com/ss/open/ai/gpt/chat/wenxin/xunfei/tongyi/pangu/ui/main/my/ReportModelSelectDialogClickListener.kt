package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel

/**
 * Click callbacks that the models adapter raises for a row; the item passed may be null.
 */
interface ReportModelSelectDialogClickListener {
    fun clickTurnOnSvip(item: GptModel?)
    fun clickUseRightNow(item: GptModel?)
}
