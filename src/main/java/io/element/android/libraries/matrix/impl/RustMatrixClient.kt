/*
 * The Matrix client: its factory holds the providers its clients are built from, and its assisted
 * factory holds that factory.
 */
package io.element.android.libraries.matrix.impl

import dev.zacsweers.metro.Provider

class RustMatrixClient {
    class MetroFactory(vararg providers: Provider<*>) {
        @JvmField val providers = providers.toList()
    }

    interface Factory {
        class Impl(@JvmField val delegateFactory: MetroFactory) : Factory
    }
}
