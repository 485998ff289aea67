/*
 * Holds the viewer's personal names for other users and answers lookups by user ID, treating a
 * null ID or a blank stored name as having no name.
 */
package io.element.android.libraries.matrix.api.room.alias

import io.element.android.libraries.matrix.api.core.UserId

/**
 * The viewer's personal names for other users, keyed by user ID.
 */
data class PlotinaPersonalNames(
    private val names: Map<UserId, String> = emptyMap(),
    private val sharedNames: Set<UserId> = emptySet(),
) {
    /**
     * The personal name for [userId], or null when there is none or it is blank.
     */
    fun nameFor(userId: UserId?): String? {
        userId ?: return null
        return names[userId]?.takeIf { it.isNotBlank() }
    }
}
