/*
 * The room factory, a class the app's shrunk build merged a holder into: it keeps the values
 * handed to it, in the fields Java reads.
 */
package io.element.android.libraries.matrix.impl.room

class RustRoomFactory(
    @JvmField val sessionId: Any?,
    @JvmField val deviceId: Any?,
    @JvmField val notificationSettingsService: Any?,
    @JvmField val sessionCoroutineScope: Any?,
    @JvmField val dispatchers: Any?,
    @JvmField val systemClock: Any?,
    @JvmField val roomContentForwarder: Any?,
    @JvmField val roomListService: Any?,
    @JvmField val innerRoomListService: Any?,
    @JvmField val roomSyncSubscriber: Any?,
    @JvmField val timelineEventFilterFactory: Any?,
    @JvmField val featureFlagService: Any?,
    @JvmField val roomMembershipObserver: Any?,
    @JvmField val roomInfoMapper: Any?,
    @JvmField val contactNameStore: Any?,
    @JvmField val analyticsService: Any?,
    @JvmField val dispatcher: Any?,
    @JvmField val mutex: Any?,
    @JvmField val isDestroyed: Any?,
)
