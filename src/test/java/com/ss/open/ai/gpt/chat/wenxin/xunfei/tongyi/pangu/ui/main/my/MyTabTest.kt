/*
 * Hosts MyFragment alone in a bare AppCompatActivity, then follows each intent the tab starts into
 * a real screen through start(nextStarted(...)). A login or logout shows in the tab's nickname
 * only after the host is paused and resumed, so each nickname check comes after that. The second
 * test registers through logIn, removes the account on the cancellation screen, and confirms the
 * removal with a login the server refuses.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.*
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The My tab, login, settings and cancellation, as a user taps through them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = pointTheAppAtTheStandIn()

    @Test
    fun myTabLogsInThroughLoginAndOutThroughSettings() {
        // A bare host, so the My tab is tested without MainActivity.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val fragment = MyFragment()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val my = fragment.dataBinding
        // Logged out, the nickname field shows the register/login prompt.
        assertEquals(app.getString(R.string.register_login), my.nickName.text.toString())
        // the banner: three pages, its indicator laid over them
        assertEquals(3, my.banner.viewPager2.adapter!!.itemCount)
        // The banner's indicator view sits inside the banner itself.
        assertEquals(my.banner, my.banner.mIndicator!!.indicatorView.parent)

        my.llUserInfo.performClick()
        val login = start<LoginActivity>(nextStarted(host.get()))
        val form = binding<ActivityLoginBinding>(login)
        form.loginOrRegister.performClick()
        // An empty account is refused with a toast before any request is made. An empty password
        // is refused the same way next.
        assertEquals(app.getString(R.string.phone_email), ShadowToast.getTextOfLatestToast())
        val account = newAccount()
        form.account.setText(account)
        form.loginOrRegister.performClick()
        assertEquals(app.getString(R.string.psw_not_empty), ShadowToast.getTextOfLatestToast())
        form.password.setText("secret")
        form.loginOrRegister.performClick()
        // A successful login finishes the login screen.
        waitFor("login finishes") { login.isFinishing }
        // Cycles the host so the tab shows the new login state.
        host.pause().resume()
        assertEquals(account, my.nickName.text.toString())

        my.rlSetting.performClick()
        val setting = start<SettingActivity>(nextStarted(host.get()))
        val rows = binding<ActivitySettingBinding>(setting)
        rows.rlAboutMy.performClick()
        assertEquals(AboutActivity::class.java.name, nextStarted(setting).component!!.className)
        assertEquals(View.VISIBLE, rows.loginOut.visibility)
        rows.loginOut.performClick()
        // Logout takes effect only after confirming in the dialog. It then finishes the settings
        // screen and removes the stored refresh token.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.sureExit).performClick()
        assertTrue(setting.isFinishing)
        assertFalse(UserPreference.isLogin())
        assertEquals(null, UserPreference.mmkv.decodeString("user_refresh_token", null))
        host.pause().resume()
        assertEquals(app.getString(R.string.register_login), my.nickName.text.toString())
    }

    @Test
    fun cancellationNeedsTheTickAndAPasswordAndRemovesTheAccount() {
        val account = logIn()
        val screen = start<CancellationActivity>()
        val form = binding<ActivityCancellationBinding>(screen)
        // Without the read-and-agree tick, the button only shows a toast.
        form.btnCancellation.performClick()
        assertEquals(app.getString(R.string.im_sure_read_message_hint), ShadowToast.getTextOfLatestToast())
        form.frameSureRead.performClick()
        form.btnCancellation.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Cancelling needs the account's password, typed into the confirm dialog.
        dialog.findViewById<TextView>(R.id.editPassword).text = "secret"
        dialog.findViewById<View>(R.id.sureExit).performClick()
        // peekNextStartedActivity waits without consuming, so nextStarted below still gets the
        // intent.
        waitFor("back to main") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MainActivity",
            nextStarted(screen).component!!.className)
        assertFalse(UserPreference.isLogin())
        // the account is gone from the server
        assertEquals("no such account", (loginResult { it.login(account, "secret") } as State.Error).message)
    }
}
