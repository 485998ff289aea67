/*
 * Provides the pinned events' timeline.
 */
package io.element.android.features.messages.impl.pinned

class DefaultPinnedEventsTimelineProvider
