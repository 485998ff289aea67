/*
 * The Metro factories that the app's shrunk build merged into one class: the classId given at
 * construction picks which binding invoke() builds, from the providers it was handed.
 */
package io.element.android.libraries.architecture

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

abstract class MergedFactory(
    protected val classId: Int,
    private vararg val dependencies: Provider<*>,
) : Factory<Any> {
    /** The instance that the [index]th dependency provides now. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> dep(index: Int): T = dependencies[index]() as T

    /** Every dependency's instance, for a binding that keeps them as handed. */
    protected fun deps(): Array<Any?> = Array(dependencies.size) { dependencies[it]() }
}
