/*
 * The assisted node factories: each classId that the graph hands a holder to creates its node from
 * a build context, holding what the holder's providers yield.
 */
package io.element.android

import coil3.Extras
import coil3.memory.MemoryCacheService
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInEventProcessor
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.`LogoutNodeAssistedFactory$Impl`
import io.element.android.features.preferences.impl.labs.`LabsNodeAssistedFactory$Impl`
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.share.impl.`DefaultShareEntryPoint$MetroFactory`
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.`ShareNodeAssistedFactory$Impl`
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.oauth.impl.`DefaultOAuthUrlParser$MetroFactory`
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.x.ElementXApplication
import io.element.android.x.di.AppGraph
import java.lang.reflect.Modifier
import io.element.android.x.di.CreateKCallableVisitor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.maplibre.compose.mlnffi.MlnFfiLock

/**
 * Each test hands classIds and holders to an assisted factory's Impl constructor, creates the node
 * and compares its fields, by reflection, with the values the holder's providers were given.
 */
class AssistedNodeFactoriesTest {
    /** An object the node's factory builds, holding [held] in its fields. */
    private class Built(vararg val held: Any?)

    /**
     * The build context and plugin list are single instances, so assertCreates can check with
     * assertSame that every node keeps the very objects passed to create.
     */
    private val buildContext = BuildContext()
    private val plugins = listOf<Plugin>()
    /**
     * Three distinct plain objects; equality on Any is identity, so a match on them shows the node
     * holds exactly the value a provider yielded.
     */
    private val a = Any()
    private val b = Any()
    private val c = Any()

    private fun given(value: Any = Any()) = InstanceFactory(value)

