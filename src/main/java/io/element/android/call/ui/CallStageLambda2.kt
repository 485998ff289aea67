/*
 * Runs one of thirty no-argument callbacks chosen by classId, each using the two captured objects
 * first and second. Most branches either forward a captured value to a captured callback or send
 * an event through a screen state's eventSink. A few branches update a MutableState, cancel jobs,
 * choose an audio device or look up a location item. Each branch casts first and second to its own
 * types, so the constructor and the classId must agree with what that branch expects. Most
 * branches return Unit, the tile-move and fullscreen-toggle branches return true, and branch 21
 * can return a LocationShareItem or null.
 */
package io.element.android.call.ui

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.focus.FocusOwnerImpl

import coil3.decode.`DecodeUtils$$ExternalSyntheticBUOutline0`
import coil3.decode.ImageSourceKt

import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.call.api.ElementCallSnapshot
import io.element.android.call.api.audio.CallAudioDeviceType
import io.element.android.call.impl.DefaultElementCallController
import io.element.android.call.impl.`DefaultElementCallController$setHandRaised$1`
import io.element.android.features.call.impl.notifications.CallNotificationData
import io.element.android.features.call.impl.pip.PictureInPictureState
import io.element.android.features.call.impl.ui.CallScreenViewKt
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomEvent
import io.element.android.features.createroom.impl.configureroom.ConfigureRoomState
import io.element.android.features.createroom.impl.configureroom.JoinRuleItem
import io.element.android.features.home.impl.HomeNavigationBarItem
import io.element.android.features.home.impl.filters.RoomListFilter
import io.element.android.features.home.impl.roomlist.RoomListEvent
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteEvent
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.features.invite.api.acceptdecline.ConfirmingDeclineInvite
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockEvent
import io.element.android.features.invite.impl.declineandblock.DeclineAndBlockState
import io.element.android.features.joinroom.impl.JoinAuthorisationStatus
import io.element.android.features.location.api.ShowLocationMode
import io.element.android.features.location.impl.show.LocationShareItem
import io.element.android.features.lockscreen.impl.unlock.keypad.PinKeypadModel
import io.element.android.features.login.impl.changeserver.ChangeServerEvent
import io.element.android.features.login.impl.error.ChangeServerError
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderEvent
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderState
import io.element.android.features.login.impl.screens.onboarding.OnBoardingEvent
import io.element.android.features.login.impl.screens.onboarding.OnBoardingState
import io.element.android.features.messages.impl.MessagesEvent
import io.element.android.features.messages.impl.MessagesState
import io.element.android.features.messages.impl.actionlist.model.TimelineItemAction
import io.element.android.features.messages.impl.timeline.model.TimelineItem
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.matrix.api.accountprovider.AccountProvider
import io.element.android.libraries.matrix.api.spaces.SpaceRoom

