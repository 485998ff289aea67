/*
 * A public room as the room directory lists it.
 */
package io.element.android.features.roomdirectory.api

import io.element.android.libraries.matrix.api.core.RoomId

data class RoomDescription(val roomId: RoomId, val name: String?)
