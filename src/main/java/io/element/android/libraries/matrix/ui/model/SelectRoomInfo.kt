/*
 * A room as a room picker shows it.
 */
package io.element.android.libraries.matrix.ui.model

import io.element.android.libraries.matrix.api.core.RoomId

data class SelectRoomInfo(val roomId: RoomId, val name: String)
