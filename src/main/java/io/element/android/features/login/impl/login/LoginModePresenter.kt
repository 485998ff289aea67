/*
 * The login mode presenter, a class the app's shrunk build merged several presenters into: it keeps
 * what each of its forms is built from. Its merged Metro factory: classId picks the binding it
 * builds, afresh on each call, from the providers it was handed.
 */
package io.element.android.features.login.impl.login

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.push.impl.store.DefaultPushDataStore

class LoginModePresenter(vararg val dependencies: Any?) {
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any?> {
        override fun invoke(): Any? = when (classId) {
            // The push data store.
            8 -> DefaultPushDataStore(first(), second(), third(), fourth())
            // The bug report screen's presenter and the other presenters.
            else -> LoginModePresenter(first(), second(), third(), fourth())
        }
    }
}
