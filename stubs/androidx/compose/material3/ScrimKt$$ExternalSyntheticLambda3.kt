/*
 * Stand-in for a compiled Material 3 lambda class (androidx.compose.material3): the callback a
 * back button is handed, which calls the one it wraps (the only id used is 23).
 */
package androidx.compose.material3

@Suppress("ClassName", "UNUSED_PARAMETER")
class `ScrimKt$$ExternalSyntheticLambda3`(classId: Int, private val callback: Function0<*>?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
