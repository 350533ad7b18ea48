/*
 * Inflates layouts with the app theme and wraps them in their generated binding classes. The first
 * test checks that each binding finds its views by id, stores itself on the root under the data
 * binding tag id, and has no pending bindings once they are executed. The second test goes through
 * DataBindingUtil, which picks the binding class from the layout tag on the root view and rejects
 * a tag that names no known layout.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Each access builds a new inflater over the application wrapped in Theme_FcitxAppTheme, so
     * the layouts resolve against the app's theme.
     */
    private val inflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_FcitxAppTheme))

    @Test
    fun bindingsFindTheirViewsByIdAndTag() {
        val login = ActivityLoginBindingImpl(inflater.inflate(R.layout.activity_login, null))
        assertEquals(listOf(R.id.account, R.id.password, R.id.loginOrRegister),
            listOf(login.account.id, login.password.id, login.loginOrRegister.id))
        // The root holds the binding under the data binding library's own tag id, which is where
        // DataBindingUtil looks it up from a view.
        assertSame(login, login.root.getTag(androidx.databinding.library.R.id.dataBinding))
        assertTrue(login.hasPendingBindings())
        login.executePendingBindings()
        assertFalse(login.hasPendingBindings())

        val setting = ActivitySettingBindingImpl(inflater.inflate(R.layout.activity_setting, null))
        assertEquals(listOf(R.id.line2, R.id.rlAboutMy, R.id.rlAccountCancellation, R.id.rlComplaintsAndReports, R.id.rlPrivacyAgreement),
            listOf(setting.line2.id, setting.rlAboutMy.id, setting.rlAccountCancellation.id,
                setting.rlComplaintsAndReports.id, setting.rlPrivacyAgreement.id))
        // BaseActivity sets the screen's title on this toolbar
        assertTrue(setting.root.findViewById<View>(R.id.toolbar) is Toolbar)

        // found by its binding_1 tag, which is cleared once it is bound
        val web = ActivityWebviewBindingImpl(inflater.inflate(R.layout.activity_webview, null))
        assertEquals(R.id.webViewAppbar, web.webViewAppbar.id)
        // Binding clears the tags it used to find views, so both the app bar and the root end up
        // with a null tag.
        assertNull(web.webViewAppbar.tag)
        assertNull(web.root.tag)
    }

    @Test
    fun dataBindingUtilPicksTheBindingByLayoutAndTag() {
        val login: ActivityLoginBinding = DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false)
        assertTrue(login is ActivityLoginBindingImpl)
        assertEquals(R.id.account, login.account.id)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(R.layout.dialog_login_out, null)) is DialogLoginOutBindingImpl)

        // With the root's tag replaced by a layout name that no binding knows, bind throws
        // IllegalArgumentException instead of returning a binding.
        val stray = inflater.inflate(R.layout.dialog_login_out, null).apply { tag = "layout/no_such_layout_0" }
        assertThrows(IllegalArgumentException::class.java) { DataBindingUtil.bind<ViewDataBinding>(stray) }
    }
}
