/*
 * What the room details screen sends to its presenter.
 */
package io.element.android.features.roomdetails.impl

sealed interface RoomDetailsEvent
