/*
 * The matrix session cache's merged Metro factory type, as the node factories cast to it.
 */
package io.element.android.appnav.session

import dev.zacsweers.metro.internal.Factory

class MatrixSessionCache {
    interface MetroFactory : Factory<Any?>
}
