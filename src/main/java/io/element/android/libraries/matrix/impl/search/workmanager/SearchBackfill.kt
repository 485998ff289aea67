/*
 * The search backfill worker, and the assisted factory of its work requests.
 */
package io.element.android.libraries.matrix.impl.search.workmanager

class SearchBackfillWorker(vararg val dependencies: Any?)

class DefaultSearchBackfillRequestBuilder {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
