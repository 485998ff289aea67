/*
 * The member filter of MappingFlowCollector: the joined members whose role passes, an empty list
 * when none does.
 */
package com.fendetor.appyx.core

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.api.room.RoomMember.Role
import io.element.android.libraries.matrix.api.room.RoomMembersState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Feeds one members state to two MappingFlowCollectors that share a single downstream collector,
 * so the emitted list records both results in call order.
 */
class MappingFlowCollectorTest {
    @Test
    fun `the filter keeps the joined members whose role passes`() = runBlocking {
        val admin = RoomMember(UserId("@a:s"), Role.ADMIN)
        val state = object : RoomMembersState {
            // Only @a:s is both joined and ADMIN: @b:s is an admin with isJoined = false and @c:s
            // is a USER, so the ADMIN filter yields [admin] and the MODERATOR filter yields an
            // empty list.
            override val roomMembers = listOf(admin, RoomMember(UserId("@b:s"), Role.ADMIN, isJoined = false), RoomMember(UserId("@c:s"), Role.USER))
        }
        val emitted = mutableListOf<Any?>()
        val collector = FlowCollector<Any?> { emitted += it }
        MappingFlowCollector(collector, { it == Role.ADMIN }, 2).emit(state)
        MappingFlowCollector(collector, { it == Role.MODERATOR }, 2).emit(state)
        assertEquals(listOf(listOf(admin), emptyList<RoomMember>()), emitted)
    }
}
