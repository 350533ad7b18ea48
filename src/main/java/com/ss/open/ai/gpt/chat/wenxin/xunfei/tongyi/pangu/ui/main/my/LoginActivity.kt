/*
 * Shows the login or register screen and reacts to UserViewModel's login result. The button click
 * goes to LoginClickHandler, which gets this activity and the binding. Each state shows a short
 * toast. On Success, the stored nick name is reported to the analytics SDK as the signed-in
 * profile and the screen closes. On Error, the screen stays open and the error message is appended
 * to the toast.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.widget.Toast
import androidx.activity.viewModels

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityLoginBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.UserViewModel

import com.umeng.analytics.MobclickAgent

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appViewScreen

class LoginActivity : BaseActivity() {
    private val userViewModel: UserViewModel by viewModels()
    override fun getTitleResId()=R.string.register_login
    override fun supportToolbar()=false

    override fun getContentViewId() = R.layout.activity_login

    override fun bindDataToView() {

        (dataBinding as ActivityLoginBinding?)?.apply {
            // The click logic lives in LoginClickHandler, not in this activity; it receives the
            // activity and this binding.
            loginOrRegister.setOnClickListener(LoginClickHandler(this@LoginActivity, dataBinding = this))
        }
        userViewModel.loginLiveData.observe(this, EventObserver { state ->
            when (state) {
                is State.Loading -> {
                    Toast.makeText(this, "登录中", Toast.LENGTH_SHORT).show()
                }
                is State.Success -> {
                    // The nick name is read from UserPreference's MMKV store only when Success
                    // arrives, with null as the default. If the key is absent, the sign-in is
                    // reported with a null name.
                    MobclickAgent.onProfileSignIn(UserPreference.mmkv.decodeString("nick_name", null))
                    finish()
                    Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
                }
                is State.Error -> {
                    Toast.makeText(this, "登录失败${state.message}", Toast.LENGTH_SHORT).show()
                }
            }
        })
        appViewScreen("app/me/login")
    }
}
