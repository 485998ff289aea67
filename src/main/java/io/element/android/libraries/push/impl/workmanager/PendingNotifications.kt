/*
 * The worker that fetches pending notifications, and the assisted factory of its work requests.
 */
package io.element.android.libraries.push.impl.workmanager

class FetchPendingNotificationsWorker(vararg val dependencies: Any?)

class DefaultSyncPendingNotificationsRequestBuilder {
    interface Factory {
        class Impl(@JvmField val delegateFactory: Any) : Factory
    }
}
