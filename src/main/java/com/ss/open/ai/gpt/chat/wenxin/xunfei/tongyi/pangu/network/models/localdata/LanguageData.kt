/*
 * Supplies the translation language and translation type choices from a JSON document kept as a
 * string constant inside the object. Every public accessor goes through toLanguageBean, which
 * parses that whole string with Gson into a LanguageConfig. getLanguageList and getTransTypes then
 * hand back one of its lists, and getLanguage searches the language list for a code. Nothing is
 * cached between calls, so no call order is required, and each call pays for a full parse. Because
 * each parse builds new objects, a caller that changes a returned list does not affect what later
 * calls see.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.localdata

import com.google.gson.Gson
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.localdata.trans.LanguageBean
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.localdata.trans.LanguageConfig
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.localdata.trans.TransTypeBean

/**
 * As a Kotlin object this has a single instance, and its only state is the immutable JSON string
 * below.
 */
object LanguageData {
    /**
     * Each lang_list and pop_lang entry carries the keys cn, en and type_lang, while trans_type
     * entries carry only cn and en. Gson fills the fields of LanguageConfig, LanguageBean and
     * TransTypeBean from these keys, so renaming a key here or a field in those classes changes
     * what the accessors return. Codes are not all two letters long; haw is one example.
     */
    private val languages: String = """
{
    "des_lang":"en",
    "lang_list":[
        {
            "cn":"中文",
            "en":"Chinese",
            "type_lang":"cn"
        },
        {
            "cn":"西班牙语",
            "en":"Spanish",
            "type_lang":"es"
        },
        {
            "cn":"英语",
            "en":"English",
            "type_lang":"en"
        },
        {
            "cn":"阿拉伯语",
            "en":"Arabic",
            "type_lang":"ar"
        },
        {
            "cn":"印地语",
            "en":"Hindi",
            "type_lang":"hi"
        },
        {
            "cn":"葡萄牙语",
            "en":"Portuguese",
            "type_lang":"pt"
        },
        {
            "cn":"俄语",
            "en":"Russian",
            "type_lang":"ru"
        },
        {
            "cn":"法语",
            "en":"French",
            "type_lang":"fr"
        },
        {
            "cn":"印尼语",
            "en":"Indonesian",
            "type_lang":"id"
        },
        {
            "cn":"德语",
            "en":"German",
            "type_lang":"de"
        },
        {
            "cn":"日语",
            "en":"Japanese",
            "type_lang":"ja"
        },
        {
            "cn":"旁遮普语",
            "en":"Punjabi",
            "type_lang":"pa"
        },
        {
            "cn":"马拉地语",
            "en":"Marathi",
            "type_lang":"mr"
        },
        {
            "cn":"孟加拉语",
            "en":"Bengali",
            "type_lang":"bn"
        },
        {
            "cn":"韩语",
            "en":"Korean",
            "type_lang":"ko"
        },
        {
            "cn":"意大利语",
            "en":"Italian",
            "type_lang":"it"
        },
        {
            "cn":"土耳其语",
            "en":"Turkish",
            "type_lang":"tr"
        },
        {
            "cn":"越南语",
            "en":"Vietnamese",
            "type_lang":"vi"
        },
        {
            "cn":"泰米尔语",
            "en":"Tamil",
            "type_lang":"ta"
        },
        {
            "cn":"泰语",
            "en":"Thai",
            "type_lang":"th"
        },
        {
            "cn":"乌尔都语",
            "en":"Urdu",
            "type_lang":"ur"
        },
        {
            "cn":"波斯语",
            "en":"Persian",
            "type_lang":"fa"
        },
        {
            "cn":"马拉雅拉姆语",
            "en":"Malayalam",
            "type_lang":"ml"
        },
        {
            "cn":"腊语",
            "en":"Javanese",
            "type_lang":"jv"
        },
        {
            "cn":"罗马尼亚语",
            "en":"Romanian",
            "type_lang":"ro"
        },
        {
            "cn":"荷兰语",
            "en":"Dutch",
            "type_lang":"nl"
        },
        {
            "cn":"亚美尼亚语",
            "en":"Armenian",
            "type_lang":"hy"
        },
        {
            "cn":"缅甸语",
            "en":"Burmese",
            "type_lang":"my"
        },
        {
            "cn":"阿姆哈拉语",
            "en":"Amharic",
            "type_lang":"am"
        },
        {
            "cn":"古吉拉特语",
            "en":"Gujarati",
            "type_lang":"gu"
        },
        {
            "cn":"夏威夷语",
            "en":"Hawaiian",
            "type_lang":"haw"
        },
        {
            "cn":"伊博语",
            "en":"Igbo",
            "type_lang":"ig"
        },
        {
            "cn":"约鲁巴语",
            "en":"Yoruba",
            "type_lang":"yo"
        },
        {
            "cn":"塞尔维亚-克罗地亚语",
            "en":"Serbo-Croatian",
            "type_lang":"sh"
        },
        {
            "cn":"祖鲁语",
            "en":"Zulu",
            "type_lang":"zu"
        },
        {
            "cn":"毛利语",
            "en":"Maori",
            "type_lang":"mi"
        },
        {
            "cn":"肯尼亚-鲁瓦语",
            "en":"Kikuyu",
            "type_lang":"ki"
        },
        {
            "cn":"索马里语",
            "en":"Somali",
            "type_lang":"so"
        },
        {
            "cn":"阿塞拜疆语",
            "en":"Azerbaijani",
            "type_lang":"az"
        },
        {
            "cn":"哈萨克语",
            "en":"Kazakh",
            "type_lang":"kk"
        },
        {
            "cn":"阿尔巴尼亚语",
            "en":"Albanian",
            "type_lang":"sq"
        },
        {
            "cn":"格鲁吉亚语",
            "en":"Georgian",
            "type_lang":"ka"
        },
        {
            "cn":"马其顿语",
            "en":"Macedonian",
            "type_lang":"mk"
        },
        {
            "cn":"卢森堡语",
            "en":"Luxembourgish",
            "type_lang":"lb"
        },
        {
            "cn":"斯洛文尼亚语",
            "en":"Slovenian",
            "type_lang":"sl"
        },
        {
            "cn":"立陶宛语",
            "en":"Lithuanian",
            "type_lang":"lt"
        },
        {
            "cn":"南非荷兰语",
            "en":"Afrikaans",
            "type_lang":"af"
        },
        {
            "cn":"保加利亚语",
            "en":"Bulgarian",
            "type_lang":"bg"
        },
        {
            "cn":"希腊语",
            "en":"Greek",
            "type_lang":"el"
        },
        {
            "cn":"丹麦语",
            "en":"Danish",
            "type_lang":"da"
        },
        {
            "cn":"芬兰语",
            "en":"Finnish",
            "type_lang":"fi"
        },
        {
            "cn":"挪威语",
            "en":"Norwegian",
            "type_lang":"no"
        },
        {
            "cn":"匈牙利语",
            "en":"Hungarian",
            "type_lang":"hu"
        },
        {
            "cn":"捷克语",
            "en":"Czech",
            "type_lang":"cs"
        },
        {
            "cn":"斯洛伐克语",
            "en":"Slovak",
            "type_lang":"sk"
        },
        {
            "cn":"克罗地亚语",
            "en":"Croatian",
            "type_lang":"hr"
        },
        {
            "cn":"拉脱维亚语",
            "en":"Latvian",
            "type_lang":"lv"
        },
        {
            "cn":"爱沙尼亚语",
            "en":"Estonian",
            "type_lang":"et"
        },
        {
            "cn":"吉尔吉斯语",
            "en":"Kyrgyz",
            "type_lang":"ky"
        }
    ],
    "pop_lang":[
        {
            "cn":"英语",
            "en":"English",
            "type_lang":"en"
        },
        {
            "cn":"法语",
            "en":"French",
            "type_lang":"fr"
        },
        {
            "cn":"中文",
            "en":"Chinese",
            "type_lang":"cn"
        },
        {
            "cn":"西班牙语",
            "en":"Spanish",
            "type_lang":"es"
        }
    ],
    "trans_type":[
        {
            "cn":"标准",
            "en":"standard"
        },
        {
            "cn":"商务",
            "en":"business"
        },
        {
            "cn":"俚语",
            "en":"slang"
        }
    ]
}
    """.trimIndent()

