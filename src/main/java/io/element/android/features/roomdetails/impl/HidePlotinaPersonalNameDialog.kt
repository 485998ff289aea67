/*
 * A RoomDetailsEvent with no payload, defined as a single shared object.
 */
package io.element.android.features.roomdetails.impl

data object HidePlotinaPersonalNameDialog : RoomDetailsEvent
