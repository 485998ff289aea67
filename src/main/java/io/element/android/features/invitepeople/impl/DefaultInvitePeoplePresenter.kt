/*
 * Inviting people: the presenter's assisted factory, as the graph implements it, and the renderer.
 */
package io.element.android.features.invitepeople.impl

class DefaultInvitePeoplePresenter {
    interface Factory {
        class Impl : Factory
    }
}

class DefaultInvitePeopleRenderer
