/*
 * An action on a timeline item.
 */
package io.element.android.features.messages.impl.actionlist.model

sealed interface TimelineItemAction {
    data object EndPoll : TimelineItemAction
}
