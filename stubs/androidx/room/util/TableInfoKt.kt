/*
 * Stand-in for the class androidx.room.util.TableInfoKt, which holds the call screen's back
 * handling.
 */
package androidx.room.util

import androidx.compose.runtime.MutableState
import io.element.android.features.call.impl.pip.PictureInPictureEvent
import io.element.android.features.call.impl.pip.PictureInPictureState

object TableInfoKt {
    /** Back on the call screen: shrinks the call into picture-in-picture, else sets [state] to [value]. */
    @Suppress("UNCHECKED_CAST")
    fun `CallScreenView$handleBack`(pipState: PictureInPictureState, state: MutableState<*>, value: Boolean) {
        if (pipState.supportPip) {
            pipState.eventSink(PictureInPictureEvent.EnterPictureInPicture)
        } else {
            (state as MutableState<Boolean>).value = value
        }
    }
}
