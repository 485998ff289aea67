/*
 * The manager of active live location shares; its factory builds the notification channels.
 */
package io.element.android.features.location.impl.live

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels

class DefaultActiveLiveLocationShareManager {
    class MetroFactory(vararg dependencies: Provider<*>) : MergedFactory(0, *dependencies) {
        override fun invoke(): Any = DefaultNotificationChannels(*deps())
    }
}
