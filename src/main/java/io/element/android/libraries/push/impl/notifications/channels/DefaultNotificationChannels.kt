/*
 * The app's notification channels.
 */
package io.element.android.libraries.push.impl.notifications.channels

class DefaultNotificationChannels(vararg val dependencies: Any?)
