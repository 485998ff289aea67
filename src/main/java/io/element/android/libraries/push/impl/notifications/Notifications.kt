/*
 * The active notifications provider with its notification manager, the fallback notification
 * factory, and the notification action ids with the build metadata they are built from.
 */
package io.element.android.libraries.push.impl.notifications

import androidx.core.app.NotificationManagerCompat
import io.element.android.libraries.core.meta.BuildMeta

class DefaultActiveNotificationsProvider(val notificationManager: NotificationManagerCompat)

class FallbackNotificationFactory

class NotificationActionIds(val buildMeta: BuildMeta)
