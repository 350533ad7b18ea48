/*
 * Taps through the language, about, web page, feedback, complaints and VIP screens, each started
 * directly with start and read through binding. Before each test, pointTheAppAtTheStandIn clears
 * the cache and points the app at the local server. The main looper is idled where a result is
 * posted back to it, and waitFor is used where the result comes from the server. Results are
 * checked in what the user sees (strings, toasts, shown views), in the intents a screen starts,
 * and in what the server recorded through server.feedback().
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import com.blankj.utilcode.util.LanguageUtils
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.CommonSettingFiled
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.SettingMgr
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.*
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview.WebViewActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Language, about, feedback, complaints and the VIP page, as a user taps through them, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyScreensTest {
    /**
     * Read on each use, so it is always the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = pointTheAppAtTheStandIn()

    @Test
    fun aLanguageIsStoredAndAppliedAndAboutLinksToTheWebsite() {
        // The app's own strings follow the language picked.
        binding<ActivityChangeLanguageBinding>(start<ChangeLanguageActivity>()).spanish.performClick()
        // Idles so the language change posted to the main thread takes effect before the string is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Iniciar sesión", app.getString(R.string.login))

        // A second language screen: picking English stores "en_us" and finishes the screen.
        val languages = start<ChangeLanguageActivity>()
        binding<ActivityChangeLanguageBinding>(languages).english.performClick()
        assertEquals("en_us", SettingMgr.getInstance().getStringValue(CommonSettingFiled.LOCALE_LANGUAGE))
        assertTrue(languages.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, both the applied language and the resources' configuration report "en".
        assertEquals("en", LanguageUtils.getAppliedLanguage().language)
        assertEquals("en", app.resources.configuration.locales[0].language)
        assertEquals("Log in", app.getString(R.string.login))

        val about = start<AboutActivity>()
        val page = binding<ActivityAboutBinding>(about)
        // The version name is shown prefixed with "V".
        assertTrue(page.versionName.text.startsWith("V"))
        page.textWebSite.performClick()
        val web = nextStarted(about)
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The link opens WebViewActivity with the page address in its "URL" extra.
        assertTrue(web.getStringExtra("URL")!!.startsWith("http"))
    }

    @Test
    fun aPagesFileInputOpensTheChooserAndGetsTheFile() {
        // Starts the web screen with the same "URL" extra the About link sets.
        val web = start<WebViewActivity>(Intent(app, WebViewActivity::class.java).putExtra("URL", "https://www.app.example/"))
        val page = web.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        var chosen: Array<Uri>? = null
        // Parameters built by hand, because the test calls onShowFileChooser directly with no
        // WebView (null).
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // A return of true means the page has taken charge of the callback.
        assertTrue(page.webChromeClient.onShowFileChooser(null, ValueCallback<Array<Uri>> { chosen = it }, params))
        val chooser = shadowOf(web).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.action)
        // Returns a picked file to the screen. The fragment hands its data URI to the callback as
        // a one-element array.
        shadowOf(web).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://files/1")))
        assertEquals(listOf(Uri.parse("content://files/1")), chosen?.toList())
    }

    @Test
    fun feedbackAndComplaintsReachTheServer() {
        logIn()
        val feedback = start<FeedBackActivity>()
        binding<ActivityFeedbackBinding>(feedback).apply {
            etFeedBack.setText("more models please")
            etEmail.setText("me@mail.example")
            submitFeedBack.performClick()
        }
        // The screen finishes once the server has answered the submission.
        waitFor("feedback sent") { feedback.isFinishing }
        assertEquals("more models please", server.feedback().last().content)
        // The toast shows the server's reply message.
        assertEquals("thank you for your feedback", ShadowToast.getTextOfLatestToast())

        val complaints = start<ComplaintsReportsActivity>()
        val form = binding<ActivityComplaintsReportsBinding>(complaints)
        form.tvModelSelect.performClick()
        // The latest dialog is the model picker that the field opened. Its binding is cast to
        // reach the list.
        val models = (ShadowDialog.getLatestDialog() as ReportModelSelectDialog).binding as DialogAiModelSelectBinding
        waitFor("models listed") { (models.modelsRv.adapter?.itemCount ?: 0) > 0 }
        // The dialog's list is measured and laid out by hand. Without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        models.modelsRv.measure(0, 0)
        models.modelsRv.layout(0, 0, 1000, 2000)
        // Position 1 is Writer in the server's model order.
        models.modelsRv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Writer", form.tvModelSelect.text.toString())
        form.report2.performClick()
        form.report5.performClick()
        form.etProblemDesc.setText("it was rude")
        form.submitFeedBack.performClick()
        waitFor("complaint sent") { complaints.isFinishing }
        // The complaint reaches the server as "#model#reason#reason#description", here "#Writer#",
        // then the two tapped reasons' labels, then "#it was rude".
        assertEquals("#Writer#${form.report2.text}#${form.report5.text}#it was rude", server.feedback().last().content)
    }

    @Test
    fun vipPageShowsTheServersPricesAndMarksThePlanTapped() {
        val page = binding<ActivityOpenVipBinding>(start<OpenVipActivity>())
        // Waits for the yearly SVIP price of 268, then checks the other three prices from the same
        // plan list: 18, 128, 38.
        waitFor("prices") { page.textYearSVipPrice.text.toString() == "268" }
        assertEquals(listOf("18", "128", "38"),
            listOf(page.textMonthVipPrice, page.textYearVipPrice, page.textMonthSVipPrice).map { it.text.toString() })
        page.imageMonthVip.performClick()
        // Tapping the monthly VIP plan marks it and leaves the yearly one unmarked.
        assertEquals(listOf(true, false), listOf(page.imageMonthVipSelected.isShown, page.imageYearVipSelected.isShown))
        page.textSvip.performClick()
        // Switching to SVIP shows its panel, hides the VIP one, and marks the yearly SVIP plan.
        assertTrue(page.clSVip.isShown)
        assertFalse(page.clVip.isShown)
        assertEquals(listOf(false, true), listOf(page.imageMonthSVipSelected.isShown, page.imageYearSVipSelected.isShown))
    }
}
