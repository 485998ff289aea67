/*
 * The call screen's state and the events its stage sends: the audio devices with the selected one,
 * fullscreen toggles and stage taps, the tiles with their slots, and the own tile's corner.
 */
package io.element.android.call.ui

import io.element.android.call.api.audio.CallAudioDevice

class ElementCallScreenState(
    val audioDevices: List<CallAudioDevice>,
    val selectedAudioDevice: CallAudioDevice?,
    val eventSink: (ElementCallScreenEvent) -> Unit,
)

sealed interface ElementCallScreenEvent {
    data class ToggleFullscreen(val tileId: String) : ElementCallScreenEvent

    data class SelectAudioDevice(val device: CallAudioDevice) : ElementCallScreenEvent
}

/** Events of the stage's chrome, the controls shown over the tiles. */
sealed interface StageChromeEvent : ElementCallScreenEvent {
    data object TapStage : StageChromeEvent
}

sealed interface SmallCallEvent {
    data class MoveOwnTile(val corner: ElementCallOwnTileCorner) : SmallCallEvent
}

enum class ElementCallOwnTileCorner { TopStart, TopEnd, BottomStart, BottomEnd }

class CallTileData(val tileId: String)

class TileSlot(val isFullscreen: Boolean)
