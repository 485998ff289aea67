/*
 * Stand-in for MapLibre's log callback state (org.maplibre.nativeffi.internal.callback): the one
 * callback the native library calls hands each message to the current state's callback, and a
 * state's gate keeps it from being closed while that callback runs on another thread.
 */
package org.maplibre.nativeffi.internal.callback

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.maplibre.compose.mlnffi.`MlnFfiLogBridge$ensureInstalled$1$1`
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC

class LogCallbackState(private val callback: `MlnFfiLogBridge$ensureInstalled$1$1`) : AutoCloseable {
    @JvmField val gate = CallbackGate()

    override fun close() = gate.close()

    companion object {
        @JvmField val updateLock = AtomicInteger()

        /** The installed state; held as Any?, the form Maplibre.setLogCallback hands back. */
        @JvmField val current = AtomicReference<Any?>()

        @JvmField val NATIVE_CALLBACK = MaplibreNativeC.mln_log_callback { _, message ->
            (current.get() as LogCallbackState?)?.let { state -> state.gate.run { state.callback.onLog(message) } }
        }
    }
}

class CallbackGate {
    @Volatile private var runningOn: Thread? = null
    @Volatile private var closed = false

    fun checkCanClose() = check(runningOn.let { it == null || it === Thread.currentThread() }) {
        "The log callback is running on another thread"
    }

    /** Runs [block] unless the gate is closed. */
    fun run(block: () -> Unit) {
        if (closed) return
        runningOn = Thread.currentThread()
        try {
            block()
        } finally {
            runningOn = null
        }
    }

    fun close() {
        closed = true
    }
}
