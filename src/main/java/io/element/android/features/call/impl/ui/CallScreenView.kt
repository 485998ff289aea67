/*
 * The call screen's back handling, as compiled code calls it.
 */
package io.element.android.features.call.impl.ui

import androidx.compose.runtime.MutableState
import io.element.android.features.call.impl.pip.PictureInPictureEvent
import io.element.android.features.call.impl.pip.PictureInPictureState

object CallScreenViewKt {
    /** Back on the call screen: shrinks the call into picture-in-picture, else sets [state] to [value]. */
    @Suppress("UNCHECKED_CAST")
    fun handleBack(pipState: PictureInPictureState, state: MutableState<*>, value: Boolean) {
        if (pipState.supportPip) {
            pipState.eventSink(PictureInPictureEvent.EnterPictureInPicture)
        } else {
            (state as MutableState<Boolean>).value = value
        }
    }
}
