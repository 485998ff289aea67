/*
 * The app's start: Robolectric builds the manifest's application, which builds its graph; the
 * graph's services, its inject overloads, the node factories of the app and QR code login graphs,
 * and its worker factories.
 */
package io.element.android.x.di

import com.fendetor.appyx.core.modality.BuildContext
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.login.impl.di.QrCodeLoginBindings
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingService
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.x.ElementXApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    /**
     * The cast fails if the application Robolectric built is not ElementXApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as ElementXApplication
    private val graph = app.appGraph

    @Test
    fun `the application builds its graph at start, which hands out its services and sub-graphs`() {
        // sdkMetadata must already be set once the application has started.
        assertNotNull(app.sdkMetadata)
        val services = listOf(
            graph.analyticsService(), graph.bugReporter(), graph.buildMeta(), graph.cacheCleaner(), graph.enterpriseService(),
            graph.featureFlagService(), graph.lockScreenService(), graph.preferencesStore(), graph.snackbarDispatcher(),
            graph.tracingService(), graph.platformService(), graph.preferencesCrashDataStore(), graph.migrationEntryPoint(),
            graph.nativeCallPip(), graph.getSessionGraphFactory(), graph.create(),
        )
        // The message-less check passes only if every accessor in the list returned a value.
        services.forEach(::assertNotNull)
        // Two calls give the same instance, so the feature flag service is a single instance
        // within the graph.
        assertSame(graph.featureFlagService(), graph.featureFlagService())
        // The cast checks that create() returns the QR code login graph; within that one graph,
        // the login manager is a single instance.
        val login = graph.create() as QrCodeLoginBindings
        assertSame(login.qrCodeLoginManager(), login.qrCodeLoginManager())
    }

    @Test
    fun `inject fills every field of its targets`() {
        // Each target is built with its no-argument constructor and then passed to the inject
        // overload for its type.
        val targets = listOf(
            ElementCallActivity().also(graph::inject), IncomingCallActivity().also(graph::inject),
            PinUnlockActivity().also(graph::inject), LiveLocationSharingService().also(graph::inject),
            NotificationBroadcastReceiver().also(graph::inject), TestNotificationReceiver().also(graph::inject),
            DeclineCallBroadcastReceiver().also(graph::inject), VectorFirebaseMessagingService().also(graph::inject),
            VectorUnifiedPushMessagingReceiver().also(graph::inject),
        )
        for (target in targets) {
            // declaredFields lists only the fields the class itself declares, private ones
            // included, so fields from superclasses are not checked; every declared field must be
            // non-null, injected or not.
            for (field in target.javaClass.declaredFields) {
                // Needed to read private fields through reflection.
                field.isAccessible = true
                // On failure, the message names the class and the null field.
                assertNotNull("${target.javaClass.simpleName}.${field.name}", field.get(target))
            }
        }
    }

    @Test
    fun `the node factories of the app and QR code login graphs create every node`() {
        // Joins the entries of the app graph's factories and the QR code login graph's factories.
        val factories = graph.nodeFactories().entries + graph.create().nodeFactories().entries
        assertEquals(31 + 35, factories.size)
        for ((nodeClass, factory) in factories) {
            // Each factory must be an AssistedNodeFactory, or the cast throws; it is called with a
            // fresh BuildContext and an empty list.
            val node = (factory as AssistedNodeFactory<*>).create(BuildContext(), emptyList())
            // The created node must be an instance of the class it is registered under; the
            // message names that class.
            assertTrue("$nodeClass", nodeClass.isInstance(node))
        }
    }

    @Test
    fun `the worker factories create their workers`() {
        val workers = graph.getWorkerProviders()
        // Each of the three factories below is cast to VacuumDatabaseWorker.Factory, so all of
        // them must have that type.
        assertEquals(3, workers.size)
        for ((workerClass, factory) in workers) {
            // create() takes no arguments, and the result must be an instance of its key's worker
            // class.
            assertTrue("$workerClass", workerClass.isInstance((factory as VacuumDatabaseWorker.Factory).create()))
        }
    }
}
