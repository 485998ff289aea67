/*
 * Stand-in for androidx.core's NotificationManagerCompat, which the notification providers are
 * built from: the notification manager of a context.
 */
package androidx.core.app

import android.content.Context

class NotificationManagerCompat private constructor(val context: Context) {
    companion object {
        fun from(context: Context) = NotificationManagerCompat(context)
    }
}
