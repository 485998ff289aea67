/*
 * Stand-in for Compose's state delegates (androidx.compose.runtime): a property declared `by` a
 * state reads and writes the state's value.
 */
package androidx.compose.runtime

import kotlin.reflect.KProperty

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
