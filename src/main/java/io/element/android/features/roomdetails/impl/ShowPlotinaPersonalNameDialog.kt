/*
 * Another RoomDetailsEvent singleton with no payload, distinct from the hide event.
 */
package io.element.android.features.roomdetails.impl

data object ShowPlotinaPersonalNameDialog : RoomDetailsEvent
