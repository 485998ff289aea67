/*
 * Stand-in for a compiled lambda class name (org.maplibre.compose.map) that compiled code builds a
 * room list's content by (the only id used is 4): one button per room, the selected one marked,
 * each handing its room to the click callback.
 */
package org.maplibre.compose.map

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo

@Suppress("ClassName", "UNUSED_PARAMETER")
class `MapRuntimeKt$$ExternalSyntheticLambda5`(
    private val rooms: List<*>,
    private val selectedIndex: Int?,
    private val onRoomClicked: Function1<*, *>,
    classId: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.items(rooms.size) { index ->
        val room = rooms[index] as SelectRoomInfo
        @Suppress("UNCHECKED_CAST")
        TextButton({ (onRoomClicked as (SelectRoomInfo) -> Unit)(room) }) {
            Text(room.name)
            if (index == selectedIndex) Text("*")
        }
    }
}
