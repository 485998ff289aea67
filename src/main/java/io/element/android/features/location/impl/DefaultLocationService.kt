/*
 * The location service, and its merged Metro factory type as the Java factories cast to it.
 */
package io.element.android.features.location.impl

import dev.zacsweers.metro.internal.Factory

class DefaultLocationService {
    interface MetroFactory : Factory<Any?>
}
