// Stand-in for org.mechdancer.dependency (not served): a scope of components in which each
// dependent is told of every other component, whichever was set up first.
package org.mechdancer.dependency

/** Anything that can be found in a scope. */
interface Component

/** A component that wants to find other components of its scope. */
interface Dependent : Component {
    fun handle(dependency: Component)
}

class DynamicScope {
    private val components = mutableListOf<Component>()

    operator fun contains(component: Component) = components.any { it === component }

    /** Adds [component] once; returns false when it is there already. */
    fun setup(component: Component): Boolean {
        if (component in this) return false
        for (other in components) {
            if (other is Dependent) other.handle(component)
            if (component is Dependent) component.handle(other)
        }
        components += component
        return true
    }
}
