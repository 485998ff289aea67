/*
 * The indicator service, which gives the call widget's settings, and its merged Metro factory:
 * classId, or the form it is built with, picks the binding it builds from the providers it was
 * handed.
 */
package io.element.android.libraries.indicator.impl

import dev.zacsweers.metro.Provider
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.matrix.api.widget.CallWidgetSettingsProvider
import io.element.android.libraries.mediaupload.impl.DefaultMediaOptimizationConfigProviderFactory
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService

class DefaultIndicatorService(vararg val dependencies: Any?) : CallWidgetSettingsProvider {
    /** Merged by the app's shrunk build with the factories of the bindings its classIds build. */
    class MetroFactory private constructor(classId: Int, vararg dependencies: Provider<*>) :
        MergedFactory(classId, *dependencies) {
        constructor(first: Provider<*>, second: Provider<*>, classId: Int) : this(classId, first, second)

        /** The indicator service's own form, over the build metadata, the logout entry point and analytics. */
        constructor(buildMeta: Provider<*>, logoutEntryPoint: Provider<*>, analytics: Provider<*>) :
            this(0, buildMeta, logoutEntryPoint, analytics)

        override fun invoke(): Any = when (classId) {
            1 -> DefaultDurationFormatter(dep(0), dep(1))
            8 -> DefaultMediaOptimizationConfigProviderFactory(*deps())
            9, 13 -> DefaultLogoutUseCase(dep(0), dep(1))
            11 -> DynamicHttpLoggingInterceptor(dep(0), dep(1))
            12 -> DefaultAppPreferencesStore(*deps())
            14 -> DefaultOnNotifiableEventReceived(*deps())
            17 -> DatabaseSessionStore(*deps())
            19 -> DefaultWorkManagerScheduler(dep(0), dep(1))
            20 -> DefaultAppNavigationStateService(*deps())
            else -> DefaultIndicatorService(*deps())
        }
    }
}
