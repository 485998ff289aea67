/*
 * The Java Metro factories: the products that the graph and the node factories read, built from
 * the providers each factory is handed, and the lazy provider that builds once.
 */
package io.element.android

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.`IntentResolver$MetroFactory`
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetails.impl.di.`RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.features.share.impl.`DefaultShareEntryPoint$MetroFactory`
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.`DefaultOAuthUrlParser$MetroFactory`
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.maplibre.compose.mlnffi.MlnFfiLock

/**
 * Each test calls a generated factory's invoke directly and inspects the product's fields, so it
 * checks which provider fed which field without building the graph.
 */
class JavaMetroFactoriesTest {
    /**
     * Wraps value in an InstanceFactory, builds the OAuth URL parser factory for classId and
     * returns its product; the classId decides which product type comes back, as the casts below
     * show.
     */
    private fun parsed(value: Any, classId: Int) = `DefaultOAuthUrlParser$MetroFactory`(InstanceFactory(value), classId).invoke()

    @Test
    fun `the intent resolver builds the room member details presenter factory from its four slots`() {
        val room = JoinedRustRoom()
        val encryption = RustEncryptionService()
        val clipboard = AndroidClipboardHelper()
        val pushStores = DefaultUserPushStoreFactory()
        val cleaners = `DefaultOAuthUrlParser$MetroFactory`(InstanceFactory(pushStores), 21)
        // Id 5 gives a room member details presenter factory; the four provider slots fill room,
        // cleaner, encryption service and clipboard helper, and the cleaner is itself the parser
        // factory's product for id 21, whose safelist is the push store factory.
        val product = `IntentResolver$MetroFactory`(InstanceFactory(room), cleaners, InstanceFactory(encryption), InstanceFactory(clipboard), 5)
            .invoke() as `RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1`
        assertEquals(listOf(room, encryption, clipboard), listOf(product.room, product.encryptionService, product.clipboardHelper))
        assertSame(pushStores, product.cleaner!!.safelist)
    }

    @Test
    fun `the OAuth URL parser's factory builds each product from the value its provider yields`() {
        val buildMeta = BuildMeta()
        val dataStores = DefaultPreferencesDataStoreFactory()
        val sessionStore = DatabaseSessionStore()
        // Ids 1, 14 and 24 each give a product that keeps the provided value in a single field.
        assertSame(dataStores, (parsed(dataStores, 1) as PreferencesCrashDataStore).dataStoreFactory)
        assertSame(buildMeta, (parsed(buildMeta, 14) as RustTracingService).buildMeta)
        assertSame(buildMeta, (parsed(buildMeta, 24) as NotificationActionIds).buildMeta)
        // Id 8 yields a LeaveSpacePresenter carrying classId 13 and the store as its dependency;
        // AssistedNodeFactoriesTest relies on this pair as Built(13, store).
        val leaveSpace = parsed(sessionStore, 8) as LeaveSpacePresenter
        assertEquals(13 to sessionStore, leaveSpace.classId to leaveSpace.dependency)
        // The overload taking a RustSdkMetadata factory, here null, builds user agent providers;
        // each invoke makes a new provider with its own sdkMetadata while the build meta is
        // shared.
        val userAgents = `DefaultOAuthUrlParser$MetroFactory`(InstanceFactory(buildMeta), null as RustSdkMetadata.MetroFactory?)
        val (first, second) = List(2) { userAgents.invoke() as DefaultUserAgentProvider }
        assertSame(buildMeta, first.buildMeta)
        assertNotSame(first.sdkMetadata, second.sdkMetadata)
    }

    @Test
    fun `the lazy that the OAuth URL parser's factory wraps builds once, and a lazy provider is kept as it is`() {
        // Counts how many times the provider is invoked, to tell when the lazy actually builds.
        var built = 0
        val provider = object : Provider<Any> {
            override fun invoke() = Any().also { built++ }
        }
        // Id 12 puts a lock around a Lazy over the provider; nothing is built until value is first
        // read, and two reads return one instance after one build.
        val lazy = (`DefaultOAuthUrlParser$MetroFactory`(provider, 12).invoke() as MlnFfiLock).delegate as Lazy<*>
        assertEquals(0, built)
        assertSame(lazy.value, lazy.value)
        assertEquals(1, built)
        // A DoubleCheck is already a lazy provider, so the factory keeps it as the delegate itself
        // instead of wrapping it again.
        val once = DoubleCheck(provider)
        assertSame(once, (`DefaultOAuthUrlParser$MetroFactory`(once, 12).invoke() as MlnFfiLock).delegate)
    }

    @Test
    fun `the share entry point's factory builds a new entry point or renderer of its id's type on each call`() {
        // Each id maps to the product's exact class; the check compares javaClass for equality, so
        // a subclass would not pass.
        mapOf(
            7 to DefaultCreatePollEntryPoint::class.java,
            9 to NoopExtraDeveloperOptionsRenderer::class.java,
            11 to DefaultReportRoomEntryPoint::class.java,
            12 to DefaultChangeRoomMemberRolesEntyPoint::class.java,
            14 to DefaultRoomDetailsEditEntryPoint::class.java,
            16 to DefaultRoomMemberModerationRenderer::class.java,
            23 to DefaultOutgoingVerificationEntryPoint::class.java,
        ).forEach { (classId, type) ->
            val factory = `DefaultShareEntryPoint$MetroFactory`(classId)
            val product = factory.invoke()
            assertEquals(type, product!!.javaClass)
            // A second invoke must give a different instance, so the factory does not cache its
            // product.
            assertNotSame(product, factory.invoke())
        }
    }
}
