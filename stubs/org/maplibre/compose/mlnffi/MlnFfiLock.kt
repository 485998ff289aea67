/*
 * Stand-in for maplibre-compose's MlnFfiLock, a name the app's shrunk build gave one of its own
 * holders: it keeps the value handed to it in delegate, which Java reads.
 */
package org.maplibre.compose.mlnffi

class MlnFfiLock(@JvmField val delegate: Any?)
