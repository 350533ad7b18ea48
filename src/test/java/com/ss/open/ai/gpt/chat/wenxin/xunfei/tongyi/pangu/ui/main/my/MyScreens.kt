package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backend.StandInServer
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheDatabase
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.EventObserver
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels.UserViewModel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.nio.file.Paths

/** The stand-in server of the screens' tests, started once. */
val server by lazy { StandInServer(Paths.get("stubs/backend/data")).apply { start(0, 0) } }
private var accounts = 0

fun newAccount() = "my${++accounts}"

/**
 * Points the app at the stand-in, as the tests of these screens begin, with the cache of a new
 * install: the cache's singletons outlive a test's app, so an earlier test's model choice would stay.
 */
fun pointTheAppAtTheStandIn() {
    runBlocking(Dispatchers.IO) { CacheDatabase.instance.clearAllTables() }
    ReflectionHelpers.setField(CacheManager.instance, "memoryMap", null)
    System.setProperty("backend.url", server.apiUrl())
    System.setProperty("backend.ws", server.wsUrl())
}

/** Runs the main looper until [done], failing after ten seconds. */
fun waitFor(what: String, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

inline fun <reified A : Activity> start(intent: Intent? = null): A =
    Robolectric.buildActivity(A::class.java, intent).setup().get()

@Suppress("UNCHECKED_CAST")
fun <B> binding(activity: BaseActivity) = activity.dataBinding as B

fun nextStarted(from: Activity): Intent = shadowOf(from).nextStartedActivity

/** What the user view model's login reports after [call]. */
fun loginResult(call: (UserViewModel) -> Unit): State<Any?> {
    val user = UserViewModel()
    var state: State<Any?>? = null
    user.loginLiveData.observeForever(EventObserver<State<Any?>> { if (it !is State.Loading) state = it })
    call(user)
    waitFor("login") { state != null }
    return state!!
}

/** Registers (and so logs in) a new account. */
fun logIn(): String {
    val account = newAccount()
    val state = loginResult { it.register(account, "secret") }
    assertTrue(state.toString(), state is State.Success)
    return account
}

/** The screens a test set up; takeDownScreens() destroys them, so no frame of theirs runs later. */
val shownScreens = ArrayList<ActivityController<*>>()

inline fun <reified A : Activity> setUpScreen(): ActivityController<A> =
    Robolectric.buildActivity(A::class.java).setup().also { shownScreens += it }

fun takeDownScreens() {
    shownScreens.forEach { runCatching { it.pause().stop().destroy() } }
    shownScreens.clear()
}
