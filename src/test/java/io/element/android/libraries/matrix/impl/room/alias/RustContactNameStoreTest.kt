/*
 * The personal-name store: a save keeps the names stored for other people, and a failed read or
 * write of the account data is returned as a failure that changes nothing.
 */
package io.element.android.libraries.matrix.impl.room.alias

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.gallarel.rustcomponents.sdk.Client
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class RustContactNameStoreTest {
    /**
     * A client whose account data read and write each throw an IOException while their flag is
     * set, and otherwise pass the call on to Client.
     */
    private class FlakyClient : Client() {
        var failRead = false
        var failWrite = false

        override suspend fun accountData(eventType: String) =
            if (failRead) throw IOException("offline") else super.accountData(eventType)

        override suspend fun setAccountData(eventType: String, content: String) =
            if (failWrite) throw IOException("offline") else super.setAccountData(eventType, content)
    }

    private val client = FlakyClient()
    /**
     * Cancelled after each test, so coroutines the store starts in it end with the test.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * The sync state stays at 0 here.
     */
    private val store = RustContactNameStore(client, RustSyncService(MutableStateFlow(0), emptyFlow<Unit>()), scope, CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default))
    private val key = "cc.plotina.contact_names"

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun `a save before any refresh, or two at once, keeps the names stored for others`() = runBlocking {
        // Bo's name is written straight to the client, so the store has never read it when the
        // saves start.
        client.setAccountData(key, """{"@bo:s":"Bo"}""")
        // Two saves run at the same time with no refresh before them. Both new names and Bo's must
        // end up stored, sorted by key, so neither save may overwrite the other or drop Bo.
        listOf(async { store.setName(UserId("@al:s"), "Al") }, async { store.setName(UserId("@cy:s"), "Cy") }).awaitAll()
        assertEquals("""{"@al:s":"Al","@bo:s":"Bo","@cy:s":"Cy"}""", client.accountData(key))
    }

    @Test
    fun `a failed read changes nothing and a failed write returns failure`() = runBlocking {
        client.setAccountData(key, """{"@bo:s":"Bo"}""")
        // Loads Bo's name into the store's names.
        store.refresh()
        // Changes the stored data behind the store's back, so the failed refresh below would show
        // Cy if it replaced anything.
        client.setAccountData(key, """{"@cy:s":"Cy"}""")
        client.failRead = true
        assertTrue(store.refresh().isFailure)
        // The failed read keeps the last loaded names; they are neither cleared nor replaced.
        assertEquals(mapOf(UserId("@bo:s") to "Bo"), store.names.value)
        client.failRead = false
        client.failWrite = true
        // Reads work again but the write throws; setName returns the failure as a Result instead
        // of throwing.
        assertTrue(store.setName(UserId("@al:s"), "Al").isFailure)
        // The stored data is unchanged by the failed save: Al was not written.
        assertEquals("""{"@cy:s":"Cy"}""", client.accountData(key))
    }
}
