/*
 * The logged-in send queues, and their merged Metro factory type as the Java factories cast to it.
 */
package io.element.android.appnav.loggedin

import dev.zacsweers.metro.internal.Factory

class SendQueues {
    interface MetroFactory : Factory<Any?>
}
