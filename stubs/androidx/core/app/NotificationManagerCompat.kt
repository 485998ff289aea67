/*
 * Stand-in for androidx.core's NotificationManagerCompat, which the notification providers are
 * built from.
 */
package androidx.core.app

class NotificationManagerCompat
