/*
 * Stand-in for Compose's state map (androidx.compose.runtime.snapshots): a map in insertion order.
 */
package androidx.compose.runtime.snapshots

class SnapshotStateMap<K, V> : MutableMap<K, V> by LinkedHashMap()
