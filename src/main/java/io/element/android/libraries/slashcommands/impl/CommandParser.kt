/*
 * The slash command parser, with its merged Metro factory: classId picks the binding it builds
 * from the providers it was handed; and the executor's merged Metro factory type, as the Java
 * factories cast to it.
 */
package io.element.android.libraries.slashcommands.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver

class CommandParser(vararg val dependencies: Any?) {
    /** Merged by the app's shrunk build with the factories of the bindings its classIds build. */
    class MetroFactory(first: Provider<*>, second: Provider<*>, third: Provider<*>, classId: Int) :
        MergedFactory(classId, first, second, third) {
        override fun invoke(): Any = when (classId) {
            2 -> DefaultPinCodeManager(*deps())
            3 -> AccountProviderDataSource(*deps())
            13 -> DefaultPusherSubscriber(*deps())
            16 -> deps().let { PollRepository(it[0], it[1], it[2]) }
            18 -> DefaultSessionObserver(*deps())
            else -> CommandParser(*deps())
        }
    }
}

class CommandExecutor {
    interface MetroFactory : Factory<Any?>
}
