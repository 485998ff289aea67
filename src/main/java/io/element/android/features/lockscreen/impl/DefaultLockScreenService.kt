/*
 * The lock screen service, and its factory, which the app's shrunk build merged with the Matrix
 * authentication service's: the form it is built with picks which of the two it builds.
 */
package io.element.android.features.lockscreen.impl

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService

class DefaultLockScreenService(vararg val dependencies: Any?) {
    class MetroFactory private constructor(classId: Int, vararg dependencies: Provider<*>) :
        MergedFactory(classId, *dependencies) {
        constructor(
            sessionPaths: Provider<*>, dispatchers: Provider<*>, sessionStore: Provider<*>, clientFactory: Provider<*>,
            mxcTools: Provider<*>, oAuth: Provider<*>, enterprise: Provider<*>, featureFlags: Provider<*>, logout: Provider<*>,
        ) : this(0, sessionPaths, dispatchers, sessionStore, clientFactory, mxcTools, oAuth, enterprise, featureFlags, logout)

        constructor(
            config: Provider<*>, store: Provider<*>, pinCodeManager: Provider<*>, scope: Provider<*>,
            sessionObserver: Provider<*>, foregroundState: Provider<*>, biometricManager: Provider<*>,
        ) : this(1, config, store, pinCodeManager, scope, sessionObserver, foregroundState, biometricManager)

        override fun invoke(): Any =
            if (classId == 0) RustMatrixAuthenticationService(*deps()) else DefaultLockScreenService(*deps())
    }
}
