/*
 * Shows four language buttons, saves the picked language code under LOCALE_LANGUAGE in SettingMgr,
 * and highlights whichever code is saved. When a new choice is made, it maps that code to a
 * Locale, applies it and closes the screen. bindDataToView calls refreshLanguage(false) once so
 * the highlight matches the saved value. Each button click saves its code first and then calls
 * refreshLanguage(true). That order matters because refreshLanguage reads the choice back from the
 * settings instead of taking it as an argument.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.text.TextUtils

import com.blankj.utilcode.util.LanguageUtils
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.CommonSettingFiled
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.SettingMgr
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityChangeLanguageBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil

import java.util.Locale

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appViewScreen
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

class ChangeLanguageActivity : BaseActivity() {

    override fun bindDataToView() {
        // Passing false only paints the highlight, so opening the screen neither reapplies a
        // language nor closes the activity.
        this.refreshLanguage(false)
        (this.dataBinding as ActivityChangeLanguageBinding?)?.let {
            it.chinese.setOnClickListenerEx {
                // The value must be saved before refreshLanguage(true) runs, or that call would
                // read and apply the previous choice.
                SettingMgr.getInstance().setValue(CommonSettingFiled.LOCALE_LANGUAGE, "zh_cn")
                this.refreshLanguage(true)
            }
            it.english.setOnClickListenerEx {
                SettingMgr.getInstance().setValue(CommonSettingFiled.LOCALE_LANGUAGE, "en_us")
                this.refreshLanguage(true)
            }

            it.spanish.setOnClickListenerEx {
                SettingMgr.getInstance().setValue(CommonSettingFiled.LOCALE_LANGUAGE, "es_us")
                this.refreshLanguage(true)
            }

            it.portuguese.setOnClickListenerEx {
                SettingMgr.getInstance().setValue(CommonSettingFiled.LOCALE_LANGUAGE, "pt_br")
                this.refreshLanguage(true)
            }
        }
        appViewScreen("app/me/lang")
    }

    fun refreshLanguage(isChanged: Boolean) {
        (this.dataBinding as ActivityChangeLanguageBinding?)?.let {
            // Decides which button is highlighted and, when isChanged is true, also applies the
            // saved language and closes the screen.
            var language = SettingMgr.getInstance().getStringValue(CommonSettingFiled.LOCALE_LANGUAGE)
            // A missing or empty setting counts as "zh_cn", so Chinese is highlighted and applied
            // by default.
            if (TextUtils.isEmpty(language)) {
                language = "zh_cn"
            }
            // In each branch exactly one button gets the filled drawable with white text, and the
            // others get the white drawable with dark text. Any code other than the three listed,
            // including "pt_br" and unknown values, falls to else and highlights Portuguese.
            when (language) {
                "en_us" -> {
                    it.chinese.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.chinese.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                    it.english.setBackgroundResource(R.drawable.bg_ff996da6_radus_8dp)
                    it.english.setTextColor(ResourcesUtil.getColor(R.color.white))
                    it.spanish.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.spanish.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                    it.portuguese.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.portuguese.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                }
                "es_us" -> {
                    it.chinese.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.chinese.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                    it.english.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.english.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                    it.spanish.setBackgroundResource(R.drawable.bg_ff996da6_radus_8dp)
                    it.spanish.setTextColor(ResourcesUtil.getColor(R.color.white))
                    it.portuguese.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.portuguese.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                }
                "zh_cn" -> {
                    it.chinese.setBackgroundResource(R.drawable.bg_ff996da6_radus_8dp)
                    it.chinese.setTextColor(ResourcesUtil.getColor(R.color.white))
                    it.english.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.english.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                    it.spanish.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.spanish.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                    it.portuguese.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.portuguese.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                }
                else -> {
                    it.chinese.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.chinese.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                    it.english.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.english.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                    it.spanish.setBackgroundResource(R.drawable.bg_white_radus_8dp)
                    it.spanish.setTextColor(ResourcesUtil.getColor(R.color.color_ff333333))
                    it.portuguese.setBackgroundResource(R.drawable.bg_ff996da6_radus_8dp)
                    it.portuguese.setTextColor(ResourcesUtil.getColor(R.color.white))
                }
            }
            // Example: tapping Spanish saves "es_us", the branch above highlights Spanish, and
            // this block applies Locale("es").
            if (isChanged) {
                // Only the language part of the saved code is used and no country is set; the else
                // mapping to "pt" matches the Portuguese highlight chosen above.
                val locale = Locale(when (language) {
                    "en_us" -> "en"
                    "es_us" -> "es"
                    "zh_cn" -> "zh"
                    else -> "pt"
                })
                // Persist the locale as "language$country", then apply it to the app
                LanguageUtils.applyLanguage(locale)
                // The screen closes right after the new language is applied, so no separate
                // confirm step exists.
                this.finish()
            }
        }
    }

    override fun getContentViewId() = R.layout.activity_change_language

    override fun getTitleResId() = R.string.language

    override fun supportToolbar() = true

}
