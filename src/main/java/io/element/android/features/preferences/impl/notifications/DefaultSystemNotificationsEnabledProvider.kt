/*
 * Tells whether the system lets the app show notifications.
 */
package io.element.android.features.preferences.impl.notifications

import androidx.core.app.NotificationManagerCompat

class DefaultSystemNotificationsEnabledProvider(val notificationManager: NotificationManagerCompat)
