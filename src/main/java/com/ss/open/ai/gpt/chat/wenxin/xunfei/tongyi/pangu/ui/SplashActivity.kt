package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MainActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.app_start_pos
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    lateinit var job:Job
    override fun getContentViewId(): Int {
        return R.layout.activity_splash
    }
    private val ONE_SECOND =1000L

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun supportToolbar() =false

    override fun bindDataToView() {
        if (app_start_pos.isEmpty()) {
            app_start_pos = "mainicon"
        }
        // wait two seconds, then open the main screen
        job=lifecycleScope.launch {
            (2 downTo 1).forEach {
                delay(ONE_SECOND)
            }
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the splash early skips the wait; the timer is cancelled first so it cannot open
        // the main screen a second time. Once the timer has opened it, there is nothing left to do.
        if (!job.isActive) return
        job.cancel()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
