/*
 * The controllers of native calls, and their factory.
 */
package io.element.android.features.callnative.impl

import dev.zacsweers.metro.Provider
import io.element.android.libraries.architecture.MergedFactory

class DefaultElementCallControllers(vararg val dependencies: Any?) {
    /**
     * Always passes classId 0, with the providers in the order given, and invoke spreads deps()
     * into the controllers' constructor in that same order.
     */
    class MetroFactory(vararg dependencies: Provider<*>) : MergedFactory(0, *dependencies) {
        override fun invoke(): Any = DefaultElementCallControllers(*deps())
    }
}
