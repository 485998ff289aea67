/*
 * The mxc tools' merged Metro factory type, as the Java factories name it.
 */
package io.element.android.libraries.matrix.impl.mxc

import dev.zacsweers.metro.internal.Factory

class DefaultMxcTools {
    interface MetroFactory : Factory<Any?>
}
