/*
 * The send queues, which take the shared data, and their merged Metro factory: classId picks the
 * binding it builds, afresh on each call, from the providers it was handed.
 */
package io.element.android.appnav.loggedin

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.share.api.OnSharedData
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import kotlinx.coroutines.CoroutineScope

class SendQueues(vararg val dependencies: Any?) : OnSharedData {
    class MetroFactory(private val first: Provider<*>, private val second: Provider<*>, private val classId: Int) : Factory<Any?> {
        override fun invoke(): Any? = when (classId) {
            3 -> DefaultSeenInvitesStoreFactory(first(), second())
            7 -> LiveLocationSharingCoordinator(first(), second())
            // The QR code intro's presenter, from the build metadata and the permissions presenter factory.
            8 -> RootPresenter(first(), second())
            14 -> DefaultNetworkMonitor(first() as Context, second() as CoroutineScope)
            20 -> AndroidFileSizeFormatter(first(), second())
            28 -> DefaultPermissionStateProvider(first(), second())
            29 -> DefaultSessionPreferencesStoreFactory(first(), second())
            // The share intent's data and the other send queues.
            else -> SendQueues(first(), second())
        }
    }
}
