/*
 * The OAuth redirect URL provider, and its merged Metro factory: classId picks the binding it
 * builds from the provider it was handed.
 */
package io.element.android.x.oidc

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.services.apperror.impl.DefaultAppErrorStateService

class DefaultOAuthRedirectUrlProvider(vararg val dependencies: Any?) {
    /** Merged by the app's shrunk build with the factories of the bindings its classIds build. */
    class MetroFactory(dependency: Provider<*>, classId: Int) : MergedFactory(classId, dependency) {
        override fun invoke(): Any = when (classId) {
            3 -> SharedPreferencesFirebaseStore(dep(0))
            4 -> UnifiedPushRemovedGatewayThrottler(dep(0))
            8 -> DefaultAppErrorStateService(dep(0))
            else -> DefaultOAuthRedirectUrlProvider(*deps())
        }
    }
}
