/*
 * Stand-in for a compiled class name (androidx.room.util.TableInfoKt) that compiled code calls
 * the call screen's back handling and Compose's vector resource reader by.
 */
package androidx.room.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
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

    @Suppress("UNUSED_PARAMETER")
    fun vectorResource(id: Int, changed: Int, composer: Composer): ImageVector = ImageVector.vectorResource(id)
}
