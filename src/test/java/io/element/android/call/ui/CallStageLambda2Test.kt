/*
 * The call stage's actions and the other screens' actions: the events each sends to its screen, and
 * the microphone it mutes.
 */
package io.element.android.call.ui

import androidx.compose.runtime.mutableStateOf
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.call.api.ElementCallSnapshot
import io.element.android.call.api.audio.CallAudioDevice
import io.element.android.call.api.audio.CallAudioDeviceType.EARPIECE
import io.element.android.call.api.audio.CallAudioDeviceType.SPEAKER
import io.element.android.call.impl.DefaultElementCallController
import io.element.android.features.home.impl.roomlist.RoomListEvent
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteEvent
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.features.invite.api.acceptdecline.ConfirmingDeclineInvite
import io.element.android.features.invite.api.acceptdecline.InviteData
import io.element.android.features.location.api.ShowLocationMode
import io.element.android.features.location.impl.show.LocationShareItem
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.room.RoomInfo
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CallStageLambda2Test {
    /**
     * Collects every event sent by any callback under test, in call order, so each test compares
     * the whole sequence, including that nothing extra was sent. JUnit builds a fresh instance per
     * test, so the list starts empty each time.
     */
    private val events = mutableListOf<Any?>()
    private val earpiece = CallAudioDevice(EARPIECE)
    private val speaker = CallAudioDevice(SPEAKER)

    /**
     * Builds a screen state from the given devices and selection, with no devices and none
     * selected by default, whose event sink appends to events.
     */
    private fun screen(devices: List<CallAudioDevice> = emptyList(), selected: CallAudioDevice? = null) =
        ElementCallScreenState(devices, selected) { events += it }

    @Test
    fun `a tap on the stage is sent only while the chrome is hidden`() {
        // A new BooleanRef holds false, so the first tap below happens with the chrome hidden.
        val chromeShown = Ref.BooleanRef()
        // The tap reads the flag when it is invoked, not when it is built: the same instance
        // records the first tap and drops the second once the flag is true.
        val tap = CallStageLambda2(screen(), chromeShown, 0)
        tap()
        chromeShown.element = true
        tap()
        assertEquals(listOf(StageChromeEvent.TapStage), events)
    }

    @Test
    fun `the microphone button mutes an unmuted microphone and unmutes a muted one`() {
        // Dispatchers.Unconfined starts any coroutine launched in this scope on the calling thread
        // at once, so the mute state can be read right after the call returns.
        val controller = DefaultElementCallController(CoroutineScope(Dispatchers.Unconfined))
        // The direction comes from the snapshot handed in, not from the controller: an unmuted
        // snapshot mutes (true), and the muted one at the next call unmutes (false).
        CallStageLambda2(5, controller, ElementCallSnapshot(isMicrophoneMuted = false))()
        assertEquals(true, controller.isMicrophoneMuted)
        CallStageLambda2(5, controller, ElementCallSnapshot(isMicrophoneMuted = true))()
        assertEquals(false, controller.isMicrophoneMuted)
    }

    @Test
    fun `the audio button switches earpiece and speaker, and opens the picker otherwise`() {
        // The picker flag starts false and must stay false through both switches, turning true
        // only in the one-device case.
        val picker = mutableStateOf(false)
        // With both devices present and the earpiece selected, the button selects the speaker; the
        // next line, with the speaker selected, selects the earpiece.
        CallStageLambda2(screen(listOf(earpiece, speaker), earpiece), picker, 6)()
        CallStageLambda2(screen(listOf(earpiece, speaker), speaker), picker, 6)()
        assertEquals(false, picker.value)
        // With only the speaker available there is nothing to switch to, so no event is sent and
        // the picker opens instead.
        CallStageLambda2(screen(listOf(speaker), speaker), picker, 6)()
        assertEquals(true, picker.value)
        val select = ElementCallScreenEvent::SelectAudioDevice
        // Exactly two selections, speaker then earpiece, prove the one-device case sent nothing.
        assertEquals(listOf(select(speaker), select(earpiece)), events)
    }

    @Test
    fun `fullscreen toggles for a tile id and for a tile`() {
        // The variant taking a tile id returns true, while the one taking a tile returns Unit;
        // both send ToggleFullscreen with the id.
        assertEquals(true, CallStageLambda2(screen(), "a", 7)())
        assertEquals(Unit, CallStageLambda2(screen(), CallTileData("b"), 8)())
        // The variant taking a number, a plain sink and a tile sends to that sink and returns
        // true.
        assertEquals(true, CallStageLambda2(4, { e: Any? -> events += e }, CallTileData("c"))())
        // Maps "a", "b" and "c" to ToggleFullscreen events, matching the order of the three calls.
        assertEquals(listOf("a", "b", "c").map(ElementCallScreenEvent::ToggleFullscreen), events)
    }

    @Test
    fun `an invite is declined from the room list menu and from its confirmation`() {
        val room = RoomInfo(RoomId("!r:x"), isDirect = false, isDm = false, heroes = emptyList())
        // One invocation sends two events: the menu is hidden first, then the room is declined
        // with false as the second argument.
        CallStageLambda2(16, { e: Any? -> events += e }, RoomListState.DeclineInviteMenu.Shown(room))()
        val invite = InviteData()
        // The true passed with the invite becomes blockUser = true, and the decline is sent with
        // shouldConfirm = false.
        CallStageLambda2(17, AcceptDeclineInviteState { events += it }, ConfirmingDeclineInvite(invite, true))()
        val expected = listOf(
            RoomListEvent.HideDeclineInviteMenu,
            RoomListEvent.DeclineInvite(room, false),
            AcceptDeclineInviteEvent.DeclineInvite(invite, blockUser = true, shouldConfirm = false),
        )
        assertEquals(expected, events)
    }

    @Test
    fun `the location share is the first for a static share and the sender's for a live one`() {
        // Maps both strings to user ids and destructures them, alice first.
        val (alice, bob) = listOf("@a:x", "@b:x").map(::UserId)
        // Alice's share is first in the list, so a static lookup and a live lookup for Bob give
        // different items.
        val items = mutableStateOf(persistentListOf(LocationShareItem(alice), LocationShareItem(bob)))
        // Builds the lambda from a presenter carrying the given mode and the shared list, and
        // returns what invoking it gives.
        fun lookUp(mode: ShowLocationMode?) = CallStageLambda2(21, LoggedInPresenter(mode), items)()
        // A static mode takes the first item whoever shared it.
        assertEquals(LocationShareItem(alice), lookUp(ShowLocationMode.Static))
        // A live mode takes the item whose sender matches, here Bob's, the second one.
        assertEquals(LocationShareItem(bob), lookUp(ShowLocationMode.Live(bob)))
        // A live mode for a user with no share in the list gives null rather than falling back to
        // the first item.
        assertNull(lookUp(ShowLocationMode.Live(UserId("@c:x"))))
        assertNull(lookUp(null))
    }
}
