/*
 * Stand-in for maplibre-compose's map runtime and authorities (org.maplibre.compose.map): the
 * runtime's scope and main thread, the lifecycle that keeps the map to that thread and marks a
 * close request, the style authority with its style state, and the map content marker. The style
 * state's name was also given to one of the app's own holders, which keeps what each of its two
 * other forms is handed.
 */
package org.maplibre.compose.map

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.maplibre.compose.style.BaseStyle

@Target(AnnotationTarget.TYPE)
annotation class MapContent

class MapRuntime(val physicalScope: CoroutineScope, val mainDispatcher: CoroutineDispatcher, val mainThread: Thread)

class MapLifecycleAuthority(
    val owner: MapState,
    val canonicalScope: CoroutineScope,
    val canonicalMainDispatcher: CoroutineDispatcher,
    val canonicalMainThread: Thread,
) {
    val closeRequested = AtomicBoolean()

    fun requireMain() = check(Thread.currentThread() === canonicalMainThread) { "The map state is used off its main thread" }
}

class MapStyleAuthority(val parent: MapLifecycleAuthority, val runtime: MapRuntime, style: BaseStyle) {
    val style = MapStyleState(style)
}

data class MapStyleState(val base: BaseStyle?) {
    var parts: List<Any?> = emptyList()
        private set

    constructor(vararg parts: Any?) : this(null) {
        this.parts = parts.toList()
    }
}
