/*
 * Builds Retrofit instances; the push gateway API factory is built from it. Its merged Metro
 * factory type, as the node factories cast to it.
 */
package io.element.android.libraries.network

import dev.zacsweers.metro.internal.Factory

class RetrofitFactory {
    interface MetroFactory : Factory<Any?>
}
