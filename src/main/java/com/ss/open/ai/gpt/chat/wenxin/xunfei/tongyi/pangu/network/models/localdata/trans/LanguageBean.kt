/*
 * Describes one selectable language with a type code plus English and Chinese names, indexed by
 * its Chinese name.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.localdata.trans

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.indexlib.IndexBar.bean.BaseIndexPinyinBean

data class LanguageBean(
    val type_lang: String,
    val en: String,
    val cn: String
): BaseIndexPinyinBean() {
    /**
     * Returns cn, so the Chinese name is the target string the base class works from.
     */
    override fun getTarget(): String {
        return cn
    }
}
