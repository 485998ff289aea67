/*
 * The media player, and its factory, which the app's shrunk build merged with those of the
 * enterprise service and the feature flag service.
 */
package io.element.android.libraries.mediaplayer.impl

import dev.zacsweers.metro.Provider
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService

class DefaultMediaPlayer(vararg val dependencies: Any?) {
    class MetroFactory(first: Provider<*>, second: Provider<*>, third: Provider<*>, classId: Int) :
        MergedFactory(classId, first, second, third) {
        override fun invoke(): Any = when (classId) {
            2 -> DefaultEnterpriseService(*deps())
            11 -> DefaultFeatureFlagService(dep(0), dep<Any>(1), dep<Any>(2))
            else -> DefaultMediaPlayer(*deps())
        }
    }
}
