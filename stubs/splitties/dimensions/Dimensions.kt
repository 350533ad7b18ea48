// Stand-in for splitties (dimensions, not served): dp to whole pixels as the keyboard's bars call it.
package splitties.dimensions

import android.content.Context
import android.view.View

fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun View.dp(value: Int): Int = context.dp(value)

fun View.dip(value: Int): Int = context.dp(value)
