// Stand-in for splitties (views-dsl core, not served): the Ui interface and the view DSL members the
// keyboard's bars call.
package splitties.views.dsl.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

interface Ui {
    val ctx: Context
    val root: View
}

/**
 * Builds a plain TextView and takes no id or theme argument, unlike splitties' textView.
 */
inline fun Context.textView(initView: TextView.() -> Unit = {}): TextView = TextView(this).apply(initView)

inline fun Ui.textView(initView: TextView.() -> Unit = {}): TextView = ctx.textView(initView)

inline fun Ui.imageView(initView: ImageView.() -> Unit = {}): ImageView = ImageView(ctx).apply(initView)

inline fun Ui.horizontalLayout(initView: LinearLayout.() -> Unit = {}): LinearLayout =
    LinearLayout(ctx).apply { orientation = LinearLayout.HORIZONTAL }.apply(initView)

fun <V : View> ViewGroup.add(view: V, lp: ViewGroup.LayoutParams): V = view.also { addView(it, lp) }

/**
 * Has no gravity or weight parameters, unlike splitties.
 */
inline fun LinearLayout.lParams(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    initParams: LinearLayout.LayoutParams.() -> Unit = {}
): LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, height).apply(initParams)

inline val View.matchParent: Int get() = ViewGroup.LayoutParams.MATCH_PARENT

inline val View.wrapContent: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT
