/*
 * The messages screen's state and the event of an action taken on a timeline item.
 */
package io.element.android.features.messages.impl

import io.element.android.features.messages.impl.actionlist.model.TimelineItemAction
import io.element.android.features.messages.impl.timeline.model.TimelineItem

class MessagesState(val eventSink: (MessagesEvent) -> Unit)

sealed interface MessagesEvent {
    data class HandleAction(val action: TimelineItemAction, val event: TimelineItem.Event) : MessagesEvent
}
