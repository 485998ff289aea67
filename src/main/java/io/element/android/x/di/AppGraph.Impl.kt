/*
 * Wires the application's object graph: one Impl, built from the application instance, holds a
 * provider per dependency and hands out services, sub-graphs, worker factories and receiver
 * injection on demand. Every accessor reads the late-initialised provider fields, so all of them
 * must be assigned before the first accessor or inject call, or Kotlin throws
 * UninitializedPropertyAccessException. Some accessors return a provider's value directly. Others
 * build a fresh object around provider values on every call, with nothing cached here.
 * getWorkerProviders and inject combine many providers into larger objects, while the QR-code
 * login and session sub-graphs are constructed with this graph as their argument.
 */
package io.element.android.x.di

import android.content.Context
import androidx.compose.ui.node.NodeChain

import coil3.ComponentRegistry
import coil3.memory.MemoryCacheService

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.room.RoomFlowNode.MetroFactory as RoomFlowNodeMetroFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.callnative.impl.DefaultElementCallControllers
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.share.impl.ShareNode.MetroFactory as ShareNodeMetroFactory
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.search.workmanager.SearchBackfillWorker
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker.Factory.Impl as VacuumDatabaseWorkerFactoryImpl
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer.MetroFactory as DefaultMediaPlayerMetroFactory
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.push.api.push.FetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushGatewayResolver
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.NoopScreenTracker.MetroFactory as NoopScreenTrackerMetroFactory
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

import okhttp3.Dispatcher
import okhttp3.FormBody

import org.jsoup.safety.Cleaner
import org.maplibre.compose.mlnffi.MlnFfiLock

/**
 * AppGraph only nests Impl here, and Impl also serves as the NodeFactoriesBindings implementation.
 */
