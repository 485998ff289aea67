/*
 * The ignored users test's merged Metro factory type, as the Java factories cast to it.
 */
package io.element.android.libraries.push.impl.troubleshoot

import dev.zacsweers.metro.internal.Factory

class IgnoredUsersTest {
    interface MetroFactory : Factory<Any?>
}
