/*
 * The home screen's presenter, as the node factories hand it on, and its Metro factory.
 */
package io.element.android.features.home.impl

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory

class HomePresenter(vararg val dependencies: Any?) {
    class MetroFactory(vararg dependencies: Provider<*>) : MergedFactory(0, *dependencies) {
        override fun invoke(): Any = HomePresenter(*deps())
    }
}
