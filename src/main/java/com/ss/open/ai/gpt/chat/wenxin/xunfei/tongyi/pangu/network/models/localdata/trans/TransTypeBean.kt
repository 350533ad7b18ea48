/*
 * Describes one translation type by English and Chinese names.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.localdata.trans

data class TransTypeBean(
    val en: String,
    val cn: String
) {
    /**
     * Computed on each read; always equals cn.
     */
    val type: String
        get() {
            return cn
        }
}
