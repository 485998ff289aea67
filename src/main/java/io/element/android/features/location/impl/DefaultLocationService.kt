/*
 * The location service, and its merged Metro factory: classId picks the binding it builds, afresh
 * on each call, from the provider it was handed.
 */
package io.element.android.features.location.impl

import androidx.core.app.NotificationManagerCompat
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.libraries.core.meta.BuildMeta

class DefaultLocationService(vararg val dependencies: Any?) {
    class MetroFactory(private val provider: Provider<*>, private val classId: Int) : Factory<Any?> {
        override fun invoke(): Any? = when (classId) {
            11 -> DefaultQrCodeLoginManager(provider()!!)
            12 -> AnalyticsOptInPresenter(provider() as BuildMeta)
            27 -> DefaultSystemNotificationsEnabledProvider(provider() as NotificationManagerCompat)
            else -> DefaultLocationService(provider())
        }
    }
}
