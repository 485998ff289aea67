/*
 * The handling of a push: the push handler and its factory, the receiver of notifiable events,
 * and the manager of the foreground service that fetches the pushed events.
 */
package io.element.android.libraries.push.impl.push

import android.content.Context
import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager

class DefaultPushHandler(vararg val dependencies: Any?) {
    class MetroFactory(vararg dependencies: Provider<*>) : MergedFactory(0, *dependencies) {
        override fun invoke(): Any = DefaultPushHandler(*deps())
    }
}

class DefaultOnNotifiableEventReceived(vararg val dependencies: Any?)

class DefaultFetchPushForegroundServiceManager(val context: Context) : FetchPushForegroundServiceManager
