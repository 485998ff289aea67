/*
 * An item of the timeline; an event is one of them.
 */
package io.element.android.features.messages.impl.timeline.model

sealed interface TimelineItem {
    class Event : TimelineItem
}
