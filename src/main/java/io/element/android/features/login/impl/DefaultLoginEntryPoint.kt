/*
 * The login entry point, and its Metro factory type as the Java factories cast to it.
 */
package io.element.android.features.login.impl

import dev.zacsweers.metro.internal.Factory

class DefaultLoginEntryPoint {
    interface MetroFactory : Factory<Any?>
}
