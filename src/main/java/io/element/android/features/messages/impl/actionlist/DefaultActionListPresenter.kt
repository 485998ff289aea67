/*
 * The action list presenter's assisted factory, as the graph implements it.
 */
package io.element.android.features.messages.impl.actionlist

class DefaultActionListPresenter {
    interface Factory {
        class Impl : Factory
    }
}
