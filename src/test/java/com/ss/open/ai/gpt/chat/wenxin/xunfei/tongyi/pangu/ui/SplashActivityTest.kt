/*
 * Launches the app through SplashActivity and follows the screens it starts. On a fresh install,
 * the main screen opens together with the compliance screen, and the user agreement link in the
 * compliance text opens a web page. Agreeing finishes the gate and stores IS_AGREE_COMPLIANCE, and
 * a second launch starts only the main screen. Screens are created with setUpScreen and removed
 * after each test with takeDownScreens, and started activities are read off the application
 * shadow's queue.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.CommonSettingFiled
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.SettingMgr
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityComplianceBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview.WebViewActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.ComplianceActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MainActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.pointTheAppAtTheStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.setUpScreen
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.takeDownScreens
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launch: splash, the compliance gate until the user agrees, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = takeDownScreens()

    @Before
    fun setUp() {
        pointTheAppAtTheStandIn()
    }

    /** Launches the app from the launcher and returns the screens it started, by class. */
    private fun launch(): List<String> {
        val splash = setUpScreen<SplashActivity>()
        // Two seconds of main-looper time let the splash timer run out and start the next screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        splash.pause() // the splash the timer finished is paused as it goes
        return started()
    }

    /**
     * Drains the queue of started activities: nextStartedActivity returns null when none is left,
     * which ends the sequence, so each call returns only the starts made since the previous call.
     */
    private fun started() = generateSequence { app.nextStartedActivity }.map { it.component!!.className }.toList()

    @Test
    fun theGateStaysUntilTheUserAgrees() {
        // A fresh install: the main screen comes up with the compliance screen over it.
        val first = launch()
        // Compared as sets, so the order of the two starts does not matter.
        assertTrue(first.toString(), first.toSet() == setOf(MainActivity::class.java.name, ComplianceActivity::class.java.name))
        setUpScreen<MainActivity>()
        // A main screen brought up without agreement starts the compliance screen again.
        assertTrue(started().contains(ComplianceActivity::class.java.name))

        val compliance = setUpScreen<ComplianceActivity>().get()
        val binding = compliance.dataBinding as ActivityComplianceBinding
        val text = binding.textContext.text as Spanned
        val agreement = compliance.getString(R.string.user_agreement)
        // The agreement text's position in the spanned text locates the one ClickableSpan over it;
        // single fails if no span or several spans cover it.
        val start = text.toString().indexOf(agreement)
        text.getSpans(start, start + agreement.length, ClickableSpan::class.java).single().onClick(binding.textContext)
        val web: Intent = app.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.app.example/api/Content/getindex?type=1", web.getStringExtra("URL"))

        binding.agree.performClick()
        assertTrue(compliance.isFinishing)
        setUpScreen<MainActivity>()
        // After agreeing, the main screen starts nothing, so the gate does not come back.
        assertEquals(emptyList<String>(), started())

        // The next launch goes straight to the main screen.
        assertEquals(listOf(MainActivity::class.java.name), launch())
        assertTrue(SettingMgr.getInstance().getBooleanValue(CommonSettingFiled.IS_AGREE_COMPLIANCE))
    }
}
