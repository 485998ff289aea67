/*
 * The state of the app's permissions, and the permissions presenter's assisted factory.
 */
package io.element.android.libraries.permissions.impl

import io.element.android.features.poll.impl.data.PollRepository

class DefaultPermissionStateProvider(vararg val dependencies: Any?)

class DefaultPermissionsPresenter {
    interface Factory {
        class Impl(@JvmField val delegateFactory: PollRepository) : Factory
    }
}
