/*
 * A map filled entry by entry and then handed out, keeping the order of its entries.
 */
package io.element.android.x.di

class MapBuilder<K, V>(initialCapacity: Int) : LinkedHashMap<K, V>(initialCapacity) {
    fun build(): Map<K, V> = this
}
