/*
 * The search backfill service's assisted factory.
 */
package io.element.android.libraries.matrix.impl.search

class RustSearchBackfillService {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
