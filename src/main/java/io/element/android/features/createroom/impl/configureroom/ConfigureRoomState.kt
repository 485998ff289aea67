/*
 * The room-creation form: its state, its events, and a join rule it offers.
 */
package io.element.android.features.createroom.impl.configureroom

class ConfigureRoomState(val eventSink: (ConfigureRoomEvent) -> Unit)

sealed interface ConfigureRoomEvent {
    data object CreateRoom : ConfigureRoomEvent
}

class JoinRuleItem
