/*
 * The location service, and its merged Metro factory: classId picks the binding it builds, afresh
 * on each call, from the provider it was handed.
 */
package io.element.android.features.location.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.libraries.core.meta.BuildMeta

class DefaultLocationService {
    class MetroFactory(private val provider: Provider<*>, private val classId: Int) : Factory<Any?> {
        override fun invoke(): Any? = when (classId) {
            12 -> AnalyticsOptInPresenter(provider() as BuildMeta)
            else -> error("DefaultLocationService.MetroFactory has no binding $classId")
        }
    }
}
