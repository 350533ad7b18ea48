/*
 * Confirmation dialog for logging out, bound to the SettingActivity that opened it. The back
 * button only dismisses it. Confirming clears login state in UserPreference and StoreUtil, signs
 * the profile off in analytics, and finishes the settings screen.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.widget.TextView

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.dialog.BaseDialog

import com.umeng.analytics.MobclickAgent

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

/**
 * Confirm logs out and closes the settings screen it was opened from.
 */
class LoginOutDialog(private val activity: SettingActivity): BaseDialog(activity) {

    override fun getLayoutId()= R.layout.dialog_login_out

    override fun initView() {
        findViewById<TextView>(R.id.back).setOnClickListenerEx {
            dismiss()
        }
        findViewById<TextView>(R.id.sureExit).setOnClickListenerEx {
            UserPreference.onLogout()
            StoreUtil.onLogout()
            MobclickAgent.onProfileSignOff()
            // This finishes the owning settings activity, not just the dialog.
            activity.finish()
        }
    }
}
