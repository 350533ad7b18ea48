/*
 * Runs one step of a keyboard setup flow. A single action button runs the current SetupPage's
 * action, and syncUI rereads SetupPage completion to choose the icon, the hint and the button's
 * visibility. syncUI runs at start, whenever the activity-wide keyboardSetup value changes, and on
 * every resume. While any setup page is unfinished, pausing posts a high-priority notification
 * that reopens MainActivity, and resuming removes it. That notification uses the channel created
 * in onInitData.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.FragmentKeyboardBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseFragment
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.setup.SetupPage
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.setup.SetupViewModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.app_start_pos
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.appViewScreen
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.getAppContext
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.getNotificationManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.lastViewUrl
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx
import com.umeng.analytics.MobclickAgent

class KeyboardFragment : BaseFragment<FragmentKeyboardBinding>() {
    override fun getContentViewId(): Int = R.layout.fragment_keyboard
    private val viewModel: SetupViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Holds the current step, which starts at Enable and is changed only by syncUI.
     */
    private var page = SetupPage.Enable

    override fun onInitData() {
        // Each click is sent to analytics with the referring view and start position before
        // anything else. If the fragment is detached, context is null and the action is skipped,
        // but the event has already been sent.
        dataBinding.rlActionButton?.setOnClickListenerEx {
            val map = HashMap<String, Any?>()
            map["url"] = "/me/keyborad/enable"
            map["referrer"] = lastViewUrl
            map["app_start_pos"] = app_start_pos
            MobclickAgent.onEventObject(getAppContext(), "Common_Click", map)
            Log.d("UmCustomEvent", "commonClick:$map")
            page.getButtonAction(context ?: return@setOnClickListenerEx)
        }
        syncUI()
        // The observer is bound to the fragment view's lifecycle, so a view made again observes once.
        mainViewModel.keyboardSetup.observe(viewLifecycleOwner) { syncUI() }
        // Notification channels exist only from API 26. The "setup" id must match the one given to
        // the builder in onPause, and creating a channel again with the same id does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager().createNotificationChannel(
                NotificationChannel("setup", getText(R.string.setup_channel), NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    override fun onPause() {
        // Every page is checked, not just the current one, so the reminder is posted on each pause
        // until all steps are done.
        val showKeyboardPage = SetupPage.values.any { !it.isDone }
        if (showKeyboardPage) {
            val notification = NotificationCompat.Builder(requireContext(), "setup")
                .setSmallIcon(R.drawable.ic_baseline_keyboard_24)
                .setContentTitle(getText(R.string.app_name))
                .setContentText(getText(R.string.setup_keyboard))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(PendingIntent.getActivity(requireContext(), 0, Intent(requireContext(), MainActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build()
            // The fixed id 233 lets onResume cancel this same notification, and a repeated pause
            // replaces it instead of adding another.
            getNotificationManager().notify(233, notification)
        }
        super.onPause()
    }

    override fun onResume() {
        getNotificationManager().cancel(233)
        super.onResume()
        syncUI()
        appViewScreen("app/keyboard")
    }

    private fun syncUI() {
        // Off the last page, a page that reports done moves to Select, and an unfinished one falls
        // back to Enable. The views were set by this branch using the old value, so the new page
        // only shapes them on the next syncUI call.
        if (page != SetupPage.values.last()) {
            dataBinding.appIcon?.setImageResource(R.drawable.img_android_a)
            dataBinding.hintText?.isVisible = true
            page = if (page.isDone) SetupPage.Select else SetupPage.Enable
        } else {
            dataBinding.hintText?.isVisible = false
            // On the last page, completion swaps the icon and hides the action button. Otherwise
            // the button is shown again, because an earlier pass may have hidden it.
            if (page.isDone) {
                dataBinding.appIcon?.setImageResource(R.drawable.img_android_b)
                dataBinding.rlActionButton?.isVisible = false
            } else {
                dataBinding.rlActionButton?.isVisible = true
            }
        }
    }
}
