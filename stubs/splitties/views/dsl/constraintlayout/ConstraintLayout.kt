// Stand-in for splitties (views-dsl-constraintlayout, not served): the ConstraintLayout DSL members
// the keyboard's bars call.
package splitties.views.dsl.constraintlayout

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import splitties.views.dsl.core.Ui

inline fun Context.constraintLayout(initView: ConstraintLayout.() -> Unit = {}): ConstraintLayout =
    ConstraintLayout(this).apply(initView)

/**
 * Unlike splitties, this takes no id or theme argument and builds the layout from ctx.
 */
inline fun Ui.constraintLayout(initView: ConstraintLayout.() -> Unit = {}): ConstraintLayout =
    ctx.constraintLayout(initView)

inline fun ConstraintLayout.lParams(
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    initParams: ConstraintLayout.LayoutParams.() -> Unit = {}
): ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(width, height).apply(initParams).apply { validate() }

inline val ConstraintLayout.matchConstraints: Int get() = 0
