/*
 * Turns a JSON object of user ID to room ID lists into a room-to-user lookup, the shape that
 * PlotinaContactNames.counterpart takes as its direct map. Bad user keys, non-array values and
 * non-string or invalid room entries are each skipped on their own, so a partly malformed payload
 * still yields its valid pairs.
 */
package io.element.android.libraries.matrix.api.room.alias

import io.element.android.libraries.matrix.api.core.MatrixPatterns
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Which rooms are direct rooms with a given user.
 *
 * Content is `{"@user:server":["!room1","!room2",...]}`; it is inverted to a room ID to user ID map.
 */
object PlotinaDirectRooms {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Parses the payload into an inverted roomId to userId map; the first user listed for a room wins.
     * Lenient: malformed input gives an empty map.
     */
    fun parse(content: String?): Map<RoomId, UserId> {
        if (content.isNullOrBlank()) return emptyMap()
        val root = runCatching { json.parseToJsonElement(content) }.getOrNull() as? JsonObject ?: return emptyMap()
        val result = mutableMapOf<RoomId, UserId>()
        root.forEach { (key, value) ->
            if (!MatrixPatterns.isUserId(key)) return@forEach
            val rooms = value as? JsonArray ?: return@forEach
            rooms.forEach { element ->
                val raw = (element as? JsonPrimitive)?.takeIf { it.isString }?.content ?: return@forEach
                if (MatrixPatterns.isRoomId(raw)) {
                    // When one room appears under two users, the key met first keeps it:
                    // {"@a:s":["!r:s"],"@b:s":["!r:s"]} maps !r:s to @a:s.
                    result.putIfAbsent(RoomId(raw), UserId(key))
                }
            }
        }
        return result
    }
}
