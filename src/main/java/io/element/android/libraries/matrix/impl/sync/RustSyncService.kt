/*
 * The session's sync as the store sees it: the sync's state and its heartbeat.
 */
package io.element.android.libraries.matrix.impl.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class RustSyncService(
    val syncState: StateFlow<*>,
    /** Ticks while the sync runs. */
    val heartBeat: Flow<*>,
)
