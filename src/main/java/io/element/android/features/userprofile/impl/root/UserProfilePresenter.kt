/*
 * The user profile presenter's assisted factory, as the graph implements it.
 */
package io.element.android.features.userprofile.impl.root

class UserProfilePresenter {
    interface Factory {
        class Impl : Factory
    }
}
