// Stand-in for splitties (views, not served): view ids, paddings and layout inflation as the
// keyboard's bars call them.
package splitties.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View

val View.existingOrNewId: Int
    get() = if (id == View.NO_ID) View.generateViewId().also { id = it } else id

/** Write-only: sets the four paddings. */
var View.padding: Int
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN) get() = throw UnsupportedOperationException()
    set(value) = setPadding(value, value, value, value)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)

@Suppress("UNCHECKED_CAST")
fun <V : View> Context.inflate(layoutResId: Int): V =
    LayoutInflater.from(this).inflate(layoutResId, null, false) as V
