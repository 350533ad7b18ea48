/*
 * Builds the about screen: a toolbar titled with the about string, a version label, and two links
 * that open the same site page in the web view activity with the app name as the title.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityAboutBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview.WebViewActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

class AboutActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_about
    }

    override fun getTitleResId(): Int {
        return R.string.about_my
    }

    override fun supportToolbar(): Boolean {
        return true
    }

    override fun bindDataToView() {
        // If the binding is null, no text is set and neither link gets a click handler.
        val mBinding = dataBinding as ActivityAboutBinding?
        if (mBinding != null) {
            // The version text is a literal here, so it changes only when this line is edited.
            mBinding.versionName.text = "V0.0.5-420-g8a9eda0e"
            mBinding.textWebSite.setOnClickListenerEx({
                WebViewActivity.start(this, "http://www.assistant-site.example/", getString(R.string.app_name), false)
            })

            // Both handlers pass identical arguments, so changing the target page means editing
            // both.
            mBinding.officialWebsite.setOnClickListenerEx({
                WebViewActivity.start(this, "http://www.assistant-site.example/", getString(R.string.app_name), false)
            })
        }
    }
}
