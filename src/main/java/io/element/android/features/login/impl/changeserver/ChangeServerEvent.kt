/*
 * The events of changing the homeserver.
 */
package io.element.android.features.login.impl.changeserver

sealed interface ChangeServerEvent {
    data object ClearError : ChangeServerEvent
}
