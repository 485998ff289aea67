/*
 * The presenter of the logged-in screens, and its merged Metro factory.
 */
package io.element.android.appnav.loggedin

import dev.zacsweers.metro.Provider
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.slashcommands.impl.CommandParser

/** [matrixClient] is the value the presenter was built with; a location view's is its ShowLocationMode. */
class LoggedInPresenter(val matrixClient: Any?) {
    /**
     * Merged by the app's shrunk build with the factories of the notification creator and of the
     * active call manager; the form it is built with picks which of the two it builds.
     */
    class MetroFactory private constructor(classId: Int, vararg dependencies: Provider<*>) :
        MergedFactory(classId, *dependencies) {
        constructor(
            context: Provider<*>, channels: Provider<*>, strings: DefaultTestPush.MetroFactory, buildMeta: Provider<*>,
            summaryFactory: Provider<*>, roomFactory: Provider<*>, inviteFactory: Provider<*>, bitmapLoader: Provider<*>,
            simpleFactory: Provider<*>, callFactory: Provider<*>,
        ) : this(0, context, channels, strings, buildMeta, summaryFactory, roomFactory, inviteFactory, bitmapLoader, simpleFactory, callFactory)

        constructor(
            context: Provider<*>, scope: Provider<*>, callEvents: CommandParser.MetroFactory, ringing: Provider<*>,
            notificationManager: Provider<*>, sessionCache: Provider<*>, currentCall: Provider<*>, foregroundState: Provider<*>,
            imageLoaders: Provider<*>, clock: Provider<*>,
        ) : this(1, context, scope, callEvents, ringing, notificationManager, sessionCache, currentCall, foregroundState, imageLoaders, clock)

        override fun invoke(): Any =
            if (classId == 0) DefaultNotificationCreator(*deps()) else DefaultActiveCallManager(*deps())
    }
}
