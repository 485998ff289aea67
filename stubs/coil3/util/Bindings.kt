/*
 * Stand-in for coil3.util.bindings, the name the app's shrunk build gave its own helper: it hands
 * a component the dependency graph of the application it runs in.
 */
package coil3.util

import android.content.Context
import io.element.android.x.ElementXApplication

fun <T> bindings(context: Context, graphClass: Class<T>): T =
    graphClass.cast((context.applicationContext as ElementXApplication).appGraph)

inline fun <reified T> Context.bindings(): T = bindings(this, T::class.java)
