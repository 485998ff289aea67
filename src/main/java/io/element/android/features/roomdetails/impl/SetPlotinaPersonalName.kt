/*
 * A RoomDetailsEvent carrying a name, which may also be null.
 */
package io.element.android.features.roomdetails.impl

data class SetPlotinaPersonalName(val name: String?) : RoomDetailsEvent
