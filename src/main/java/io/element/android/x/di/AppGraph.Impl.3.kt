/*
 * Populates Android activities, a service and broadcast receivers with their dependencies, and
 * exposes a few accessors for app-wide objects. The nested Impl receives every dependency source
 * in its constructor, either as a typed Provider or as a concrete MetroFactory. Nothing is
 * resolved when the graph is built: each accessor or inject method calls invoke() on the relevant
 * source only at the moment it runs. Some inject methods also build short-lived factory chains
 * that are passed into a presenter factory. A component's fields are assigned by these calls, so
 * it must be injected before it reads them.
 */
package io.element.android.x.di

import androidx.compose.ui.autofill.PlatformAutofillManagerImpl
import coil3.ComponentRegistry
import coil3.Extras
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.logout.impl.DefaultLogoutEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import kotlin.reflect.jvm.internal.CreateKCallableVisitor
import kotlinx.coroutines.CoroutineScope
import okio.Path
import org.maplibre.compose.map.MapStyleState

/**
 * Outer type that exists only to host the nested Impl; it declares no members of its own.
 */
interface AppGraph {
    /**
     * Part of the generated dependency graph implementation. This class holds the
     * injection entry points that populate Android components and services from the
     * provided dependencies, along with a few platform accessors.
     */
    @Deprecated("")
    class Impl(
        val contextInstance: ElementXApplication,
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>,
        internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>,
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory,
        internal val defaultJsonProvider: Provider<DefaultJsonProvider>,
        internal val providesBuildMetaProvider: Provider<BuildMeta>,
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>,
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>,
        private val defaultSystemClockProvider: NoopScreenTracker.MetroFactory,
        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider>,
        private val defaultEnterpriseServiceProvider: DefaultMediaPlayer.MetroFactory,
        private val androidStringProvider: DefaultTestPush.MetroFactory,
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory,
        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>,
        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>,
        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>,
        private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory,
        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>,
        internal val defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>,
        internal val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>,
        private val defaultElementCallEntryPointProvider: RootPresenter.MetroFactory,
        internal val liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>,
        internal val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>,
        private val defaultOnNotifiableEventReceivedProvider: DefaultIndicatorService.MetroFactory,
        internal val notificationClickHandlerProvider: Provider<NotificationClickHandler>,
        private val preferencesCrashDataStoreProvider: DefaultOAuthUrlParser.MetroFactory,
        private val rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory,
        internal val providesSnackbarDispatcherProvider: Provider<SnackbarDispatcher>,
    ) : NodeFactoriesBindings {
        // Each call builds a fresh CreateKCallableVisitor around whatever BuildMeta the provider
        // returns at that moment.
        fun platformService(): CreateKCallableVisitor =
            CreateKCallableVisitor(providesBuildMetaProvider.invoke())

        // The field is typed as a DefaultOAuthUrlParser.MetroFactory, so its result is cast. If
        // the factory yields anything other than a PreferencesCrashDataStore, the call fails with
        // ClassCastException.
        fun preferencesCrashDataStore(): PreferencesCrashDataStore =
            preferencesCrashDataStoreProvider.invoke() as PreferencesCrashDataStore

        // Same cast pattern as the other accessors. Every inject method below reads the store
        // through this same provider, so all of them share whatever instance policy the factory
        // applies.
        fun preferencesStore(): DefaultAppPreferencesStore =
            defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore

        // Returns the provider result directly, with no cast, because this field is already a
        // typed Provider<SnackbarDispatcher>.
        fun snackbarDispatcher(): SnackbarDispatcher = providesSnackbarDispatcherProvider.invoke()

        // Throws ClassCastException if the factory result is not a RustTracingService.
        fun tracingService(): RustTracingService = rustTracingServiceProvider.invoke() as RustTracingService

        // Builds a new presenter-factory chain on every call, so two call activities never share
        // these local factories. The remaining fields are resolved from the shared constructor
        // providers.
        fun inject(activity: ElementCallActivity) {
            // The integer arguments to this and the other MetroFactory constructors are passed
            // through exactly as written.
            val logoutEntryPointFactory = DefaultLogoutEntryPoint.MetroFactory(3)
            // The factory is passed unresolved, so BuildMeta, the logout entry point and analytics
            // are not created until the indicator factory itself is invoked.
            val indicatorServiceFactory = DefaultIndicatorService.MetroFactory(
                providesBuildMetaProvider,
                logoutEntryPointFactory,
                noopAnalyticsServiceProvider,
            )
            // Wires the session cache, preference store, the indicator factory above and the
            // active-rooms holder into one intent-resolver factory. The order of arguments must
            // match the constructor's parameters.
            val intentResolverFactory = IntentResolver.MetroFactory(
                matrixSessionCacheProvider,
                defaultAppPreferencesStoreProvider,
                indicatorServiceFactory,
                defaultActiveRoomsHolderProvider,
                1,
            )
            // A fresh screen-tracker factory is made here rather than using the
            // defaultSystemClockProvider field, which is passed separately into the state below.
            val screenTrackerFactory = NoopScreenTracker.MetroFactory(0)
            // A second logout entry-point factory with a different integer argument than the one
            // on the first factory line; it feeds the state, not the indicator factory.
            val secondLogoutEntryPointFactory = DefaultLogoutEntryPoint.MetroFactory(2)
            // Resolves JSON handling lazily through defaultJsonProvider when the location factory
            // is invoked.
            val locationServiceFactory = DefaultLocationService.MetroFactory(defaultJsonProvider, 2)
            // Gathers the eleven factories and providers in positional order; none of them is
            // invoked here, so their construction is deferred until the call screen presenter
            // factory uses them.
            val state = MapStyleState(
                intentResolverFactory,
                defaultUserAgentProvider,
                defaultSystemClockProvider,
                providesCoroutineDispatchersProvider,
                matrixSessionCacheProvider,
                screenTrackerFactory,
                defaultActiveCallManagerProvider,
                secondLogoutEntryPointFactory,
                providesAppForegroundStateServiceProvider,
                providesAppCoroutineScopeProvider,
                locationServiceFactory,
            )
            // Wraps the presenter factory built around the state in an InstanceFactory and assigns
            // the result of its invoke() to the activity.
            activity.presenterFactory = InstanceFactory(CallScreenPresenter.Factory.Impl(state)).invoke()
            // These five assignments are repeated in the other activity inject methods; each one
            // invokes its provider again at injection time.
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            // Builds a new picture-in-picture presenter for each activity from an Extras.Key that
            // combines the integer 19 and the application context.
            activity.pictureInPicturePresenter = PictureInPicturePresenter(Extras.Key(19, contextInstance))
            activity.buildMeta = providesBuildMetaProvider.invoke()
            // Audio focus is constructed directly from the application context, so each injected
            // activity gets its own DefaultAudioFocus.
            activity.audioFocus = DefaultAudioFocus(contextInstance)
            // The console message logger receives a newly constructed Path.Companion instance.
            activity.consoleMessageLogger = Path.Companion()
        }

        // Unlike the call activity, this method builds no local factories; every field comes
        // straight from a constructor provider.
        fun inject(activity: IncomingCallActivity) {
            // defaultElementCallEntryPointProvider is typed as a RootPresenter.MetroFactory, so
            // its result must be a DefaultElementCallEntryPoint or the cast throws.
            activity.elementCallEntryPoint = defaultElementCallEntryPointProvider.invoke() as DefaultElementCallEntryPoint
            activity.activeCallManager = defaultActiveCallManagerProvider.invoke()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider.invoke()
            // The app coroutine scope comes from the same provider used by the service and
            // receivers, so work launched here follows that provider's scope.
            activity.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        // The coordinator is resolved first, then BuildMeta, which is needed to build the
        // notification creator on the next line.
        fun inject(service: LiveLocationSharingService) {
            service.coordinator = liveLocationSharingCoordinatorProvider.invoke()
            val buildMeta = providesBuildMetaProvider.invoke()
            // A new notification creator is built from the application context and the BuildMeta
            // captured just above.
            service.notificationCreator = PlatformAutofillManagerImpl(contextInstance, buildMeta)
            service.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            // The result of the foreground-state factory is cast to
            // DefaultAppForegroundStateService; any other type fails at this assignment.
            service.appForegroundStateService =
                providesAppForegroundStateServiceProvider.invoke() as DefaultAppForegroundStateService
            service.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        // Two logout use-case factories with different inputs are built, and both feed one
        // ComponentRegistry.Builder that backs the unlock presenter factory.
        fun inject(activity: PinUnlockActivity) {
            // The first factory depends on the session store and the session cache.
            val sessionLogoutUseCaseFactory = DefaultLogoutUseCase.MetroFactory(
                databaseSessionStoreProvider,
                matrixSessionCacheProvider,
                0,
            )
            // The second factory depends on the biometric and PIN managers, which are also passed
            // to the builder directly below.
            val lockLogoutUseCaseFactory = DefaultLogoutUseCase.MetroFactory(
                defaultBiometricAuthenticatorManagerProvider,
                defaultPinCodeManagerProvider,
                8,
            )
            // Argument order must match the builder's constructor. The PIN and biometric providers
            // appear both here and inside lockLogoutUseCaseFactory.
            val builder = ComponentRegistry.Builder(
                defaultPinCodeManagerProvider,
                defaultBiometricAuthenticatorManagerProvider,
                sessionLogoutUseCaseFactory,
                providesAppCoroutineScopeProvider,
                lockLogoutUseCaseFactory,
            )
            // The unlock presenter factory is wrapped in an InstanceFactory in the same way as the
            // call screen presenter factory.
            activity.presenterFactory = InstanceFactory(PinUnlockPresenter.Factory.Impl(builder)).invoke()
            // The lock screen service comes from its own provider; it does not come from the
            // builder above.
            activity.lockScreenService = defaultLockScreenServiceProvider.invoke()
            activity.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            activity.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            activity.enterpriseService = defaultEnterpriseServiceProvider.invoke() as DefaultEnterpriseService
            activity.buildMeta = providesBuildMetaProvider.invoke()
        }

        // Every dependency is resolved eagerly into a local first, then passed positionally into
        // one handler. Unlike the call activity's state, this handler receives objects rather than
        // providers.
        fun inject(receiver: NotificationBroadcastReceiver) {
            val scope = providesAppCoroutineScopeProvider.invoke()
            val clientProvider: MatrixClientProvider = matrixSessionCacheProvider.invoke()
            val preferencesStoreFactory = defaultSessionPreferencesStoreFactoryProvider.invoke()
            val drawerManager = defaultNotificationDrawerManagerProvider.invoke()
            // Three of these locals come from MetroFactory fields and are cast. A mismatched
            // factory throws before the handler is assigned, leaving the receiver's field unset.
            val actionIds = notificationActionIdsProvider.invoke() as NotificationActionIds
            // The clock is constructed directly rather than taken from a provider, so each
            // receiver injection creates a new DefaultSystemClock.
            val clock = DefaultSystemClock()
            val eventReceived = defaultOnNotifiableEventReceivedProvider.invoke() as DefaultOnNotifiableEventReceived
            val stringProvider = androidStringProvider.invoke() as AndroidStringProvider
            // The Path.Companion instance is created per injection, just as in the call activity.
            val pathCompanion = Path.Companion()
            val roomsHolder = defaultActiveRoomsHolderProvider.invoke()
            // The ten arguments must stay in the constructor's parameter order; reordering two
            // locals of compatible type would compile yet wire them wrongly.
            receiver.notificationBroadcastReceiverHandler = MapStyleState(
                scope,
                clientProvider,
                preferencesStoreFactory,
                drawerManager,
                actionIds,
                clock,
                eventReceived,
                stringProvider,
                pathCompanion,
                roomsHolder,
            )
        }

        // The only dependency is the click handler, resolved from its provider at call time.
        fun inject(receiver: TestNotificationReceiver) {
            receiver.notificationClickHandler = notificationClickHandlerProvider.invoke()
        }

        // The call manager and coroutine scope come from the same providers used by the call
        // activities, so this receiver gets whatever instances those providers hand out.
        fun inject(receiver: DeclineCallBroadcastReceiver) {
            receiver.activeCallManager = defaultActiveCallManagerProvider.invoke()
            receiver.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }
    }
}
