/*
 * Hands a component the dependency graph of the application it runs in.
 */
package io.element.android.libraries.architecture

import android.content.Context
import io.element.android.x.ElementXApplication

fun <T> bindings(context: Context, graphClass: Class<T>): T =
    graphClass.cast((context.applicationContext as ElementXApplication).appGraph)

inline fun <reified T> Context.bindings(): T = bindings(this, T::class.java)
