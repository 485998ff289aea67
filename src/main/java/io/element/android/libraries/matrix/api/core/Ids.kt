/*
 * The Matrix identifiers the room API passes around. Each wraps its string and compares by it, so
 * an id can key a map; Java code reads the string as the field value.
 */
package io.element.android.libraries.matrix.api.core

/** A Matrix user ID such as `@alice:server.example`. */
data class UserId(@JvmField val value: String)

/** A Matrix room ID such as `!room:server.example`. */
data class RoomId(@JvmField val value: String)

/** The user ID of the signed-in session. */
typealias SessionId = UserId

data class EventId(@JvmField val value: String)

data class ThreadId(@JvmField val value: String)
