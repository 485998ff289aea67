/*
 * Declares the shared contract for a Matrix room: its identity, a coroutine scope and two
 * observable state flows for room info and members. The convenience methods read the current
 * snapshot from roomInfoFlow instead of fetching anything. Most operations suspend and return
 * Result, so a failure reaches callers as a value rather than as a thrown exception.
 */
package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.core.EventId
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.ThreadId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.draft.ComposerDraft
import io.element.android.libraries.matrix.api.timeline.ReceiptType

import java.io.Closeable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Common interface for rooms.
 */
interface BaseRoom : Closeable {
    val sessionId: SessionId
    val roomId: RoomId
    val roomCoroutineScope: CoroutineScope

    val roomInfoFlow: StateFlow<RoomInfo>
    val membersStateFlow: StateFlow<RoomMembersState>
    /**
     * Returns whatever roomInfoFlow last published, so it never suspends and is only as fresh as
     * the flow.
     */
    fun info(): RoomInfo = roomInfoFlow.value

    /**
     * Derived from the same snapshot, so it can change whenever roomInfoFlow emits.
     */
    fun isDm(): Boolean = info().isDm

    suspend fun updateMembers()

    suspend fun getDirectRoomMember(): RoomMember?

    suspend fun userDisplayName(userId: UserId): Result<String?>

    suspend fun setUnreadFlag(isUnread: Boolean): Result<Unit>

    suspend fun setIsFavorite(isFavorite: Boolean): Result<Unit>

    suspend fun getPermalink(): Result<String?>

    suspend fun reportRoom(reason: String): Result<Unit>

    /**
     * Leave the room.
     */
    suspend fun leave(): Result<Unit>

    /**
     * Forget the room.
     */
    suspend fun forget(): Result<Unit>

    /**
     * Get the [roomPermissions] of the room.
     */
    suspend fun roomPermissions(): Result<RoomPermissions>

    /**
     * Marks the room as read.
     * @param receiptType Type of receipt to use for the marks as read mechanism.
     * @return Result of the operation
     */
    suspend fun markAsRead(receiptType: ReceiptType): Result<Unit>

    /**
     * The three draft methods share a threadRoot parameter, so load or clear with the same value
     * that was passed when saving.
     */
    suspend fun saveComposerDraft(draft: ComposerDraft, threadRoot: ThreadId?): Result<Unit>
    suspend fun loadComposerDraft(threadRoot: ThreadId?): Result<ComposerDraft?>
    suspend fun clearComposerDraft(threadRoot: ThreadId?): Result<Unit>

    suspend fun declineCall(rtcNotificationEventId: EventId): Result<Unit>

    /**
     * The Flow is wrapped in a Result, so the subscription itself can fail before any user ID is
     * emitted.
     */
    suspend fun subscribeToCallDecline(rtcNotificationEventId: EventId): Result<Flow<UserId>>
}