    /**
     * Looks up a language code such as fr in lang_list and returns the target of the matching
     * LanguageBean. A code with no entry, such as xx, is returned unchanged rather than raising an
     * error or returning null. The match is exact and case-sensitive, so FR would not find the fr
     * entry and would come back as FR.
     */
    fun getLanguage(typeLanguage: String):String{
        // filter keeps list order, so were a code to appear more than once, only the earliest
        // entry would be used by first() below.
        val list = getLanguageList().toMutableList().filter { it.type_lang == typeLanguage }.toMutableList()
        // Checking for emptiness first keeps first() from throwing NoSuchElementException when no
        // entry matches the code.
        return  if (list.isNotEmpty()){
            list.first().target
        }else{
            // Fallback path: the caller's own code is returned as the result, so getLanguage("xx")
            // yields "xx".
            typeLanguage
        }
    }
    /**
     * Returns the languages in the order they are written in the JSON, starting with the cn entry.
     * The list is parsed afresh on every call.
     */
    fun getLanguageList(): List<LanguageBean> {
        return toLanguageBean().lang_list
    }
    /**
     * Returns the three trans_type entries in JSON order. As with getLanguageList, each call
     * parses the whole string again.
     */
    fun getTransTypes(): List<TransTypeBean> {
        return toLanguageBean().trans_type
    }

    /**
     * Parses the embedded JSON into a LanguageConfig, creating a new Gson instance on every call.
     * If the string were not valid JSON, fromJson would throw a JsonSyntaxException instead of
     * returning a partial result, and every accessor above would fail with it.
     */
    fun toLanguageBean(): LanguageConfig {
        val json = languages
        return Gson().fromJson(json, LanguageConfig::class.java)
    }
}
