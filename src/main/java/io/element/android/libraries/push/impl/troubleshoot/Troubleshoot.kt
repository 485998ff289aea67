/*
 * The notification troubleshooting: the handler of diagnostic pushes, the handler of a click on
 * the test notification, and the notification test with its factory.
 */
package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory

class DiagnosticPushHandler

class NotificationClickHandler

class NotificationTest(vararg val dependencies: Any?) {
    class MetroFactory(vararg dependencies: Provider<*>) : MergedFactory(0, *dependencies) {
        override fun invoke(): Any = NotificationTest(*deps())
    }
}
