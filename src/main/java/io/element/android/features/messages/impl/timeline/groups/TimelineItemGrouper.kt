/*
 * Groups timeline items; the share entry point's factory builds it.
 */
package io.element.android.features.messages.impl.timeline.groups

class TimelineItemGrouper
