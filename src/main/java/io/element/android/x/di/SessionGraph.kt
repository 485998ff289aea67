/*
 * The session graph's factory as the app graph hands it out, and the factory binding that keeps
 * the app graph for it.
 */
package io.element.android.x.di

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

interface SessionGraph {
    interface Factory
}

class SessionGraphImpl {
    class FactoryImpl(val appGraph: AppGraph.Impl) : SessionGraph.Factory
}

class DefaultSessionGraphFactory(val appGraph: AppGraph.Impl) {
    class MetroFactory(private val appGraph: Provider<*>) : Factory<DefaultSessionGraphFactory> {
        override fun invoke() = DefaultSessionGraphFactory(appGraph() as AppGraph.Impl)
    }
}
