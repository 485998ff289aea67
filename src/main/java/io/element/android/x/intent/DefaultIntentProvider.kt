/*
 * The app's intents, and their factory, which the app's shrunk build merged with those of the
 * bindings built from the application context alone.
 */
package io.element.android.x.intent

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.impl.WorkManagerImpl
import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService

/**
 * Builds the intent provider and, through one merged factory, several bindings that need only the
 * application context. The factory hands its providers to MergedFactory; on invoke it reads the
 * first one as the Context and picks what to build from classId.
 */
class DefaultIntentProvider(vararg val dependencies: Any?) {
    class MetroFactory private constructor(classId: Int, vararg dependencies: Provider<*>) :
        MergedFactory(classId, *dependencies) {
        /**
         * For the context-only bindings: the context becomes dependency 0, and classId selects
         * which binding is built.
         */
        constructor(context: Provider<*>, classId: Int) : this(classId, context)

        /**
         * For the intent provider itself: classId 0 matches no case, so invoke falls through to
         * else and passes both dependencies, context first.
         */
        constructor(context: Provider<*>, deepLinks: Provider<*>) : this(0, context, deepLinks)

        override fun invoke(): Any {
            // The Context is read before the when, so every classId, the else branch included,
            // needs a Context at index 0 or the cast throws.
            val context = dep<Context>(0)
            return when (classId) {
                1 -> NotificationManagerCompat.from(context)
                2 -> PushDatabaseImpl(context)
                5 -> DefaultFetchPushForegroundServiceManager(context)
                12 -> WorkManagerImpl(context)
                13 -> DefaultAppForegroundStateService(context)
                else -> DefaultIntentProvider(*deps())
            }
        }
    }
}
