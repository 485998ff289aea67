/*
 * The sync orchestrator's assisted factory, holding the factory its orchestrators are built from.
 */
package io.element.android.appnav.session

class SyncOrchestrator {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
