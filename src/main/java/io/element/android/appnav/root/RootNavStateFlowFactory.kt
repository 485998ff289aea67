/*
 * The root navigation state flow factory's merged Metro factory type, as the node factories cast
 * to it.
 */
package io.element.android.appnav.root

import dev.zacsweers.metro.internal.Factory

class RootNavStateFlowFactory {
    interface MetroFactory : Factory<Any?>
}
