/*
 * The indicator service's merged Metro factory type, as the Java factories cast to it.
 */
package io.element.android.libraries.indicator.impl

import dev.zacsweers.metro.internal.Factory

class DefaultIndicatorService {
    interface MetroFactory : Factory<Any?>
}
