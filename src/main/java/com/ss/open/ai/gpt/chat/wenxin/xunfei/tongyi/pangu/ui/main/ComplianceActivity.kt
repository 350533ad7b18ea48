/*
 * Shows a consent gate for the user agreement and privacy policy. The two named terms inside the
 * compliance text become tappable links that open WebViewActivity on a content page. The two
 * buttons either quit the app or store the user's consent. All of this is wired in bindDataToView,
 * and nothing is wired if dataBinding is not this layout's binding.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.CommonSettingFiled
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.SettingMgr
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityComplianceBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview.WebViewActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.PrivacyPolicyClickableSpan
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

class ComplianceActivity : BaseActivity() {
    companion object {
        /**
         * Both terms are read from resources on first use and then shared by every instance. Each
         * must match the wording inside text_compliance_context exactly, or indexOf finds nothing
         * and no link is added.
         */
        private val USER_AGREEMENT: String by lazy {
            return@lazy ResourcesUtil.getString(R.string.user_agreement)
        }
        private val PRIVACY_POLICY: String by lazy {
            return@lazy ResourcesUtil.getString(R.string.privacy_policy)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_compliance
    override fun getTitleResId() = R.string.register_login
    override fun supportToolbar() = false

    override fun bindDataToView() {
        val binding = dataBinding as ActivityComplianceBinding? ?: return
        val string = ResourcesUtil.getString(R.string.text_compliance_context)
        val spannableString = SpannableString(string)
        // indexOf finds only the first occurrence, so a term that appears twice is linked once,
        // and -1 means the term is absent and the span is skipped. For example, a start of 12 and
        // a term 6 characters long give an end of 18, which is exclusive, so the span covers
        // characters 12 to 17.
        string.indexOf(USER_AGREEMENT).let { startIndex ->
            if (startIndex > -1) {
                // The two links pass the same title, bar and lang extras and differ only in the
                // type query value: 1 for the agreement and 2 for the policy.
                spannableString.setSpan(PrivacyPolicyClickableSpan(this) {
                    it.context?.startActivity(
                        Intent(it.context, WebViewActivity::class.java)
                            .putExtra(
                                "URL", "https://www.app.example/api/Content/getindex?type=1")
                            .putExtra(
                                "title", getString(R.string.app_name))
                            .putExtra("is_show_bar", true)
                            .putExtra("lang", false)
                    )
                }, startIndex, startIndex + USER_AGREEMENT.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // This follows the same steps as the agreement link. If the two terms share characters in
        // the text, both spans are attached over that stretch.
        string.indexOf(PRIVACY_POLICY).let { startIndex ->
            if (startIndex > -1) {
                spannableString.setSpan(PrivacyPolicyClickableSpan(this) {
                    it.context?.startActivity(
                        Intent(it.context, WebViewActivity::class.java)
                            .putExtra(
                                "URL", "https://www.app.example/api/Content/getindex?type=2")
                            .putExtra(
                                "title", getString(R.string.app_name))
                            .putExtra("is_show_bar", true)
                            .putExtra("lang", false)
                    )
                }, startIndex, startIndex + PRIVACY_POLICY.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.textContext.apply {
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance() //响应点击事件
        }
        // Abandon leaves the app; agree is stored, so the gate lets the user in from now on.
        binding.abandon.setOnClickListenerEx { (it.context as? Activity)?.finishAffinity() }
        // Only this screen closes, and earlier activities in the task stay. The stored flag is
        // written before finish, so it is already set when anything below resumes.
        binding.agree.setOnClickListenerEx {
            SettingMgr.getInstance().setValue(CommonSettingFiled.IS_AGREE_COMPLIANCE, true)
            finish()
        }
    }
}
