/*
 * The graphs that hand out node factories: each maps a node class to the assisted factory that
 * creates that node from a build context.
 */
package io.element.android.libraries.architecture

import kotlin.reflect.KClass

interface NodeFactoriesBindings {
    fun nodeFactories(): Map<out KClass<*>, Any>
}
