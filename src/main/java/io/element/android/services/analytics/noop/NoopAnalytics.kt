/*
 * The analytics that record nothing: the service and the screen tracker, whose factory the app's
 * shrunk build merged with those of the system clock, the active rooms holder and the room
 * selection's entry point.
 */
package io.element.android.services.analytics.noop

import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock

class NoopAnalyticsService : AnalyticsService

class NoopScreenTracker {
    class MetroFactory(classId: Int) : MergedFactory(classId) {
        override fun invoke(): Any = when (classId) {
            1 -> DefaultRoomSelectEntryPoint()
            6 -> NoopAnalyticsService()
            9 -> DefaultActiveRoomsHolder()
            11 -> DefaultSystemClock()
            else -> NoopScreenTracker()
        }
    }
}
