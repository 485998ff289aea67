/*
 * The timeline presenter's assisted factory, as the graph implements it.
 */
package io.element.android.features.messages.impl.timeline

class TimelinePresenter {
    interface Factory {
        class Impl : Factory
    }
}
