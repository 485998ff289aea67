/*
 * What draws the leave-room flow; the room details node is handed one.
 */
package io.element.android.features.leaveroom.impl

class InternalLeaveRoomRenderer
