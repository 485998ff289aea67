/*
 * Wraps a downstream collector so each emitted value is transformed before it is forwarded, with
 * the constructor's classId picking the transform. Ids 0 and 1 forward the mapper's result as is.
 * Any other id reads the value as RoomMembersState and uses the mapper as a predicate on member
 * roles.
 */
package com.fendetor.appyx.core

import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMembersState
import io.element.android.libraries.matrix.api.room.activeRoomMembers
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector

// classId selects how each value is transformed before being passed on.
class MappingFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val mapper: (Any?)->Any?,
    private val classId: Int,
) : FlowCollector<Any?>{

    /**
     * Each upstream value produces exactly one downstream emission, and it waits for the
     * downstream collector to return.
     */
    override suspend fun emit(value: Any?) {
        when(classId) {
            0 -> {

                collector.emit(mapper(value))
            }
            1 -> {

                collector.emit(mapper(value))
            }
            else -> {
                // Keeps the active members whose role is accepted by the mapper.
                val acceptedMembers = (value as RoomMembersState).activeRoomMembers().filter { roomMember: RoomMember ->
                    mapper(roomMember.role) as Boolean
                }.toImmutableList()
                // An empty list is still emitted when no member passes the filter.
                collector.emit(acceptedMembers)
            }
        }

    }

}
