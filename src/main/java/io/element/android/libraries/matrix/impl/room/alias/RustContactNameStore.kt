/*
 * Keeps two read-only state flows in step with this account's data: personal contact names and
 * parsed `m.direct` rooms. Both flows are replaced only by refresh, which can be called directly
 * and is also called by a debounced sync listener started at construction. setName writes the
 * merged name map to the account data and then calls refresh, so a new name appears only after
 * that reload. All account-data calls run on the limited IO dispatcher and take one shared mutex.
 */
package io.element.android.libraries.matrix.impl.room.alias

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.coroutine.childScope
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.alias.PlotinaContactNames
import io.element.android.libraries.matrix.api.room.alias.PlotinaDirectRooms
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.gallarel.rustcomponents.sdk.Client
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds

/**
 * Holds the personal contact names of this account and its `m.direct` rooms, both read from the
 * account data and reloaded as sync progresses.
 */
class RustContactNameStore(
    private val client: Client,
    private val syncService: RustSyncService,
    scope: CoroutineScope,
    dispatchers: CoroutineDispatchers,
) {
    /** At most two account-data requests run at the same time. */
    private val dispatcher = dispatchers.io.limitedParallelism(2)
    /**
     * Child of the given scope, so cancelling that scope also stops the sync-driven reload loop.
     */
    private val storeScope = scope.childScope(dispatchers.main, "ContactNameStore")
    /**
     * Without this lock, two concurrent setName calls could start from the same map, and one of
     * the names would be lost.
     */
    private val mutex = Mutex()

    /** Personal contact names, keyed by the Matrix user ID. */
    private val _names = MutableStateFlow<Map<UserId, String>>(emptyMap())
    val names = _names.asStateFlow()

    /** Parsed `m.direct` account data. */
    private val _directRooms = MutableStateFlow<Map<RoomId, UserId>>(emptyMap())
    val directRooms = _directRooms.asStateFlow()

    init {
        // Both sources are mapped to Unit and debounced, so a burst of sync-state changes and
        // heartbeats ends in one refresh after a quiet second.
        storeScope.launch {
            // The current sync state is skipped; later sync states and heartbeats trigger a reload.
            merge(syncService.syncState.drop(1), syncService.heartBeat)
                .map { }
                .debounce(1.seconds)
                .onEach { refresh() }
                .launchIn(storeScope)
        }
    }

    /** Returns the stored personal name for [userId], if any. */
    fun nameFor(userId: UserId): String? = names.value[userId]

    /**
     * Reloads the personal names and the `m.direct` rooms from the account data.
     *
     * Cancellation is rethrown; other exceptions are logged and returned as a failure.
     */
    suspend fun refresh(): Result<Unit> = withContext(dispatcher) {
        val result = try {
            mutex.withLock {
                // If the names read fails, neither flow changes; if only `m.direct` fails, the new
                // names stay.
                _names.value = PlotinaContactNames.parse(client.accountData("cc.plotina.contact_names"))
                _directRooms.value = PlotinaDirectRooms.parse(client.accountData("m.direct"))
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        result.onFailure { Timber.e(it, "Plotina: could not read the personal names of this account") }
    }

    /**
     * Saves a single personal name and then reloads the store from the SDK.
     */
    suspend fun setName(userId: UserId, name: String): Result<Unit> = withContext(dispatcher) {
        try {
            mutex.withLock {
                // Adding the pair replaces any existing name for that user, for example {A: "Ann"}
                // + (A to "Anna") gives {A: "Anna"}.
                val updated = PlotinaContactNames.parse(client.accountData("cc.plotina.contact_names")) + (userId to name)
                client.setAccountData("cc.plotina.contact_names", PlotinaContactNames.serialize(updated))
            }
            // This call runs after the lock is released because Mutex is not reentrant and refresh
            // takes it again; a successful write followed by a failed reload still returns
            // failure.
            refresh()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