    /**
     * Reads only the instance fields declared on the object's own class, skipping static ones and
     * not reading superclass fields, and flattens any array field into its elements, so such a
     * field counts as several held values.
     */
    private fun held(x: Any): List<Any?> = x.javaClass.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }.flatMap {
        it.isAccessible = true
        it.get(x).let { value -> (value as? Array<*>)?.toList() ?: listOf(value) }
    }

    /**
     * A plain expected value matches by equals; a Built expects the actual object to hold as many
     * values as it lists, each matching in order and recursively, so nested products are compared
     * by contents, not identity: Built(a, b) matches an object whose two fields hold a and b.
     */
    private fun matches(actual: Any?, expected: Any?): Boolean = if (expected !is Built) actual == expected else
        held(actual!!).let { it.size == expected.held.size && it.zip(expected.held).all { (x, e) -> matches(x, e) } }

    /** Creates each classId's node with its holder; [cases] maps the id to the holder and what the node must hold. */
    private fun assertCreates(factory: (Int, Any) -> AssistedNodeFactory<*>, cases: Map<Int, Pair<Any, List<Any?>>>) {
        // Each entry is checked on its own: the factory is built for that classId with that
        // holder, and the failure message names the classId and the node's class.
        cases.forEach { (classId, case) ->
            val node: Node = factory(classId, case.first).create(buildContext, plugins)
            assertSame(buildContext, node.buildContext)
            assertSame(plugins, node.plugins)
            assertEquals("$classId: ${node.javaClass.simpleName}", true, matches(node, Built(*case.second.toTypedArray())))
        }
    }

    /** The holder [holder] makes of providers of [values], and what the node must hold: the values. */
    private fun holds(vararg values: Any, holder: (List<InstanceFactory<Any>>) -> Any) = holder(values.map(::InstanceFactory)) to values.toList()

    /**
     * Ids 0, 13, 27 and 28 get holders of providers, so the node must hold the presenter factories
     * and entry point themselves; id 29 gets a lock around the OAuth URL parser factory for id 8,
     * whose product JavaMetroFactoriesTest shows as classId 13 with the store, hence Built(13,
     * store).
     */
    @Test
    fun `the share node factory creates the share, signed-out, file, folder and account nodes`() {
        val store = DatabaseSessionStore()
        assertCreates(::`ShareNodeAssistedFactory$Impl`, mapOf(
            0 to holds(SharePresenter.Factory.Impl(a), DefaultRoomSelectEntryPoint()) { ShareNode.MetroFactory(it[0], it[1]) },
            13 to holds(SignedOutPresenter.Factory.Impl(a)) { SignedOutNode.MetroFactory(it[0]) },
            27 to holds(ViewFilePresenter.Factory.Impl(a)) { SignedOutNode.MetroFactory(it[0]) },
            28 to holds(ViewFolderPresenter.Factory.Impl(a)) { ReportRoomNode.MetroFactory(it[0]) },
            29 to (MlnFfiLock(`DefaultOAuthUrlParser$MetroFactory`(InstanceFactory(store), 8)) to listOf(Built(13, store))),
        ))
    }

    @Test
    fun `the logout node factory creates the login flow's nodes`() {
        // Providers of a, b and c, reused across several cases so that each expected Built lists
        // the same objects in the order the inner factory's slots take them.
        val (first, second, third) = listOf(a, b, c).map(::InstanceFactory)
        val buildMeta = BuildMeta()
        // Both slots use Dispatchers.Unconfined, which runs work in the calling thread until its
        // first suspension.
        val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined)
        // Cases 12, 13, 15, 20 and 21 hand the factory a wrapper around another Metro factory
        // instead of a list of providers; the node must then hold one object whose own fields are
        // the values behind that inner factory's providers, such as Built(a, b) for two providers
        // and Built(a, b, c) for three.
        assertCreates(::`LogoutNodeAssistedFactory$Impl`, mapOf(
            10 to holds(AccountProviderDataSource(), DefaultOAuthActionFlow(), CoroutineScope(Dispatchers.Unconfined), DefaultElementClassicConnection(), DefaultPreferencesEntryPoint()) {
                // The five providers go in the order their values were listed, and the node must
                // hold the five values in that same order.
                LoggedInEventProcessor.MetroFactory(it[0], it[1], it[2], it[3], it[4])
            },
            11 to holds(AppGraph.Impl(ElementXApplication()), dispatchers) { ShareNode.MetroFactory(it[0], it[1]) },
            12 to (MemoryCacheService(23, DefaultLogoutUseCase.MetroFactory(first, second, 11)) to listOf(Built(a, b))),
            13 to (Extras.Key(25, DefaultLogoutUseCase.MetroFactory(first, second, 12)) to listOf(Built(a, b))),
            14 to holds(LoginWithClassicPresenter.Factory.Impl(a)) { SignedOutNode.MetroFactory(it[0]) },
            15 to (MemoryCacheService(24, DefaultLocationService.MetroFactory(InstanceFactory(buildMeta), 12)) to listOf(Built(buildMeta))),
            16 to holds(ConfirmAccountProviderPresenter.Factory.Impl(a)) { RoomSelectNode.MetroFactory(it[0]) },
            17 to holds(LoginPasswordPresenter.Factory.Impl(a)) { ReportRoomNode.MetroFactory(it[0]) },
            18 to holds(OnBoardingPresenter.Factory.Impl(a)) { SignedOutNode.MetroFactory(it[0]) },
            19 to holds(buildMeta) { StartChatFlowNode.MetroFactory(it[0]) },
            20 to (Extras.Key(26, SendQueues.MetroFactory(first, second, 8)) to listOf(Built(a, b))),
            21 to (CreateKCallableVisitor(3, DefaultLogoutUseCase.MetroFactory(first, second, third)) to listOf(Built(a, b, c))),
        ))
    }

    @Test
    fun `the labs node factory creates the developer settings and bug report nodes`() {
        // The same a, b, c providers, with first passed twice to the login mode presenter factory,
        // which is why case 16 expects Built(a, b, c, a).
        val (first, second, third) = listOf(a, b, c).map(::InstanceFactory)
        val presenter = AppDeveloperSettingsPresenter()
        val bugReporter = DefaultBugReporter()
        // Case 8 expects the presenter itself and an empty Built, an object with no instance
        // fields, for the entry point that the share entry point factory makes for id 9.
        assertCreates(::`LabsNodeAssistedFactory$Impl`, mapOf(
            8 to (LoggedInAppScopeFlowNode.MetroFactory(InstanceFactory(presenter), `DefaultShareEntryPoint$MetroFactory`(9)) to listOf(presenter, Built())),
            16 to (DefaultLogoutUseCase(LoginModePresenter.MetroFactory(first, second, third, first, 3), InstanceFactory(bugReporter)) to listOf(Built(a, b, c, a), bugReporter)),
        ))
    }
}
