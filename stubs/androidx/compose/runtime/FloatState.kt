/*
 * Stand-in for Compose's float state (androidx.compose.runtime): a float held in a MutableState.
 */
package androidx.compose.runtime

class ParcelableSnapshotMutableFloatState(value: Float) {
    private val state = mutableStateOf(value)

    var floatValue: Float
        get() = state.value
        set(value) {
            state.value = value
        }
}