import kotlin.jvm.internal.Ref

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CallStageLambda2 : () -> Any? {

    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branch, and any other value runs
     * the poll-ending branch.
     */
    private val classId: Int
    private val first: Any?
    private val second: Any?

    constructor(context: Context, error: ChangeServerError.NeedElementPro, onEvent: (ChangeServerEvent) -> Unit) {
        this.classId = 24
        this.first = context
        this.second = onEvent
    }

    constructor(classId: Int, first: Any?, second: Any?) {
        this.classId = classId
        this.first = first
        this.second = second
    }

    /**
     * Puts the screen state in second and the other value in first, which matches the branches
     * that cast second to ElementCallScreenState.
     */
    constructor(state: ElementCallScreenState, first: Any?, classId: Int) {
        this.classId = classId
        this.second = state
        this.first = first
    }

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val ref = first as Ref.BooleanRef
                val state = second as ElementCallScreenState
                // Sends the tap event only while the flag is false, so a set flag suppresses the
                // stage tap.
                if (!ref.element) {
                    state.eventSink(StageChromeEvent.TapStage)
                }
                Unit
            }
            // Removes the map entry keyed by the tile's id. A key that is not present leaves the
            // map unchanged.
            1 -> {
                (first as SnapshotStateMap<String, *>).remove((second as CallTileData).tileId)
                Unit
            }
            2 -> {
                val onEvent = first as (Any?) -> Unit
                val corner = second as ElementCallOwnTileCorner
                onEvent(SmallCallEvent.MoveOwnTile(corner))
                // Returns true after the move event is sent, unlike the branches that return Unit.
                true
            }
            3 -> {
                val slot = first as TileSlot
                (second as MutableState<Boolean>).value = slot.isFullscreen
                Unit
            }
            4 -> {
                val onEvent = first as (Any?) -> Unit
                val data = second as CallTileData
                onEvent(ElementCallScreenEvent.ToggleFullscreen(data.tileId))
                true
            }
            5 -> {
                val controller = first as DefaultElementCallController
                // Negates the snapshot's microphone-muted flag and passes it, with the controller,
                // to a coroutine launched on the controller's scope. This call returns without
                // waiting for that coroutine.
                val mute = !(second as ElementCallSnapshot).isMicrophoneMuted
                controller.scope.launch(block = `DefaultElementCallController$setHandRaised$1`(controller, mute, null, 3))
                Unit
            }
            6 -> {
                val state = second as ElementCallScreenState
                val showPicker = first as MutableState<Boolean>
                val audioDevices = state.audioDevices
                val selectedAudioDevice = state.selectedAudioDevice
                // With only an earpiece and a speaker, switch to the other one instead of opening the picker
                val toggleableDevices = audioDevices.takeIf { devices ->
                    devices.size == 2 && devices.all {
                        it.type == CallAudioDeviceType.EARPIECE || it.type == CallAudioDeviceType.SPEAKER
                    }
                }
                // Picks the device that is not the selected one. If neither device matches the
                // selection, the first one is chosen. A list that fails the two-device check gives
                // null, and the picker opens instead. Example: with the earpiece selected, the
                // speaker is chosen.
                val otherDevice = toggleableDevices?.firstOrNull { it != selectedAudioDevice }
                if (otherDevice != null) {
                    state.eventSink(ElementCallScreenEvent.SelectAudioDevice(otherDevice))
                } else {
                    showPicker.value = true
                }
                Unit
            }
            7 -> {
                val state = second as ElementCallScreenState
                val tileId = first as String
                // Toggles fullscreen for a tile id captured directly as a string and returns true,
                // as branch 4 does.
                state.eventSink(ElementCallScreenEvent.ToggleFullscreen(tileId))
                true
            }
            8 -> {
                val state = second as ElementCallScreenState
                val data = first as CallTileData
                // Sends the same toggle as branch 4 but returns Unit instead of true.
                state.eventSink(ElementCallScreenEvent.ToggleFullscreen(data.tileId))
                Unit
            }
            9 -> {
                CallScreenViewKt.handleBack(first as PictureInPictureState, second as MutableState<*>, true)
                Unit
            }
            10 -> {
                (first as (Any?) -> Unit)(second as CallNotificationData)
                Unit
            }
            11 -> {
                (first as (Any?) -> Unit)(second as JoinRuleItem)
                Unit
            }
            12 -> {
                val owner = first as FocusOwner
                val state = second as ConfigureRoomState
                // Clears focus before CreateRoom is sent, so any focused field is released first.
                owner.clearFocus()
                state.eventSink(ConfigureRoomEvent.CreateRoom)
                Unit
            }
            13 -> {
                (first as (Any?) -> Unit)(second as SpaceRoom)
                Unit
            }
            14 -> {
                (first as (Any?) -> Unit)(second as HomeNavigationBarItem)
                Unit
            }
            15 -> {
                (first as (Any?) -> Unit)(second as RoomListFilter)
                Unit
            }
            16 -> {
                val onEvent = first as (Any?) -> Unit
                val shown = second as RoomListState.DeclineInviteMenu.Shown
                // Hides the menu first, then declines the room from the shown menu, passing false
                // as the second argument.
                onEvent(RoomListEvent.HideDeclineInviteMenu)
                onEvent(RoomListEvent.DeclineInvite(shown.roomSummary, false))
                Unit
            }
            17 -> {
                val state = first as AcceptDeclineInviteState
                val confirming = second as AsyncAction.Confirming
                // The Confirming action must also be a ConfirmingDeclineInvite, or the cast
                // throws. Its invite data and block flag are forwarded along with false.
                val invite = confirming as ConfirmingDeclineInvite
                state.eventSink(AcceptDeclineInviteEvent.DeclineInvite(invite.inviteData, invite.blockUser, false))
                Unit
            }
            18 -> {
                val owner = first as FocusOwner
                val state = second as DeclineAndBlockState
                (owner as FocusOwnerImpl).clearFocus(true)
                state.eventSink(DeclineAndBlockEvent.Decline)
                Unit
            }
            19 -> {
                (first as (Any?) -> Unit)((second as JoinAuthorisationStatus.IsInvited).inviteData)
                Unit
            }
            20 -> {
                (first as Ref.ObjectRef<Job?>).element?.cancel(null)
                (second as Ref.ObjectRef<Job?>).element?.cancel(null)
                Unit
            }
            21 -> {
                val presenter = first as LoggedInPresenter
                val locations = second as MutableState<ImmutableList<LocationShareItem>>
                // In Static mode, returns the first shared location, or null if the list is empty.
                // In Live mode, returns the first item whose userId equals the mode's senderId.
                // Any other value, including null, falls through.
                when (val mode = presenter.matrixClient as ShowLocationMode?) {
                    is ShowLocationMode.Static -> return locations.value.firstOrNull()
                    is ShowLocationMode.Live -> return locations.value.firstOrNull { it.userId == mode.senderId }
                    else -> {}
                }
                `DecodeUtils$$ExternalSyntheticBUOutline0`.`m$1`()
                null
            }
            22 -> {
                (first as (Any?) -> Unit)(second as PinKeypadModel)
                Unit
            }
            23 -> {
                val onAction = first as () -> Unit
                val onEvent = second as (Any?) -> Unit
                // Runs the captured action before the error is cleared.
                onAction()
                onEvent(ChangeServerEvent.ClearError)
                Unit
            }
            24 -> {
                val context = first as Context
                val onEvent = second as (Any?) -> Unit
                ImageSourceKt.openGooglePlay(context)
                // Clears the error only after openGooglePlay has been called with the context.
                onEvent(ChangeServerEvent.ClearError)
                Unit
            }
            25 -> {
                (first as () -> Unit)()
                (second as () -> Unit)()
                Unit
            }
            26 -> {
                val state = first as ChooseAccountProviderState
                val provider = second as AccountProvider.Generic
                // Wraps the captured generic provider in a selection event for the chooser state.
                state.eventSink(ChooseAccountProviderEvent.SelectAccountProvider(provider))
                Unit
            }
            27 -> {
                (first as (Any?) -> Unit)((second as OnBoardingState).mustChooseAccountProvider)
                Unit
            }
            28 -> {
                val state = first as OnBoardingState
                val provider = second as AccountProvider.Generic
                // Starts sign-in with the captured generic provider through the onboarding state.
                state.eventSink(OnBoardingEvent.OnSignIn(provider))
                Unit
            }
            else -> {
                val pollToEnd = first as MutableState<TimelineItem.Event?>
                val state = second as MessagesState
                val event = pollToEnd.value
                // Sends an EndPoll action for the pending event only when one is set.
                if (event != null) {
                    state.eventSink(MessagesEvent.HandleAction(TimelineItemAction.EndPoll, event))
                }
                // Clears the pending event whether or not one was present, so a second call sends
                // nothing.
                pollToEnd.value = null
                Unit
            }
        }
    }
}
