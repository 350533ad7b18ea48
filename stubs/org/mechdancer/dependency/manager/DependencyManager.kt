// Stand-in for org.mechdancer.dependency.manager (not served): a dependent's record of the
// components it was told of, and the delegates (must) through which it reads them.
package org.mechdancer.dependency.manager

import org.mechdancer.dependency.Component
import org.mechdancer.dependency.Dependent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass

class DependencyManager {
    private val components = mutableListOf<Component>()

    fun handle(dependency: Component) {
        components += dependency
    }

    /** A delegate reading the first component of [type] that satisfies [predicate]; throws while none arrived. */
    fun <T : Component> must(type: KClass<T>, predicate: (T) -> Boolean): ReadOnlyProperty<Any?, T> =
        ReadOnlyProperty { _, property ->
            components.firstNotNullOfOrNull { c -> type.javaObjectType.takeIf { it.isInstance(c) }?.cast(c)?.takeIf(predicate) }
                ?: throw IllegalStateException("${property.name}: no ${type.simpleName} in the scope")
        }
}

inline fun <reified T : Component> DependencyManager.must(noinline predicate: (T) -> Boolean = { true }) =
    must(T::class, predicate)

/** A dependent whose dependencies are kept by [manager]. */
interface ManagedHandler : Dependent {
    val manager: DependencyManager

    override fun handle(dependency: Component) = manager.handle(dependency)
}

fun managedHandler(): ManagedHandler = object : ManagedHandler {
    override val manager = DependencyManager()
}
