/*
 * The poll repository, a class the app's shrunk build merged holders into: it keeps the three
 * values handed to it, in the fields Java reads.
 */
package io.element.android.features.poll.impl.data

class PollRepository(
    @JvmField val room: Any?,
    @JvmField val defaultTimelineProvider: Any?,
    @JvmField val timelineMode: Any?,
)
