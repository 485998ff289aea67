/*
 * Stand-in for Compose's observable state (androidx.compose.runtime): a value whose change
 * composes again every composition that read it.
 */
package androidx.compose.runtime

interface MutableState<T> : State<T> {
    override var value: T
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotMutableState(value)

private class SnapshotMutableState<T>(private var current: T) : MutableState<T> {
    private val readers = mutableSetOf<GapComposer>()

    override var value: T
        get() {
            GapComposer.current?.let(readers::add)
            return current
        }
        set(value) {
            if (value == current) return
            current = value
            readers.toList().forEach { it.invalidate() }
        }
}
