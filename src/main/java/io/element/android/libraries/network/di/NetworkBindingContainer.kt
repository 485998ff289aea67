/*
 * The network bindings: the factory of the HTTP logging interceptor, which the container provides.
 */
package io.element.android.libraries.network.di

import dev.zacsweers.metro.internal.Factory

object NetworkBindingContainer {
    object ProvidesHttpLoggingInterceptorMetroFactory : Factory<NetworkBindingContainer> {
        override fun invoke() = NetworkBindingContainer
    }
}
