/*
 * The send queues' merged Metro factory: classId picks the binding it builds, afresh on each call,
 * from the providers it was handed.
 */
package io.element.android.appnav.loggedin

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.root.RootPresenter

class SendQueues {
    class MetroFactory(private val first: Provider<*>, private val second: Provider<*>, private val classId: Int) : Factory<Any?> {
        override fun invoke(): Any? = when (classId) {
            // The QR code intro's presenter, from the build metadata and the permissions presenter factory.
            8 -> RootPresenter(first(), second())
            else -> error("SendQueues.MetroFactory has no binding $classId")
        }
    }
}
