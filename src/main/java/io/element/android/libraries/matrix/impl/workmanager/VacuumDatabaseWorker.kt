/*
 * The worker that vacuums the session databases, and the assisted factory that the app's shrunk
 * build merged with those of the search backfill and pending notifications workers: its classId
 * picks the worker create() builds from the providers its factory holds.
 */
package io.element.android.libraries.matrix.impl.workmanager

import androidx.compose.ui.node.NodeChain
import dev.zacsweers.metro.Provider
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.features.share.impl.ShareNode
import io.element.android.libraries.matrix.impl.search.workmanager.SearchBackfillWorker
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker

class VacuumDatabaseWorker(vararg val dependencies: Any?) {
    interface Factory {
        fun create(): Any

        class Impl(@JvmField val classId: Int, @JvmField val delegateFactory: Any) : Factory {
            override fun create(): Any = when (classId) {
                0 -> VacuumDatabaseWorker(*(delegateFactory as RoomFlowNode.MetroFactory).providers.map { it() }.toTypedArray())
                1 -> (delegateFactory as ShareNode.MetroFactory).let { SearchBackfillWorker(it.presenterFactory(), it.roomSelectEntryPoint()) }
                else -> FetchPendingNotificationsWorker(*(delegateFactory as NodeChain).providers.map { (it as Provider<*>)() }.toTypedArray())
            }
        }
    }
}
