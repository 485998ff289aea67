/*
 * The notification services: the drawer's manager, the resolver of notifiable events, the
 * processor of a push's result, the notification media repository's assisted factory, and the
 * receivers of notification actions and of the test notification, with what the graph injects
 * into them.
 */
package io.element.android.libraries.push.impl.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import org.maplibre.compose.map.MapStyleState

class DefaultNotificationDrawerManager(vararg val dependencies: Any?)

class DefaultNotifiableEventResolver(vararg val dependencies: Any?)

class DefaultNotificationResultProcessor(vararg val dependencies: Any?)

class DefaultNotificationMediaRepo {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}

class NotificationBroadcastReceiver : BroadcastReceiver() {
    lateinit var notificationBroadcastReceiverHandler: MapStyleState

    override fun onReceive(context: Context, intent: Intent) = Unit
}

class TestNotificationReceiver : BroadcastReceiver() {
    lateinit var notificationClickHandler: NotificationClickHandler

    override fun onReceive(context: Context, intent: Intent) = Unit
}
