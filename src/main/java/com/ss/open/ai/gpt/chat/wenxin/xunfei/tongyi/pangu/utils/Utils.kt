package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.inputmethodservice.InputMethodService
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.InputConnectionProvider
import com.umeng.analytics.MobclickAgent
import java.util.WeakHashMap

/** The application context, set by FcitxApplication.onCreate. */
@get:JvmName("appContext")
lateinit var appContext: Context

fun getAppContext(): Context = appContext

/** How the app was started (analytics): "mainicon" from the launcher. */
var app_start_pos = ""

/** The page last reported by appViewScreen, sent as the referrer of the next event. */
var lastViewUrl = ""

/** Analytics: a page view of [url]. */
fun appViewScreen(url: String) {
    val map = HashMap<String, Any>()
    map["url"] = url
    map["referrer"] = lastViewUrl
    MobclickAgent.onEventObject(appContext, "AppViewScreen", map)
    lastViewUrl = url
}

/** Analytics: the app came to the foreground. */
fun appStart() {
    val map = HashMap<String, Any>()
    map["app_start_pos"] = app_start_pos
    MobclickAgent.onEventObject(appContext, "AppStart", map)
}

/** Analytics: the last screen of the app was left. */
fun appEnd() {
    val map = HashMap<String, Any>()
    map["referrer"] = lastViewUrl
    MobclickAgent.onEventObject(appContext, "AppEnd", map)
}

/** Analytics: the AI finished a reply of [content] in [module]. */
fun aiReply(content: String, module: String) {
    val map = HashMap<String, Any>()
    map["module"] = module
    map["length"] = content.length
    MobclickAgent.onEventObject(appContext, "AiReply", map)
}

fun View.setOnClickListenerEx(block: (View) -> Unit) = setOnClickListener { block(it) }

fun Context.copyTextToClipboard(text: String, label: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

fun hideSoftInputMethod(context: Context, view: View?) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun Float.dp2px(): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, appContext.resources.displayMetrics)

@JvmName("dp2pxOf")
fun dp2px(dp: Float): Float = dp.dp2px()

fun getNotificationManager(): NotificationManager =
    appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

private val inputConnectionProviders = WeakHashMap<InputMethodService, InputConnectionProvider>()

/** One InputConnectionProvider per input method service. */
val InputMethodService.inputConnectionProvider: InputConnectionProvider
    get() = inputConnectionProviders.getOrPut(this) { InputConnectionProvider() }

/** Loads [url] into [view], showing [placeholder] meanwhile; [circle] true crops it round. */
fun RequestManager.loadImage(view: ImageView, url: String?, placeholder: Drawable?, circle: Boolean?) {
    var options = RequestOptions().placeholder(placeholder).error(placeholder)
    if (circle == true) {
        options = options.circleCrop()
    }
    load(url).apply(options).into(view)
}

/** Server codes of a failed chat message. */
fun openVip(code: Int) = code == 305
fun openSVip(code: Int) = code == 306
fun notOpenVip(code: Int) = code == 308
