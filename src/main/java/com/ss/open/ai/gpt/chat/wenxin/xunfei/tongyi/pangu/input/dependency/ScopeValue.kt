/*
 * Stores named values in the dependency scope and gives typed property delegates that read them
 * back by name. A component writes, for example, private val context by manager.context(). The
 * lookup matches the ScopeValue whose name is "context" and casts its value to the declared type.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.dependency

import android.view.ContextThemeWrapper
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.theme.Theme
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.FcitxInputMethodService
import org.mechdancer.dependency.Component
import org.mechdancer.dependency.manager.DependencyManager
import org.mechdancer.dependency.manager.must
import kotlin.properties.ReadOnlyProperty

/** A value the service puts into its scope under [name]: the context, the theme, the service. */
class ScopeValue(val name: String, val value: Any) : Component

fun DependencyManager.context(): ReadOnlyProperty<Any?, ContextThemeWrapper> = scopeValue("context")

fun DependencyManager.theme(): ReadOnlyProperty<Any?, Theme> = scopeValue("theme")

fun DependencyManager.inputMethodService(): ReadOnlyProperty<Any?, FcitxInputMethodService> =
    scopeValue("inputMethodService")

@Suppress("UNCHECKED_CAST")
private fun <T> DependencyManager.scopeValue(name: String): ReadOnlyProperty<Any?, T> {
    val found = must<ScopeValue> { it.name == name }
    // The cast is unchecked, so a value of the wrong type fails where the property is read and
    // used, not here.
    return ReadOnlyProperty { thisRef, property -> found.getValue(thisRef, property).value as T }
}
