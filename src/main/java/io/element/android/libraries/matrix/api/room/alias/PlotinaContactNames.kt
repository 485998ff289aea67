/*
 * Reads and writes a JSON object mapping Matrix user IDs to contact names, and finds the other
 * user of a direct room so that a name can be looked up for it. parse and serialize act as lenient
 * inverses: both trim names and drop empty ones. parse also skips keys that are not valid user IDs
 * and values that are not strings. serialize sorts by user ID, so equal maps always give the same
 * text.
 */
package io.element.android.libraries.matrix.api.room.alias

import io.element.android.libraries.matrix.api.core.MatrixPatterns
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomInfo

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Names given to contacts, keyed by Matrix user ID.
 *
 * The whole map is a single JSON object from user ID to name, for example
 * `{"@alice:server.example":"Alice","@bob:server.example":"Bob"}`.
 */
object PlotinaContactNames {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The counterpart of a direct room: its first hero, else the user [direct] maps the room to.
     * Null when the room is neither direct nor a DM, or no counterpart is known.
     */
    fun counterpart(info: RoomInfo, direct: Map<RoomId, UserId>): UserId? {
        // A room flagged neither direct nor DM gets no counterpart, even when the direct map lists
        // it.
        if (!info.isDirect && !info.isDm) return null
        // A hero wins whenever one exists, and the direct map is only consulted when heroes is
        // empty.
        return info.heroes.firstOrNull()?.userId ?: direct[info.id]
    }

    /** Parses the JSON payload. A missing, blank or corrupt payload reads as an empty map. */
    fun parse(content: String?): Map<UserId, String> {
        if (content.isNullOrBlank()) return emptyMap()
        // A parse failure, or a top-level value that is not an object such as an array, yields an
        // empty map instead of throwing.
        val root = runCatching { json.parseToJsonElement(content) }.getOrNull() as? JsonObject ?: return emptyMap()
        return buildMap {
            root.forEach { (key, element) ->
                if (!MatrixPatterns.isUserId(key)) return@forEach
                // Only string values count: {"@a:s":" Al "} gives "Al", while {"@a:s":42} or a
                // null value is dropped.
                val name = (element as? JsonPrimitive)
                    ?.takeIf { it.isString }
                    ?.content
                    ?.trim()
                if (!name.isNullOrEmpty()) {
                    put(UserId(key), name)
                }
            }
        }
    }

    /** The JSON object text for [map], ordered by user ID; blank names are dropped. */
    fun serialize(map: Map<UserId, String>): String {
        val entries = map
            .mapNotNull { (user, name) -> name.trim().takeIf { it.isNotEmpty() }?.let { user.value to it } }
            .sortedBy { (userId, _) -> userId }
            .toMap()
            .mapValues { (_, name) -> JsonPrimitive(name) }
        return JsonObject(entries).toString()
    }
}
