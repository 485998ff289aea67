/*
 * Stand-in for the log callback that maplibre-compose's MlnFfiLogBridge installs
 * (org.maplibre.compose.mlnffi): it is handed each native log message.
 */
package org.maplibre.compose.mlnffi

fun interface `MlnFfiLogBridge$ensureInstalled$1$1` {
    fun onLog(message: String)
}
