/*
 * What the room details screen shows: whether the room can be edited, the other person of a
 * direct room with the personal name kept for them, and whether the personal-name dialog is open.
 */
package io.element.android.features.roomdetails.impl

import io.element.android.libraries.matrix.api.core.UserId

data class RoomDetailsState(
    val canEdit: Boolean,
    val counterpart: UserId?,
    val personalName: String?,
    val showPersonalNameDialog: Boolean,
    val eventSink: (RoomDetailsEvent) -> Unit,
)
