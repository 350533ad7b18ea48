/*
 * A settings screen in which each row opens its own page: a web page for the privacy policy, and
 * one activity each for about, account cancellation and complaints. The log-out row, its divider
 * and the account cancellation row are shown according to UserPreference.isLogin(), which is read
 * once while binding.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.content.Intent
import androidx.core.view.isVisible

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivitySettingBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview.WebViewActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

/** Settings: privacy policy, about, account cancellation, complaints and reports, log out. */
class SettingActivity : BaseActivity() {

    override fun getContentViewId() = R.layout.activity_setting

    override fun getTitleResId() = R.string.setting

    override fun supportToolbar() = true

    /**
     * With a null dataBinding the whole block is skipped and no row gets a click listener.
     */
    override fun bindDataToView() {
        (dataBinding as ActivitySettingBinding?)?.apply {
            rlPrivacyAgreement.setOnClickListenerEx {
                // The policy opens in WebViewActivity with the privacy_agreement string as its
                // title.
                WebViewActivity.start(this@SettingActivity, "https://www.app.example/api/Content/getindex?type=2", getString(R.string.privacy_agreement), false)
            }
            rlAboutMy.setOnClickListenerEx {
                startActivity(Intent(this@SettingActivity, AboutActivity::class.java))
            }
            rlAccountCancellation.setOnClickListenerEx {
                startActivity(Intent(this@SettingActivity, CancellationActivity::class.java))
            }
            rlComplaintsAndReports.setOnClickListenerEx {
                startActivity(Intent(this@SettingActivity, ComplaintsReportsActivity::class.java))
            }
            // Logging out (and cancelling the account) only makes sense for a logged-in user.
            loginOut.isVisible = UserPreference.isLogin()
            // The divider follows the visibility of the log-out row.
            line2.isVisible = UserPreference.isLogin()
            // Login is read at bind time only, so logging in or out while this screen is shown
            // changes these rows only when binding runs again.
            rlAccountCancellation.isVisible = UserPreference.isLogin()
            loginOut.setOnClickListenerEx {
                LoginOutDialog(this@SettingActivity).show()
            }
        }
    }
}
