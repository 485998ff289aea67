/*
 * The timeline controller, with the room, timeline, scope and dispatchers it is built from.
 */
package io.element.android.features.messages.impl.timeline

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import kotlinx.coroutines.CoroutineScope

class TimelineController(
    val room: JoinedRustRoom,
    val timeline: Timeline,
    val coroutineScope: CoroutineScope,
    val dispatchers: CoroutineDispatchers,
)
