/*
 * Contact names read from and written back to account data, the counterpart of a direct room,
 * m.direct inverted to a room-to-user map, and a personal name looked up.
 */
package io.element.android.libraries.matrix.api.room.alias

import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.api.room.RoomMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PersonalNamesTest {
    private val alice = UserId("@alice:server.example")
    private val bob = UserId("@bob:server.example")
    private val room = RoomId("!r:server.example")

    @Test
    fun `contact names are read and written back sorted, trimmed and without blanks`() {
        // Values are trimmed, so " Bob " reads back as Bob.
        val names = PlotinaContactNames.parse("""{"@bob:server.example":" Bob ","@alice:server.example":"Alice"}""")
        assertEquals(mapOf(alice to "Alice", bob to "Bob"), names)
        // Serializing writes keys in sorted order and drops carol's blank name.
        assertEquals(
            """{"@alice:server.example":"Alice","@bob:server.example":"Bob"}""",
            PlotinaContactNames.serialize(names + (UserId("@carol:server.example") to "  ")),
        )
    }

    @Test
    fun `parse skips bad ids, non-string and blank names, and reads bad payloads as empty`() {
        // Of five entries only @a:s survives: 42 and null are not strings, "bad" is not a user id,
        // and @d:s is blank.
        val names = PlotinaContactNames.parse("""{"@a:s":" Al ","@b:s":42,"@c:s":null,"bad":"x","@d:s":"  "}""")
        assertEquals(mapOf(UserId("@a:s") to "Al"), names)
        // Null, whitespace, text that is not JSON, and a JSON array instead of an object all give
        // an empty map.
        listOf(null, " ", "not json", """["@a:s"]""").forEach {
            assertEquals(emptyMap<UserId, String>(), PlotinaContactNames.parse(it))
        }
    }

    @Test
    fun `the counterpart is the first hero, else the direct map, and none outside direct rooms`() {
        val direct = mapOf(room to bob)
        // The room is marked direct and has a hero, so alice wins even though the direct map names
        // bob.
        assertEquals(alice, PlotinaContactNames.counterpart(RoomInfo(room, true, false, listOf(RoomMember(alice))), direct))
        // Here only the second flag is set and there are no heroes, so the answer comes from the
        // direct map: bob.
        assertEquals(bob, PlotinaContactNames.counterpart(RoomInfo(room, false, true, emptyList()), direct))
        // With both flags false there is no counterpart, even with a hero.
        assertNull(PlotinaContactNames.counterpart(RoomInfo(room, false, false, listOf(RoomMember(alice))), direct))
    }

    @Test
    fun `m direct is inverted to rooms, the first user listed keeping a shared room`() {
        // From @a:s only the two room ids are taken (7 and "nope" are skipped); @b:s keeps only
        // !p:s, because !r:s already went to @a:s; "bad" is not a user id, and @c:s maps to a
        // string, not a list, so both are skipped.
        val direct = PlotinaDirectRooms.parse(
            """{"@a:s":["!r:s","!q:s",7,"nope"],"@b:s":["!r:s","!p:s"],"bad":["!x:s"],"@c:s":"!y:s"}""",
        )
        assertEquals(
            mapOf(RoomId("!r:s") to UserId("@a:s"), RoomId("!q:s") to UserId("@a:s"), RoomId("!p:s") to UserId("@b:s")),
            direct,
        )
        // A top-level array gives an empty map.
        assertEquals(emptyMap<RoomId, UserId>(), PlotinaDirectRooms.parse("[]"))
    }

    @Test
    fun `a personal name is looked up, blank or unknown ones being none`() {
        // A name that is only whitespace counts as no name.
        val names = PlotinaPersonalNames(mapOf(alice to "Al", bob to " "))
        assertEquals("Al", names.nameFor(alice))
        assertNull(names.nameFor(bob))
        assertNull(names.nameFor(UserId("@c:s")))
        // A null user gives null.
        assertNull(names.nameFor(null))
    }
}
