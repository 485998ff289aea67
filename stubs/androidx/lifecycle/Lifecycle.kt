/*
 * Stand-in for androidx.lifecycle: an owner's lifecycle, reduced to a coroutine scope on the main
 * thread that ends when the owner is destroyed.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class Lifecycle {
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    internal fun destroy() = scope.cancel()
}

interface LifecycleOwner {
    val lifecycle: Lifecycle
}

val Lifecycle.coroutineScope: CoroutineScope get() = scope

val LifecycleOwner.lifecycleScope: CoroutineScope get() = lifecycle.coroutineScope
