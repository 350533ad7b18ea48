package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.view.View
import androidx.lifecycle.ViewModelProvider

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.toast.ToastUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityLoginBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.UserViewModel

/**
 * The login button: registers the account and password (the view model logs in after registering,
 * or at once when the account exists); an empty field is refused with a toast.
 */
class LoginClickHandler(
    private val activity: LoginActivity,
    private val dataBinding: ActivityLoginBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val account = dataBinding.account.text.toString()
        val password = dataBinding.password.text.toString()
        if (account.isEmpty()) {
            ToastUtil.showToast(activity.getString(R.string.phone_email))
            return
        }
        if (password.isEmpty()) {
            ToastUtil.showToast(activity.getString(R.string.psw_not_empty))
            return
        }
        // The same instance as the activity's `by viewModels()`, whose live data it observes.
        ViewModelProvider(activity)[UserViewModel::class.java].register(account, password)
    }
}
