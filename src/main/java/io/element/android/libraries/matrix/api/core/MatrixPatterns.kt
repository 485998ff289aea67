/*
 * Tells whether a string has the shape of a Matrix identifier: a sigil, then a local part, then
 * (for users always, for rooms optionally, as in newer room versions) a colon and the server name.
 */
package io.element.android.libraries.matrix.api.core

object MatrixPatterns {
    private val userIdRegex = Regex("^@[^:\\s]+:\\S+$")
    private val roomIdRegex = Regex("^![^:\\s]+(:\\S+)?$")

    /** True for `@localpart:server`. */
    fun isUserId(str: String): Boolean = userIdRegex.matches(str)

    /** True for `!opaque_id:server`, and for a bare `!opaque_id`. */
    fun isRoomId(str: String): Boolean = roomIdRegex.matches(str)
}