interface AppGraph {
    /**
     * Graph implementation exposing the app level dependencies, the worker factories
     * and the injection of the unified push receiver.
     */
    @Deprecated("Generated graph implementation.")
    class Impl(
        val contextInstance: ElementXApplication,
    ) : NodeFactoriesBindings {
        /**
         * Context form of the application, separate from the constructor's contextInstance;
         * getWorkerProviders wraps it in a new InstanceFactory for each worker factory that needs
         * a Context.
         */
        private lateinit var contextInstanceProvider: Context
        /**
         * Graph reference given to session sub-graph factories; getSessionGraphFactory reads this
         * field rather than this, so it must be assigned before that call.
         */
        internal lateinit var thisGraphInstance: Impl
        /**
         * Application-wide coroutine scope shared by cacheCleaner and by the push receiver filled
         * in by inject.
         */
        internal lateinit var providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        internal lateinit var defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>
        internal lateinit var providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
        internal lateinit var noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>
        /**
         * Typed as a concrete factory rather than Provider, and passed as is to the login factory
         * built in getWorkerProviders.
         */
        private lateinit var providesAppForegroundStateServiceProvider: DefaultIntentProviderMetroFactory
        internal lateinit var defaultJsonProvider: Provider<DefaultJsonProvider>
        private lateinit var providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
        internal lateinit var providesBuildMetaProvider: Provider<BuildMeta>
        internal lateinit var defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        private lateinit var defaultSystemClockProvider: NoopScreenTrackerMetroFactory
        /**
         * Invoked and then cast to DefaultEnterpriseService by enterpriseService and inject; the
         * cast throws ClassCastException if the value has another type.
         */
        private lateinit var defaultEnterpriseServiceProvider: DefaultMediaPlayerMetroFactory
        /**
         * Session cache used by all three worker factories, and read in inject as a
         * MatrixClientProvider.
         */
        internal lateinit var matrixSessionCacheProvider: Provider<MatrixSessionCache>
        private lateinit var defaultBuildVersionSdkIntProvider: NoopScreenTrackerMetroFactory
        internal lateinit var defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
        internal lateinit var defaultElementCallControllersProvider: Provider<DefaultElementCallControllers>
        private lateinit var defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>
        private lateinit var defaultPushHistoryServiceProvider: DefaultAcceptInviteMetroFactory
        internal lateinit var defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
        private lateinit var defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>
        /**
         * Concrete-factory fields like this one and the retrofit, subscriber, store and unregister
         * fields are invoked and then cast in inject, so each must yield the cast's target type.
         */
        private lateinit var defaultPushClientSecretProvider: DefaultTestPushMetroFactory
        private lateinit var defaultPushHandlerProvider: Provider<DefaultPushHandler>
        private lateinit var defaultPusherSubscriberProvider: CommandParserMetroFactory
        private lateinit var retrofitFactoryProvider: RetrofitFactoryMetroFactory
        private lateinit var sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTestMetroFactory
        internal lateinit var endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>
        private lateinit var defaultUnregisterUnifiedPushUseCaseProvider: MetroFactory
        internal lateinit var defaultPushServiceProvider: Provider<DefaultPushService>
        private lateinit var unifiedPushRemovedGatewayThrottlerProvider: Provider<UnifiedPushRemovedGatewayThrottler>
        internal lateinit var defaultBugReporterProvider: Provider<DefaultBugReporter>
        private lateinit var migrationPresenterProvider: Provider<MigrationPresenter>
        private lateinit var defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>

        /**
         * Returns the no-op implementation typed only as AnalyticsService, so callers see just the
         * interface.
         */
        fun analyticsService(): AnalyticsService {
            return noopAnalyticsServiceProvider()
        }

        fun bugReporter(): DefaultBugReporter {
            return defaultBugReporterProvider()
        }

        fun buildMeta(): BuildMeta {
            return providesBuildMetaProvider()
        }

        /**
         * Builds a new DefaultCacheCleaner on every call from the app scope, dispatchers and cache
         * directory, passed in that positional order.
         */
        fun cacheCleaner(): DefaultCacheCleaner {
            return DefaultCacheCleaner(
                providesAppCoroutineScopeProvider(),
                providesCoroutineDispatchersProvider(),
                providesCacheDirectoryProvider(),
            )
        }

        /**
         * Each call builds a new QR-code login graph around this instance, so two calls give two
         * distinct graphs.
         */
        fun create(): QrCodeLoginGraph {
            return QrCodeLoginGraphImpl(this)
        }

        /**
         * The provider's value is cast to the concrete type; a value of another type fails here
         * with ClassCastException.
         */
        fun enterpriseService(): DefaultEnterpriseService {
            return defaultEnterpriseServiceProvider() as DefaultEnterpriseService
        }

        fun featureFlagService(): DefaultFeatureFlagService {
            return defaultFeatureFlagServiceProvider()
        }

        /**
         * Creates a new factory per call, bound to thisGraphInstance rather than to this.
         */
        fun getSessionGraphFactory(): SessionGraph.Factory {
            return SessionGraphImpl.FactoryImpl(thisGraphInstance)
        }

        /**
         * Maps each worker class to the factory that builds it. A fresh map and fresh factories
         * are made on every call, and buildMap keeps insertion order: fetch-pending, then
         * search-backfill, then vacuum.
         */
        fun getWorkerProviders(): Map<KClass<*>, Any> {
            return buildMap(3) {
                // Fed with the session cache, feature flags, foreground-state factory and
                // dispatchers, then nested as one argument of the chain below.
                val fetchPendingNotificationsLoginFactory = LoginModePresenterMetroFactory(
                    matrixSessionCacheProvider,
                    defaultFeatureFlagServiceProvider,
                    providesAppForegroundStateServiceProvider,
                    providesCoroutineDispatchersProvider,
                    7,
                )
                // Collects the context, push, network, notification, analytics and login
                // dependencies; all arguments are positional, so their order must match the
                // constructor's parameter order.
                val chain = NodeChain(
                    InstanceFactory(contextInstanceProvider),
                    defaultPushHistoryServiceProvider,
                    defaultNetworkMonitorProvider,
                    defaultNotifiableEventResolverProvider,
                    fetchPendingNotificationsLoginFactory,
                    defaultNotificationResultProcessorProvider,
                    noopAnalyticsServiceProvider,
                    defaultSystemClockProvider,
                    defaultFetchPushForegroundServiceManagerProvider,
                    defaultBuildVersionSdkIntProvider,
                    6,
                )
                // Registers the chain-backed factory for FetchPendingNotificationsWorker, the
                // first of the three entries.
                put(
                    FetchPendingNotificationsWorker::class,
                    InstanceFactory(VacuumDatabaseWorkerFactoryImpl(2, chain)).invoke(),
                )
                // The search-backfill factory needs only the context and the session cache.
                val searchBackfillFactory = ShareNodeMetroFactory(
                    InstanceFactory(contextInstanceProvider),
                    matrixSessionCacheProvider,
                )
                put(
                    SearchBackfillWorker::class,
                    InstanceFactory(VacuumDatabaseWorkerFactoryImpl(1, searchBackfillFactory)).invoke(),
                )
                // The vacuum factory takes the context, the session cache and analytics, in that
                // order.
                val vacuumDatabaseFactory = RoomFlowNodeMetroFactory(
                    InstanceFactory(contextInstanceProvider),
                    matrixSessionCacheProvider,
                    noopAnalyticsServiceProvider,
                )
                // Each key is a distinct worker class, so no put overwrites another and the map
                // ends with exactly three entries, matching the capacity hint of 3.
                put(
                    VacuumDatabaseWorker::class,
                    InstanceFactory(VacuumDatabaseWorkerFactoryImpl(0, vacuumDatabaseFactory)).invoke(),
                )
            }
        }

        /**
         * Fills every dependency field of an already-created receiver. Each assignment replaces
         * what the receiver held, so a second call rebuilds the serializer, resolvers and handlers
         * as new objects.
         */
        fun inject(receiver: VectorUnifiedPushMessagingReceiver) {
            receiver.pushParser = WidgetMessageSerializer(defaultJsonProvider(), 1)
            receiver.pushHandler = defaultPushHandlerProvider()
            // The store provider is invoked again further down; whether both calls return one
            // instance depends on that provider's scoping.
            receiver.unifiedPushStore = sharedPreferencesUnifiedPushStoreProvider() as SharedPreferencesUnifiedPushStore
            DefaultUnifiedPushGatewayResolver.NoMatrixGatewayResp
            // Gateway resolution is built in layers: the retrofit factory feeds the push gateway
            // API factory, which feeds the resolver together with the dispatchers.
            val retrofitFactory = retrofitFactoryProvider() as RetrofitFactory
            val pushGatewayApiFactory = DefaultPushGatewayApiFactory(retrofitFactory, 1)
            val dispatchers = providesCoroutineDispatchersProvider()
            receiver.unifiedPushGatewayResolver = DefaultUnifiedPushGatewayResolver(pushGatewayApiFactory, dispatchers)
            val store = sharedPreferencesUnifiedPushStoreProvider() as SharedPreferencesUnifiedPushStore
            val enterpriseService = defaultEnterpriseServiceProvider() as DefaultEnterpriseService
            // The URL resolver receives the push store and a Cleaner whose safelist property is
            // set to the enterprise service before the resolver is built.
            val cleaner = Cleaner()
            cleaner.safelist = enterpriseService
            receiver.unifiedPushGatewayUrlResolver = FormBody.Builder(store, cleaner)
            // The new-gateway handler combines the pusher subscriber, user push store factory,
            // client secret and the session cache viewed as a MatrixClientProvider.
            val subscriber = defaultPusherSubscriberProvider() as DefaultPusherSubscriber
            val userPushStoreFactory = defaultUserPushStoreFactoryProvider()
            val secret = defaultPushClientSecretProvider() as DefaultPushClientSecret
            val matrixClientProvider: MatrixClientProvider = matrixSessionCacheProvider()
            receiver.newGatewayHandler = Dispatcher(subscriber, userPushStoreFactory, secret, matrixClientProvider)
            // Gathers the five parts of the removed-gateway handler; the client secret and session
            // cache are fetched again here, not reused from the new-gateway handler.
            val unregisterUseCase = defaultUnregisterUnifiedPushUseCaseProvider() as DefaultUnregisterUnifiedPushUseCase
            val removedGatewaySecret = defaultPushClientSecretProvider() as DefaultPushClientSecret
            val removedGatewayClientProvider: MatrixClientProvider = matrixSessionCacheProvider()
            val pushService = defaultPushServiceProvider()
            val throttler = unifiedPushRemovedGatewayThrottlerProvider()
            // The handler is filled property by property, and all five assignments complete before
            // it is handed to the receiver.
            val removedGatewayHandler = ComponentRegistry.Builder()
            removedGatewayHandler.interceptors = unregisterUseCase
            removedGatewayHandler.mappers = removedGatewaySecret
            removedGatewayHandler.keyers = removedGatewayClientProvider
            removedGatewayHandler.lazyFetcherFactories = pushService
            removedGatewayHandler.lazyDecoderFactories = throttler
            receiver.removedGatewayHandler = removedGatewayHandler
            // The remaining receiver fields come straight from their providers with no extra
            // wrapping.
            receiver.endpointRegistrationHandler = endpointRegistrationHandlerProvider()
            val manager: FetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider()
            receiver.fetchPushForegroundServiceManager = manager
            receiver.coroutineScope = providesAppCoroutineScopeProvider()
        }

        /**
         * Returns the provider's lock-screen service as the concrete type.
         */
        fun lockScreenService(): DefaultLockScreenService {
            return defaultLockScreenServiceProvider()
        }

        /**
         * Wraps the presenter from its provider in a new MlnFfiLock on every call.
         */
        fun migrationEntryPoint(): MlnFfiLock {
            return MlnFfiLock(migrationPresenterProvider())
        }

        /**
         * Wraps the call controllers in a new MemoryCacheService on every call, so callers get no
         * shared instance from this method.
         */
        fun nativeCallPip(): MemoryCacheService {
            return MemoryCacheService(defaultElementCallControllersProvider())
        }
    }
}
