/*
 * Holds translation settings: a destination language, translation types, popular languages and the
 * full language list.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.localdata.trans

data class LanguageConfig(
    var des_lang: String,
    var trans_type: List<TransTypeBean>,
    var pop_lang: List<LanguageBean>,
    var lang_list: List<LanguageBean>

)
