/*
 * The room details of a direct room: the other person's personal name, saved, reset and removed
 * through the dialog, and kept in the account data.
 */
package io.element.android.features.roomdetails.impl

import android.os.Looper
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.fendetor.appyx.core.modality.BuildContext
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.impl.room.alias.RustContactNameStore
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RoomDetailsPersonalNameTest {
    /**
     * Under Robolectric's paused main looper, work on Dispatchers.Main runs only when the test
     * idles the looper, which is why the steps below call idle or idleFor.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private val client = Client()
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun `a personal name is saved, shown, reset and removed from the room details`() {
        runBlocking {
            // m.direct maps @bo:s to !dm:s, making @bo:s the other person of the room under test.
            client.setAccountData("m.direct", """{"@bo:s":["!dm:s"]}""")
            // A name already stored for someone else; every later write must keep it.
            client.setAccountData("cc.plotina.contact_names", """{"@cy:s":"Cy"}""")
        }
        // Handed to the sync service; the test moves it from 0 to 1 after the view is composed.
        val syncState = MutableStateFlow(0)
        // Both dispatchers are Main, so all of the store's work runs on the looper the test
        // drives.
        val store = RustContactNameStore(client, RustSyncService(syncState, emptyFlow<Unit>()), scope, CoroutineDispatchers(Dispatchers.Main, Dispatchers.Main))
        // The room is direct but has no heroes, so its counterpart has to come from the m.direct
        // map, not from a member.
        val info = MutableStateFlow(RoomInfo(RoomId("!dm:s"), isDirect = true, isDm = true, heroes = emptyList()))
        // A dynamic proxy implementing BaseRoom: getRoomInfoFlow returns info, and every other
        // method returns the scope object, whatever its declared return type.
        val room = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseRoom::class.java)) { _, method, _ ->
            if (method.name == "getRoomInfoFlow") info else scope
        } as BaseRoom
        // The presenter factory gets the same store the test reads back, so saves in the UI land
        // in the client's account data.
        val node = RoomDetailsNode(BuildContext(), emptyList(), RoomDetailsPresenter.Factory.Impl(store), room, object : AnalyticsService {}, InternalLeaveRoomRenderer(), NoopRoomDetailsExtension())
        val view = ComposeView(RuntimeEnvironment.getApplication()).apply { setContent { node.View(Modifier) } }
        // m.direct is read once sync moves on.
        looper.idle()
        syncState.value = 1
        // Advances the clock by one second so work delayed up to then runs. Before any save, the
        // details show only the Personal name row.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("[Personal name]"), view.lines)

        // Opens the dialog, types, saves and idles, so the store's write and the resulting UI
        // update both run before the next assertion.
        fun save(name: String) {
            view.press("Personal name")
            view.type(name)
            view.press("Save")
            looper.idle()
        }
        save("Bob")
        // A saved name appears as its own line above the row.
        assertEquals(listOf("Bob", "[Personal name]"), view.lines)
        // The stored map now holds both people, keys in sorted order, with Cy's entry kept.
        assertEquals("""{"@bo:s":"Bob","@cy:s":"Cy"}""", names())
        view.press("Personal name")
        // The name line and the row come first, then the dialog's title and hint, so the field is
        // at index 4; it opens filled with the current name.
        assertEquals("{Bob}", view.lines[4])
        view.press("Reset")
        looper.idle()
        assertEquals(listOf("[Personal name]"), view.lines)
        // Reset removes only Bob's entry from the stored map.
        assertEquals("""{"@cy:s":"Cy"}""", names())
        save("Al")
        view.press("Personal name")
        view.type("X")
        // Cancel drops the typed X; the saved name Al stays.
        view.press("Cancel")
        assertEquals(listOf("Al", "[Personal name]"), view.lines)
        // Saving an empty name removes it, with the same stored result as a reset.
        save("")
        assertEquals(listOf("[Personal name]"), view.lines)
        assertEquals("""{"@cy:s":"Cy"}""", names())
    }

    /**
     * Reads the raw stored JSON string for the contact names key.
     */
    private fun names() = runBlocking { client.accountData("cc.plotina.contact_names") }
}
