/*
 * The room details screen's presenter: finds the other person of a direct room through the
 * session's m.direct rooms, shows their personal name, and opens, closes and saves the dialog
 * that edits it.
 */
package io.element.android.features.roomdetails.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.api.room.alias.PlotinaContactNames
import io.element.android.libraries.matrix.api.room.alias.PlotinaPersonalNames
import io.element.android.libraries.matrix.impl.room.alias.RustContactNameStore
import kotlinx.coroutines.launch

class RoomDetailsPresenter(private val room: BaseRoom, private val store: RustContactNameStore) {
    interface Factory {
        fun create(room: BaseRoom): RoomDetailsPresenter

        /** The session's factory, holding the session's store of personal names. */
        class Impl(private val store: RustContactNameStore) : Factory {
            override fun create(room: BaseRoom) = RoomDetailsPresenter(room, store)
        }
    }

    private val showDialog = mutableStateOf(false)

    @Composable
    fun present(): RoomDetailsState {
        val counterpart = PlotinaContactNames.counterpart(room.roomInfoFlow.collectAsState().value, store.directRooms.collectAsState().value)
        return RoomDetailsState(
            // This screen has no room editing to offer.
            canEdit = false,
            counterpart = counterpart,
            personalName = PlotinaPersonalNames(store.names.collectAsState().value).nameFor(counterpart),
            showPersonalNameDialog = showDialog.value,
        ) { event ->
            when (event) {
                ShowPlotinaPersonalNameDialog -> showDialog.value = true
                HidePlotinaPersonalNameDialog -> showDialog.value = false
                // A null or blank name removes the one stored.
                is SetPlotinaPersonalName -> room.roomCoroutineScope.launch {
                    if (counterpart != null) store.setName(counterpart, event.name.orEmpty())
                    showDialog.value = false
                }
            }
        }
    }
}
