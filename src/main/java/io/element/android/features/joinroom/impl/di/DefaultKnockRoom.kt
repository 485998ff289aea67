/*
 * Knocking on a room, and its merged Metro factory type as the Java factories cast to it.
 */
package io.element.android.features.joinroom.impl.di

import dev.zacsweers.metro.internal.Factory

class DefaultKnockRoom {
    interface MetroFactory : Factory<Any?>
}
