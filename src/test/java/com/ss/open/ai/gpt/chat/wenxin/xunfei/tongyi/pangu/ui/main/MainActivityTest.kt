/*
 * Drives MainActivity with compliance already agreed in setUp. It checks that the bottom
 * navigation and the view pager follow each other in both directions. It also checks that a copy
 * made before the window gains focus lands in the AI tab's send box. Finally, it checks that the
 * Keyboard tab moves from its Enable step to a done state, with a reminder notification posted on
 * pause and removed on resume or once setup is done. Input method state is set through the shadow
 * InputMethodManager and the secure settings.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.CommonSettingFiled
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.SettingMgr
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ActivityMainBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.FragmentKeyboardBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.FcitxInputMethodService
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseFragment
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.ai.AiFragment
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.pointTheAppAtTheStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/** The main screen's tabs and the Keyboard tab's setup steps. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = takeDownScreens()

    @Before
    fun setUp() {
        pointTheAppAtTheStandIn()
        // Storing agreement first keeps the main screen from starting the compliance screen over
        // itself.
        SettingMgr.getInstance().setValue(CommonSettingFiled.IS_AGREE_COMPLIANCE, true)
    }

    /**
     * Moves the main looper 20 ms forward so posted fragment and pager work has run before a
     * check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun MainActivity.binding() = dataBinding as ActivityMainBinding

    /**
     * The shown page is the one BaseFragment that is resumed; single fails if any other fragment
     * is resumed at the same time.
     */
    private fun MainActivity.shownFragment() = supportFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().single { it.isResumed }

    @Test
    fun tabsAndPagerStayInStep() {
        val main = setUpScreen<MainActivity>().get()
        idle()
        val binding = main.binding()
        assertEquals(R.id.ai_fragment, binding.bottomNavigationView.selectedItemId)
        assertTrue(main.shownFragment() is AiFragment)

        binding.bottomNavigationView.findViewById<View>(R.id.keyboard_fragment)!!.performClick()
        idle()
        // Pager indexes follow the tabs: 0 is AI, 1 is Keyboard and 2 is My.
        assertEquals(1, binding.viewPager.currentItem)
        assertTrue(main.shownFragment() is KeyboardFragment)
        binding.bottomNavigationView.findViewById<View>(R.id.my_fragment)!!.performClick()
        idle()
        assertEquals(2, binding.viewPager.currentItem)
        assertTrue(main.shownFragment() is MyFragment)

        // A page reached by the pager itself moves the bar along.
        binding.viewPager.currentItem = 0
        idle()
        assertEquals(R.id.ai_fragment, binding.bottomNavigationView.selectedItemId)
    }

    @Test
    fun aFreshCopyGoesIntoTheAiBoxWhenTheWindowGainsFocus() {
        val main = setUpScreen<MainActivity>().get()
        idle()
        val box = (main.shownFragment() as AiFragment).dataBinding.sendView
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("notes", "copied words"))
        // Gaining focus starts the clipboard sync, and the box is filled later through the main
        // looper, so the loop idles until it matches or ten seconds pass.
        main.onWindowFocusChanged(true)
        val deadline = System.currentTimeMillis() + 10_000
        while (box.getEditText() != "copied words" && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(10)
        }
        assertEquals("copied words", box.getEditText())
    }

    @Test
    fun keyboardTabWalksThroughTheSetup() {
        val controller = setUpScreen<MainActivity>()
        val main = controller.get()
        main.binding().viewPager.currentItem = 1
        idle()
        val keyboard = (main.shownFragment() as KeyboardFragment).dataBinding as FragmentKeyboardBinding
        // Not enabled: the Enable step, whose button opens the system's input method settings.
        assertEquals(View.VISIBLE, keyboard.hintText.visibility)
        keyboard.rlActionButton.performClick()
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Leaving with the setup unfinished posts the reminder, which opens the app.
        controller.pause()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The reminder is looked up by id 233, and the same id is checked after resume and at the
        // end to show it was removed.
        val reminder = notifications.getNotification(233)
        assertNotNull(reminder)
        // The content intent is read back from the shadow PendingIntent and must target
        // MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntent.component!!.className)
        controller.resume()
        idle()
        assertNull(notifications.getNotification(233))

        // Enabled and selected in the system: each focus change moves the tab on, to the done state.
        val ime = InputMethodInfo(app.packageName, FcitxInputMethodService::class.java.name, "AI keyboard", null)
        shadowOf(app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).setEnabledInputMethodInfoList(listOf(ime))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ime.id)
        // Looper time after each focus change lets that step's update run before the next change.
        repeat(2) {
            main.onWindowFocusChanged(true)
            idle()
        }
        assertEquals(View.GONE, keyboard.hintText.visibility)
        assertEquals(View.GONE, keyboard.rlActionButton.visibility)
        // Pausing once setup is done posts no reminder.
        controller.pause()
        assertNull(notifications.getNotification(233))
    }
}
