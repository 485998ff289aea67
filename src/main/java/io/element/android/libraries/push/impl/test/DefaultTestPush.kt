/*
 * The push test's merged Metro factory type, as the Java factories cast to it.
 */
package io.element.android.libraries.push.impl.test

import dev.zacsweers.metro.internal.Factory

class DefaultTestPush {
    interface MetroFactory : Factory<Any?>
}
