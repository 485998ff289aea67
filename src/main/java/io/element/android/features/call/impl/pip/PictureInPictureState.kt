/*
 * Picture-in-picture for the call screen: whether the call can shrink into it, and the event that
 * asks it to.
 */
package io.element.android.features.call.impl.pip

class PictureInPictureState(
    val supportPip: Boolean,
    val eventSink: (PictureInPictureEvent) -> Unit,
)

sealed interface PictureInPictureEvent {
    data object EnterPictureInPicture : PictureInPictureEvent
}
