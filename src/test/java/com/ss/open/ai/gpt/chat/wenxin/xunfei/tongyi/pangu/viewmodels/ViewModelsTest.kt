/*
 * Calls the view models directly, without screens, and reads what they post through their
 * LiveData. result observes through EventObserver, runs the call, idles the main looper until a
 * state other than Loading arrives or ten seconds pass, then removes its observer. logIn registers
 * a fresh account, which also stores the login in UserPreference. The chat test picks a model
 * through the cache, as the dialogs do, and then streams a reply over the websocket.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.AiTools
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.Content
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.UserRepository
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The view models against the backend stand-in, as the screens call them. */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    companion object {
        // One stand-in for every test class: the app keeps some clients (and their URL) for the JVM.
        val server get() = com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.server
        /**
         * Gives names user1, user2 and so on, apart from newAccount's my1, my2, so the tests'
         * accounts on the shared server never collide.
         */
        var accounts = 0
    }

    @Before
    fun setUp() = com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.pointTheAppAtTheStandIn()

    /** The states a LiveData delivers through EventObserver, up to the first that is not Loading. */
    private fun <T> result(liveData: LiveData<out Event<State<T>>>, call: () -> Unit): State<T> {
        val states = ArrayList<State<T>>()
        val observer = EventObserver<State<T>> { states.add(it) }
        (liveData as LiveData<Event<State<T>>>).observeForever(observer)
        call()
        val deadline = System.currentTimeMillis() + 10_000
        // Runs until the first non-Loading state arrives or the deadline passes.
        while (states.none { it !is State.Loading } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        liveData.removeObserver(observer)
        // Returns that first non-Loading state even if more arrived. If none arrived, first throws
        // NoSuchElementException.
        return states.first { it !is State.Loading }
    }

    private fun logIn(): Pair<UserViewModel, String> {
        val user = UserViewModel()
        val account = "user${++accounts}"
        val state = result(user.loginLiveData) { user.register(account, "secret") }
        assertTrue(state.toString(), state is State.Success)
        return user to account
    }

    @Test
    fun registerLogsInAndAWrongPasswordIsRefused() {
        val (user, account) = logIn()
        // Registering stores the user name and leaves the user logged in.
        assertEquals(account, UserPreference.mmkv.decodeString("username", null))
        assertTrue(UserPreference.isLogin())
        // Registering an existing account logs it in: with the wrong password that fails.
        val wrong = result(user.loginLiveData) { user.register(account, "guess") }
        assertEquals("wrong password", (wrong as State.Error).message)
    }

    @Test
    fun cancellationRemovesTheAccountAndNeedsAToken() {
        val (user, account) = logIn()
        // A successful cancellation also logs the user out locally.
        assertTrue(result(user.cancellationLiveData) { user.cancellation() } is State.Success)
        assertTrue(!UserPreference.isLogin())
        // The token is gone, so a second cancellation is refused; the account is gone too.
        val refused = result(user.cancellationLiveData) { user.cancellation() }
        assertEquals("please log in", (refused as State.Error).message)
        val login = result(user.loginLiveData) { user.login(account, "secret") }
        assertEquals("no such account", (login as State.Error).message)
    }

    @Test
    fun tokenRefreshStoresANewPair() {
        logIn()
        val token = UserPreference.mmkv.decodeString("user_access_token", null)
        val refreshToken = UserPreference.mmkv.decodeString("user_refresh_token", null)
        // join blocks until the refresh thread ends, so both tokens have been replaced before they
        // are read.
        UserRepository.getInstance().threadRefreshToken().join()
        assertNotEquals(token, UserPreference.mmkv.decodeString("user_access_token", null))
        assertNotEquals(refreshToken, UserPreference.mmkv.decodeString("user_refresh_token", null))
    }

    @Test
    fun feedbackIsStoredAndEmptyFeedbackRefused() {
        val feedback = FeedBackViewModel()
        val sent = result(feedback.feedbackLiveData) { feedback.feedBack("the keyboard is slow", "me@mail") }
        assertEquals("thank you for your feedback", ((sent as State.Success).data as BaseResponseBody<*>).msg)
        assertEquals("the keyboard is slow", server.feedback().last().content)
        assertTrue(result(feedback.feedbackLiveData) { feedback.feedBack("", "") } is State.Error)
    }

    @Test
    fun vipPlansAndBenefits() {
        val vip = VipViewModel()
        val plans = result(vip.vipShopLiveData) { vip.getVipShopList("1") }
        // The prices come back in the order the VIP page shows them: month VIP, year VIP, month
        // SVIP, year SVIP.
        assertEquals(listOf("18", "128", "38", "268"), (plans as State.Success).data.data.data.map { it.price })
        val benefits = result(vip.vipDescriptionLiveData) { vip.vipDescription() }
        assertTrue((benefits as State.Success).data.data.mainImg.endsWith("/static/vip_benefits.png"))
    }

    @Test
    fun modelListLeavesOutRetiredModelsAndFailsOffline() {
        val chatAi = ChatAiViewModel()
        val models = result(chatAi.chatModelLiveData) { chatAi.getPlatFormList(false) }
        assertEquals(listOf("General", "Writer", "Expert", "Master", "清华智谱清言", "Painter"), (models as State.Success).data.map { it.name })
        // Without Wi-Fi or cellular the request never leaves the device.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Empty capabilities leave the active network with no transport, so the call fails with
        // code -10 without reaching the server.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        assertEquals(-10, (result(chatAi.chatModelLiveData) { chatAi.getPlatFormList(false) } as State.Error).code)
    }

    @Test
    fun aiToolsCarryTheirPrompts() {
        val tools = AiToolsViewModel()
        val list = result(tools.toolsLiveData) { tools.getAiTools("com.example.notes") }
        // Each tool carries its prompt text, checked here on the first one.
        val first = ((list as State.Success).data as List<*>).first() as AiTools.AiToolsResp
        assertEquals("请把下面的文字翻译成英文：要翻译的原文", first.promptText)
    }

    /** Chooses the model the chat uses, as the model dialogs do. */
    private fun choose(name: String) {
        // Fetches the list, caches the named model, then runs the main looper until a read of the
        // cache on the IO dispatcher returns that model, since storing completes later. first
        // throws if the name is not in the list, and this loop has no deadline.
        val chatAi = ChatAiViewModel()
        val model = (result(chatAi.chatModelLiveData) { chatAi.getPlatFormList(false) } as State.Success).data.first { it.name == name }
        chatAi.cacheGptModel(model)
        while ((runBlocking(Dispatchers.IO) { CacheManager.instance.getCache("gpt_model_select") } as GptModel?)?.name != name) {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun chatReplyStreamsOverTheWebsocketAndNeedsALoginAndVip() {
        val store = ViewModelStore()
        // Made through a ViewModelStore, so store.clear() below runs the view model's clearing as
        // leaving a screen would.
        val chat = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[ChatWSViewModel::class.java]
        // Sent before any login, the message is refused with code 411.
        val refused = result(chat.chatLiveData) { chat.sendChatMessage("hello") }
        assertEquals(411, (refused as State.Error).code)

        logIn()
        choose("General")
        val replies = ArrayList<Content>()
        // Keeps only successful frames, each a Content, in arrival order.
        val observer = EventObserver<State<Any?>> { if (it is State.Success) replies.add(it.data as Content) }
        chat.chatLiveData.observeForever(observer)
        chat.sendChatMessage("how are you & is 1+1=2 today? 你好")
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until a frame carries a non-empty finish_reason or ten seconds pass.
        while (replies.lastOrNull()?.finish_reason.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        chat.chatLiveData.removeObserver(observer)
        // The last frame holds the whole question, with &, +, = and the CJK characters intact, and
        // more than one frame arrived.
        assertEquals("how are you & is 1+1=2 today? 你好", replies.last().content)
        assertEquals("stop", replies.last().finish_reason)
        assertTrue(replies.size > 1)

        // An unpaid account asking a VIP model gets the code the chat shows as the VIP offer.
        choose("Expert")
        assertEquals(305, (result(chat.chatLiveData) { chat.sendChatMessage("hello") } as State.Error).code)
        // Leaving the screen clears its view models, which closes the socket.
        store.clear()
        // Clearing the store drops the socket, leaving webSocket null.
        assertNull(chat.webSocket)
    }
}
