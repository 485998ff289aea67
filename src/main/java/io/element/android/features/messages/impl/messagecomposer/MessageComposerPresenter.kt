/*
 * The message composer presenter's assisted factory, as the graph implements it.
 */
package io.element.android.features.messages.impl.messagecomposer

class MessageComposerPresenter {
    interface Factory {
        class Impl : Factory
    }
}
