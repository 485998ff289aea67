/*
 * The logout use case, a class the app's shrunk build merged a holder into: it keeps the two values
 * handed to it, in the fields Java reads. Its merged Metro factory: classId picks the binding it
 * builds, afresh on each call, from the providers it was handed.
 */
package io.element.android.features.logout.impl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter

/** The id of the factory's one fixed form, which takes no classId. */
private const val QR_CODE_SCAN = -1

class DefaultLogoutUseCase(@JvmField val sessionStore: Any?, @JvmField val matrixClientProvider: Any?) {
    constructor() : this(null, null)

    class MetroFactory private constructor(
        private val classId: Int,
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>?,
    ) : Factory<Any?> {
        constructor(first: Provider<*>, second: Provider<*>, classId: Int) : this(classId, first, second, null)

        /** The QR code scan presenter's factory, over the mxc tools, the login manager and the dispatchers. */
        constructor(mxcTools: Provider<*>, loginManager: Provider<*>, dispatchers: Provider<*>) :
            this(QR_CODE_SCAN, mxcTools, loginManager, dispatchers)

        override fun invoke(): Any? = when (classId) {
            QR_CODE_SCAN -> LoginModePresenter(first(), second(), third!!())
            // The choose-account-provider screen's presenter.
            11 -> AnalyticsSettingsPresenter(first(), second())
            // The classic login flow's use case and the other use cases.
            else -> DefaultLogoutUseCase(first(), second())
        }
    }
}
