/*
 * Builds the application's dependency graph. Impl receives the ElementXApplication instance and
 * wraps it in InstanceFactory, which makes it the root dependency that most factories below take.
 * Every field holds either a Metro factory or a Provider made by provider(...). Each one is
 * assembled from fields assigned before it, so the graph is mostly a web of factory objects;
 * consumers obtain instances by calling those providers. Kotlin runs property initializers and the
 * init block top to bottom, so a field may only be read below the line that assigns it.
 * Multibindings are gathered with SetFactory builders and handed on as a single dependency.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import androidx.work.impl.WorkManagerImpl

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.internal.provider
import dev.zacsweers.metro.internal.singleton
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.callnative.impl.DefaultElementCallControllers
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.search.RustSearchBackfillService
import io.element.android.libraries.matrix.impl.search.workmanager.DefaultSearchBackfillRequestBuilder
import io.element.android.libraries.matrixmedia.impl.DefaultImageLoaderHolder
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.di.NetworkBindingContainer
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.workmanager.DefaultSyncPendingNotificationsRequestBuilder
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * AppGraph holds no state of its own. All bindings live in the nested Impl, which must be
 * constructed with the application instance before anything can be resolved.
 */
class AppGraph {
    @Deprecated(message = "")
    class Impl(
        val contextInstance: ElementXApplication,
    ) : NodeFactoriesBindings {
        private val contextInstanceProvider: Context = contextInstance

        /**
         * Refers back to this same Impl. It is assigned during construction, so code that reaches
         * the graph through it while construction is running can see fields that are not yet set.
         */
        val thisGraphInstance: Impl = this

        /**
         * The app-wide coroutine scope. It is handed to the network monitor, session observer,
         * lock screen, notification drawer, call manager and push services below, so work started
         * through any of them runs in this one scope provider.
         */
        val providesAppCoroutineScopeProvider: Provider<CoroutineScope> = provider(AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory)

        /**
         * Reads SharedPreferences from the application context. Both the Firebase store
         * (sharedPreferencesFirebaseStoreProvider) and the unified push store later depend on this
         * same provider.
         */
        val providesSharedPreferencesProvider: Provider<SharedPreferences> = provider(AppBindingContainer.ProvidesSharedPreferencesMetroFactory(InstanceFactory(contextInstance)))

        /**
         * Kept as one bare factory over the context, not wrapped with provider(...). Active
         * notifications, the displayer, the channels, the call manager, the system-notifications
         * check and the full-screen intent presenter all receive this exact object.
         */
        private val providesNotificationManagerCompatProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 1)

        /**
         * Typed Provider<DefaultNetworkMonitor> and built from SendQueues.MetroFactory with the
         * context and the app scope. The search backfill request builder, the sync orchestrator
         * factory and the pending-notification sync builder all read it.
         */
        val defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor> = provider(SendQueues.MetroFactory(InstanceFactory(contextInstance), providesAppCoroutineScopeProvider, 14))

        /**
         * Dispatchers are shared by the session store, session observer, matrix client factory,
         * auth service, push handler and most other services that switch threads.
         */
        val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers> = provider(AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory)

        /**
         * Every binding below that asks for analytics receives this Noop service provider. That
         * includes the matrix client factory, the session cache, the sync orchestrator, the
         * notification drawer and the push handler.
         */
        val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService> = provider(NoopScreenTracker.MetroFactory(6))

        /**
         * Foreground-state factory over the context. The sync orchestrator, lock screen,
         * navigation state service, call manager, element call controllers and call notification
         * resolver read it, so they all share one source of foreground state.
         */
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 13)

        /**
         * JSON provider shared by the enterprise service factory and the Retrofit factory at the
         * push section.
         */
        val defaultJsonProvider: Provider<DefaultJsonProvider> = provider(DefaultShareEntryPoint.MetroFactory(26))

        /**
         * Cache directory derived from the context. It feeds the matrix client factory, the
         * session paths factory, the notification media repo and one of the migrations.
         */
        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(InstanceFactory(contextInstance))

        /**
         * Bare factory passed to BuildMeta below and later to the account-provider access control,
         * so both see the same enterprise-build binding.
         */
        private val defaultIsEnterpriseBuildProvider: DefaultLogoutEntryPoint.MetroFactory = DefaultLogoutEntryPoint.MetroFactory(8)

        private val providesBuildTypeProvider: Provider<BuildType> = provider(AppBindingContainer.ProvidesBuildTypeMetroFactory)

        /**
         * BuildMeta combines the context, the build type provider and the enterprise-build
         * factory. It must be assigned before the feature flags, user agent, OAuth redirect,
         * notification creator and push bindings, which all take it.
         */
        val providesBuildMetaProvider: Provider<BuildMeta> = provider(AppBindingContainer.ProvidesBuildMetaMetroFactory(InstanceFactory(contextInstance), providesBuildTypeProvider, defaultIsEnterpriseBuildProvider))

        /**
         * Preferences DataStore factory over the context. Feature flags, the app preferences
         * store, the lock screen store, the push stores, the permissions store and the migration
         * stores all create their stores through this one provider.
         */
        val defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory> = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 29))

        val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService> = run {
            // The builder is sized with zero single providers and one collection provider,
            // matching the single addCollectionProvider call that follows. Adding a contribution
            // means changing these counts to match.
            val builder = SetFactory.Builder<Any>(0, 1)
            // The one collection contribution is itself a factory over BuildMeta and the
            // preferences DataStore factory. It is nested inside DefaultTestPush.MetroFactory, so
            // its elements are resolved when the set is requested.
            builder.addCollectionProvider(
                DefaultTestPush.MetroFactory(
                    DefaultIndicatorService.MetroFactory(providesBuildMetaProvider, defaultPreferencesDataStoreFactoryProvider, 4), 9
                )
            )
            val featureFlagProviders = builder.build()
            // The feature flag service takes the built set, BuildMeta and a DefaultMxcTools
            // factory wrapped in singleton(...). Only this dependency is wrapped that way here;
            // the others are passed unwrapped.
            provider(
                DefaultMediaPlayer.MetroFactory(
                    featureFlagProviders,
                    providesBuildMetaProvider, singleton(DefaultMxcTools.MetroFactory(5)), 11
                )
            )
        }

        /**
         * Uses the same RustSdkMetadata.MetroFactory class as rustSdkMetadataProvider below,
         * differing only in its integer argument. The two are distinct bindings: this one goes to
         * the client factory and the classic-connection binding.
         */
        private val rustClientBuilderProvider: RustSdkMetadata.MetroFactory = RustSdkMetadata.MetroFactory(1)

        /**
         * WorkManager binding over the context. Only the scheduler at the next step reads it.
         */
        private val providesWorkManagerProvider: Provider<WorkManagerImpl> = provider(DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 12))

        /**
         * Session store built from a context-based factory and the dispatchers. The inner
         * provider(...) is created inline and not kept as a field, so nothing else can reach that
         * inner binding directly.
         */
        val databaseSessionStoreProvider: Provider<DatabaseSessionStore> = provider(DefaultIndicatorService.MetroFactory(provider(DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 9)), providesCoroutineDispatchersProvider, 17))

        /**
         * Observer over the session store. It needs the store, the app scope and the dispatchers,
         * so it must come after all three.
         */
        val defaultSessionObserverProvider: Provider<DefaultSessionObserver> = provider(CommandParser.MetroFactory(databaseSessionStoreProvider, providesAppCoroutineScopeProvider, providesCoroutineDispatchersProvider, 18))

        /**
         * Scheduler combining WorkManager and the session observer. The matrix client, search
         * backfill, push handler and a migration all schedule work through this provider.
         */
        val defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler> = provider(DefaultIndicatorService.MetroFactory(providesWorkManagerProvider, defaultSessionObserverProvider, 19))

        /**
         * Clock factory shared by the matrix client, notification factories, push history, push
         * handler, call manager and live location sharing, so all of them read time from one
         * binding.
         */
        private val defaultSystemClockProvider: NoopScreenTracker.MetroFactory = NoopScreenTracker.MetroFactory(11)

        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory = RustSdkMetadata.MetroFactory(0)

        /**
         * The user agent is derived from BuildMeta plus the SDK metadata factory. It then feeds
         * the matrix client factory, the OkHttp client and the bug reporter, so all of them send
         * the same agent string.
         */
        val defaultUserAgentProvider: Provider<DefaultUserAgentProvider> = provider(DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider, rustSdkMetadataProvider))

        /**
         * Data flows inward-out. The network monitor becomes a search backfill request builder
         * factory, which ShareNode.MetroFactory combines with the scheduler to make a
         * RustSearchBackfillService factory. That factory is handed to
         * RustMatrixClient.MetroFactory, and the resulting RustMatrixClient.Factory.Impl is
         * finally passed to this factory. Each Factory.Impl is created once here and wrapped in
         * InstanceFactory, so every consumer receives that same factory object.
         */
        private val rustMatrixClientFactoryProvider: HomePresenter.MetroFactory = HomePresenter.MetroFactory(
            providesCacheDirectoryProvider,
            providesAppCoroutineScopeProvider,
            providesCoroutineDispatchersProvider,
            databaseSessionStoreProvider,
            defaultUserAgentProvider,
            DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 21),
            noopAnalyticsServiceProvider,
            defaultFeatureFlagServiceProvider,
            rustClientBuilderProvider,
            DefaultMxcTools.MetroFactory(14),
            DefaultLogoutEntryPoint.MetroFactory(6),
            InstanceFactory(
                RustMatrixClient.Factory.Impl(
                    RustMatrixClient.MetroFactory(
                        databaseSessionStoreProvider,
                        providesAppCoroutineScopeProvider,
                        providesCoroutineDispatchersProvider,
                        defaultSystemClockProvider,
                        DefaultMxcTools.MetroFactory(12),
                        defaultFeatureFlagServiceProvider,
                        noopAnalyticsServiceProvider,
                        defaultWorkManagerSchedulerProvider,
                        InstanceFactory(
                            RustSearchBackfillService.Factory.Impl(
                                ShareNode.MetroFactory(
                                    InstanceFactory(DefaultSearchBackfillRequestBuilder.Factory.Impl(PinUnlockNode.MetroFactory(defaultNetworkMonitorProvider))),
                                    defaultWorkManagerSchedulerProvider
                                )
                            )
                        )
                    )
                )
            ),
        )

        /**
         * Base directory from the context. It is used by the session paths factory and by one
         * migration.
         */
        private val providesBaseDirectoryProvider: AppBindingContainer.ProvidesBaseDirectoryMetroFactory = AppBindingContainer.ProvidesBaseDirectoryMetroFactory(InstanceFactory(contextInstance))

        /**
         * Session paths combine the base and cache directories. The enterprise service factory and
         * the auth service both derive per-session locations from this factory.
         */
        private val sessionPathsFactoryProvider: RetrofitFactory.MetroFactory = RetrofitFactory.MetroFactory(providesBaseDirectoryProvider, providesCacheDirectoryProvider, 14)

        /**
         * The enterprise service is built from a factory over the session paths and the matrix
         * client factory, plus JSON and dispatchers. Auth, notification channels, the notification
         * drawer, push, bug reporting and account providers all read this bare factory.
         */
        private val defaultEnterpriseServiceProvider: DefaultMediaPlayer.MetroFactory = DefaultMediaPlayer.MetroFactory(
            RetrofitFactory.MetroFactory(sessionPathsFactoryProvider, rustMatrixClientFactoryProvider, 12),
            defaultJsonProvider,
            providesCoroutineDispatchersProvider, 2
        )

        /**
         * The resources factory lives only inside this block, so resources are reachable only
         * through the string provider it produces.
         */
        private val androidStringProvider: DefaultTestPush.MetroFactory = run {
            val resourcesFactory = AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(contextInstance))
            DefaultTestPush.MetroFactory(resourcesFactory, 14)
        }

        /**
         * The OAuth redirect URL is built solely from the string provider. The auth service is its
         * only reader here.
         */
        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory = run {
            DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 0)
        }

        /**
         * The auth service needs session paths, the session store, the matrix client factory,
         * BuildMeta with the OAuth redirect, the enterprise service and feature flags. It
         * therefore has to follow all of those fields.
         */
        val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService> = provider(
            DefaultLockScreenService.MetroFactory(
                sessionPathsFactoryProvider,
                providesCoroutineDispatchersProvider,
                databaseSessionStoreProvider,
                rustMatrixClientFactoryProvider,
                DefaultMxcTools.MetroFactory(8),
                RetrofitFactory.MetroFactory(
                    providesBuildMetaProvider,
                    defaultOAuthRedirectUrlProvider,
                    13
                ),
                defaultEnterpriseServiceProvider,
                defaultFeatureFlagServiceProvider,
                DefaultLogoutEntryPoint.MetroFactory(7)
            )
        )

        val matrixSessionCacheProvider: Provider<MatrixSessionCache> = run {
            // The SyncOrchestrator factory object is created once and wrapped in InstanceFactory.
            // It is built from foreground state, the network monitor, dispatchers and analytics,
            // so every session in the cache shares the same orchestrator factory.
            val syncOrchestratorFactoryProvider = InstanceFactory(
                SyncOrchestrator.Factory.Impl(
                    NotLoggedInFlowNode.MetroFactory(
                        providesAppForegroundStateServiceProvider, defaultNetworkMonitorProvider, providesCoroutineDispatchersProvider, noopAnalyticsServiceProvider
                    )
                )
            )
            // The session cache depends on the auth service and the orchestrator factory. The call
            // notification resolver, the drawer manager, call handling, the notifiable event
            // resolver, the bug reporter and a migration read it afterwards.
            provider(MatrixSessionCache.MetroFactory(rustMatrixAuthenticationServiceProvider, syncOrchestratorFactoryProvider, noopAnalyticsServiceProvider, 0))
        }

        /**
         * The app preferences store combines BuildMeta and the DataStore factory. The logging
         * interceptor, notification channels, element call controllers and account-provider
         * bindings read it.
         */
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory = DefaultIndicatorService.MetroFactory(providesBuildMetaProvider, defaultPreferencesDataStoreFactoryProvider, 12)

        /**
         * The HTTP logging interceptor is built from the app preferences store and an inline
         * NetworkBindingContainer logging factory. That inline provider is not kept as a field.
         */
        private val dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor> = provider(DefaultIndicatorService.MetroFactory(defaultAppPreferencesStoreProvider, provider(NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory), 11))

        /**
         * The OkHttp client is built from a factory over the user agent and the dynamic logging
         * interceptor. The image loader, the Retrofit factory and the bug reporter share this
         * client provider.
         */
        val providesOkHttpClientProvider: Provider<OkHttpClient> = provider(RetrofitFactory.MetroFactory(DefaultOAuthUrlParser.MetroFactory(defaultUserAgentProvider, 18), dynamicHttpLoggingInterceptorProvider, 16))

        /**
         * The image loader holder takes a context-based factory over the OkHttp client and the
         * session observer. It must therefore come after both.
         */
        val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder> = provider(RetrofitFactory.MetroFactory(SendQueues.MetroFactory(InstanceFactory(contextInstance), providesOkHttpClientProvider, 25), defaultSessionObserverProvider, 15))

        /**
         * SDK-level factory read by the bitmap loader, file size formatter, full-screen intent
         * presenter, pending-notification sync builder and permission gate.
         */
        private val defaultBuildVersionSdkIntProvider: NoopScreenTracker.MetroFactory = NoopScreenTracker.MetroFactory(10)

        /**
         * The bitmap loader combines the context, the SDK-level factory and a DefaultMxcTools
         * factory. The notification creator, the renderer chain, call handling and conversations
         * reuse it.
         */
        private val defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory = IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), defaultBuildVersionSdkIntProvider, DefaultMxcTools.MetroFactory(17))

        val defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService> = provider(DefaultLogoutEntryPoint.MetroFactory(4))

        /**
         * Resolves call notifications from strings, foreground state and the session cache. Both
         * the call manager and the notifiable event resolver take this same factory.
         */
        private val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory = CommandParser.MetroFactory(androidStringProvider, providesAppForegroundStateServiceProvider, matrixSessionCacheProvider, 14)

        /**
         * Refers to a singleton factory object without constructing anything. The lock screen
         * store, the biometric manager and the lock screen service share it.
         */
        private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

        private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(defaultPreferencesDataStoreFactoryProvider, providesLockScreenConfigProvider, 7)

        /**
         * The AES service and the keystore repository below are passed to both the biometric
         * manager and the PIN code manager. Both managers therefore encrypt with the same key
         * source.
         */
        private val aESEncryptionDecryptionServiceProvider: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(29)

        private val keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository> = provider(DefaultMxcTools.MetroFactory(1))

        /**
         * The biometric manager needs the context, the lock screen store and config, AES, the
         * keystore repository and the app scope. It must be assigned before the lock screen
         * service, which takes it.
         */
        val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager> = provider(
            RoomDetailsEditPresenter.MetroFactory(
                InstanceFactory(contextInstance),
                preferencesLockScreenStoreProvider,
                providesLockScreenConfigProvider,
                aESEncryptionDecryptionServiceProvider,
                keyStoreSecretKeyRepositoryProvider,
                providesAppCoroutineScopeProvider, 1
            )
        )

        /**
         * The PIN code manager is assembled from the keystore repository, AES and the lock screen
         * store.
         */
        val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager> =
            provider(CommandParser.MetroFactory(keyStoreSecretKeyRepositoryProvider, aESEncryptionDecryptionServiceProvider, preferencesLockScreenStoreProvider, 2))

        /**
         * The lock screen service joins config, store, PIN and biometric managers, the app scope,
         * the session observer and foreground state. The notification drawer and conversation
         * service read it afterwards.
         */
        val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService> = provider(
            DefaultLockScreenService.MetroFactory(
                providesLockScreenConfigProvider,
                preferencesLockScreenStoreProvider,
                defaultPinCodeManagerProvider,
                providesAppCoroutineScopeProvider,
                defaultSessionObserverProvider,
                providesAppForegroundStateServiceProvider,
                defaultBiometricAuthenticatorManagerProvider
            )
        )

        /**
         * The active-notifications factory and the displayer below both wrap the shared
         * notification-manager factory. They reach the same underlying binding.
         */
        private val defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(providesNotificationManagerCompatProvider, 22)

        private val defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory = IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), providesNotificationManagerCompatProvider, 2)

        /**
         * Channels are built from the notification manager factory, strings, the context, the
         * enterprise service and the app preferences store. The notification creator and the
         * result processor use them.
         */
        val defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels> = provider(
            DefaultActiveLiveLocationShareManager.MetroFactory(
                providesNotificationManagerCompatProvider,
                androidStringProvider,
                InstanceFactory(contextInstance),
                defaultEnterpriseServiceProvider,
                defaultAppPreferencesStoreProvider
            )
        )

        /**
         * Intent factory over the context and a DefaultMxcTools factory. Notification actions and
         * conversation shortcuts use it.
         */
        private val defaultIntentProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), DefaultMxcTools.MetroFactory(2))

        private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider, 24)

        /**
         * The notification creator gathers channels, strings, BuildMeta and the bitmap loader. It
         * also takes five DefaultAcceptInvite factories that share the context, action ids and
         * clock but differ in their trailing integer. The factory with trailing integer 10 takes
         * the intent provider instead of the string provider.
         */
        private val defaultNotificationCreatorProvider: LoggedInPresenter.MetroFactory = LoggedInPresenter.MetroFactory(
            InstanceFactory(contextInstance),
            defaultNotificationChannelsProvider,
            androidStringProvider,
            providesBuildMetaProvider,
            DefaultAcceptInvite.MetroFactory(
                InstanceFactory(contextInstance),
                defaultIntentProvider,
                defaultSystemClockProvider, notificationActionIdsProvider, 10
            ),
            DefaultAcceptInvite.MetroFactory(InstanceFactory(contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 12),
            DefaultAcceptInvite.MetroFactory(InstanceFactory(contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 13),
            defaultNotificationBitmapLoaderProvider,
            DefaultAcceptInvite.MetroFactory(InstanceFactory(contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 11),
            DefaultAcceptInvite.MetroFactory(InstanceFactory(contextInstance), notificationActionIdsProvider, androidStringProvider, defaultSystemClockProvider, 14)
        )

        /**
         * The navigation state service is built from foreground state and the app scope. It is
         * needed by the drawer manager below.
         */
        val defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService> = provider(DefaultIndicatorService.MetroFactory(providesAppForegroundStateServiceProvider, providesAppCoroutineScopeProvider, 20))

        /**
         * The drawer manager takes the displayer, a renderer chain, navigation state, scope,
         * session cache, image loader, active notifications, lock screen and session observer. The
         * renderer chain nests the creator, two formatters and active notifications. Every one of
         * these must already be assigned above.
         */
        val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager> = provider(
            DefaultPushService.MetroFactory(
                defaultNotificationDisplayerProvider,
                RootPresenter.MetroFactory(
                    defaultNotificationDisplayerProvider,
                    IntentResolver.MetroFactory(
                        defaultNotificationCreatorProvider,
                        CommandParser.MetroFactory(
                            defaultNotificationBitmapLoaderProvider,
                            androidStringProvider,
                            defaultNotificationCreatorProvider, 16
                        ),
                        DefaultIndicatorService.MetroFactory(androidStringProvider, defaultNotificationCreatorProvider, 13),
                        defaultActiveNotificationsProvider, 7
                    ),
                    defaultEnterpriseServiceProvider,
                    databaseSessionStoreProvider,
                    noopAnalyticsServiceProvider, 7
                ),
                defaultAppNavigationStateServiceProvider,
                providesAppCoroutineScopeProvider,
                matrixSessionCacheProvider,
                defaultImageLoaderHolderProvider,
                defaultActiveNotificationsProvider,
                defaultLockScreenServiceProvider,
                defaultSessionObserverProvider
            )
        )

        /**
         * Declared without an initializer, so Kotlin requires the init block to assign it exactly
         * once before construction ends. It is set from the permissions repository further down.
         */
        private val factoryProvider: InstanceFactory<DefaultPermissionsPresenter.Factory.Impl>

        // Remaining bindings of the graph, created in dependency order.
        init {
            // The call manager reads the session cache, the drawer manager and the call
            // notification resolver. It must be set before the element call controllers and entry
            // point, which take it.
            defaultActiveCallManagerProvider = provider(
                LoggedInPresenter.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesAppCoroutineScopeProvider,
                    CommandParser.MetroFactory(
                        matrixSessionCacheProvider,
                        defaultNotificationDrawerManagerProvider,
                        defaultCallNotificationEventResolverProvider, 15
                    ),
                    DefaultAcceptInvite.MetroFactory(
                        InstanceFactory(contextInstance),
                        matrixSessionCacheProvider,
                        defaultImageLoaderHolderProvider,
                        defaultNotificationBitmapLoaderProvider, 1
                    ),
                    providesNotificationManagerCompatProvider,
                    matrixSessionCacheProvider,
                    defaultCurrentCallServiceProvider,
                    providesAppForegroundStateServiceProvider,
                    defaultImageLoaderHolderProvider,
                    defaultSystemClockProvider
                )
            )

            defaultActiveRoomsHolderProvider = provider(NoopScreenTracker.MetroFactory(9))

            // The controllers read defaultActiveCallManagerProvider, so this assignment has to
            // stay below the call manager.
            defaultElementCallControllersProvider = provider(
                DefaultElementCallControllers.MetroFactory(
                    InstanceFactory(contextInstance),
                    matrixSessionCacheProvider,
                    DefaultMxcTools.MetroFactory(7),
                    defaultCurrentCallServiceProvider,
                    defaultActiveCallManagerProvider,
                    providesAppForegroundStateServiceProvider,
                    defaultAppPreferencesStoreProvider,
                    defaultFeatureFlagServiceProvider,
                )
            )

            // The entry point wraps the controllers through a MatrixSessionCache.MetroFactory. It
            // also takes the call manager, feature flags and the scope. The notification result
            // processor later depends on it.
            defaultElementCallEntryPointProvider = RootPresenter.MetroFactory(
                InstanceFactory(contextInstance),
                defaultActiveCallManagerProvider,
                MatrixSessionCache.MetroFactory(
                    InstanceFactory(contextInstance),
                    defaultElementCallControllersProvider,
                    providesAppCoroutineScopeProvider, 1
                ),
                defaultFeatureFlagServiceProvider,
                providesAppCoroutineScopeProvider, 1
            )

            liveLocationSharingCoordinatorProvider = provider(SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultSystemClockProvider, 7))

            // The session preferences store factory follows the session observer. A migration and
            // the media optimization config depend on it.
            defaultSessionPreferencesStoreFactoryProvider = provider(SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultSessionObserverProvider, 29))

            // Bare factory over the drawer manager and the app scope. The result processor
            // receives it, so notifiable events reach the drawer through it.
            defaultOnNotifiableEventReceivedProvider = DefaultIndicatorService.MetroFactory(defaultNotificationDrawerManagerProvider, providesAppCoroutineScopeProvider, 14)

            notificationClickHandlerProvider = provider(DefaultMxcTools.MetroFactory(27))

            defaultFetchPushForegroundServiceManagerProvider = provider(DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 5))

            // The push database must exist before the push history service and the push data
            // store, which both take it.
            providesPushDatabaseProvider = provider(DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 2))

            defaultPushHistoryServiceProvider = DefaultAcceptInvite.MetroFactory(providesPushDatabaseProvider, defaultSystemClockProvider, providesCoroutineDispatchersProvider, InstanceFactory(contextInstance))

            fallbackNotificationFactoryProvider = DefaultOAuthUrlParser.MetroFactory(defaultSystemClockProvider, 23)

            defaultLocaleChangeObserverProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 2))

            // The timezone, locale and clock bindings reuse objects already provided by
            // DateFormatterBindingContainer rather than creating new factories.
            providesTimezoneProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`

            providesLocaleProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$1`

            providesClockProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE

            dateFormattersProvider = provider(DefaultOAuthUrlParser.MetroFactory(defaultLocaleChangeObserverProvider, 9))

            // Local date-time is derived from the clock and timezone bindings. The day formatter
            // and all the date formatters below read it.
            localDateTimeProvider = DefaultIndicatorService.MetroFactory(providesClockProvider, providesTimezoneProvider, 2)

            defaultDateFormatterDayProvider = RetrofitFactory.MetroFactory(localDateTimeProvider, dateFormattersProvider, 11)

            // Local date-formatting factory built from strings, local date-time, formatters and
            // the day formatter. It is read only by the push data store assignment that follows.
            val dateFormattingFactory = RootPresenter.MetroFactory(
                LoginModePresenter.MetroFactory(
                    androidStringProvider,
                    localDateTimeProvider,
                    dateFormattersProvider,
                    defaultDateFormatterDayProvider, 4
                ),
                CommandParser.MetroFactory(
                    androidStringProvider,
                    localDateTimeProvider,
                    dateFormattersProvider, 11
                ),
                defaultDateFormatterDayProvider,
                DefaultLogoutUseCase.MetroFactory(
                    localDateTimeProvider,
                    dateFormattersProvider, 28
                ),
                DefaultLogoutUseCase.MetroFactory(
                    localDateTimeProvider,
                    dateFormattersProvider, 29
                ), 5
            )
            // The push data store needs the push database, the date formatting factory,
            // dispatchers and the DataStore factory. The battery-optimization store, push handler
            // and push service depend on it.
            defaultPushDataStoreProvider = LoginModePresenter.MetroFactory(
                providesPushDatabaseProvider,
                dateFormattingFactory,
                providesCoroutineDispatchersProvider,
                defaultPreferencesDataStoreFactoryProvider, 8
            )

            defaultMutableBatteryOptimizationStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultPushDataStoreProvider, 26)

            defaultUserPushStoreFactoryProvider = provider(IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), defaultPreferencesDataStoreFactoryProvider, 5))

            // The result processor collects push history, battery-optimization store, fallback
            // notifications, user push store, a notification factory, the event receiver, the call
            // entry point, channels and the scope. The push handler then takes the result
            // processor.
            defaultNotificationResultProcessorProvider = provider(
                DefaultPushService.MetroFactory(
                    defaultPushHistoryServiceProvider,
                    defaultMutableBatteryOptimizationStoreProvider,
                    fallbackNotificationFactoryProvider,
                    defaultUserPushStoreFactoryProvider,
                    DefaultAcceptInvite.MetroFactory(
                        defaultActiveNotificationsProvider,
                        defaultNotificationDisplayerProvider,
                        InstanceFactory(contextInstance),
                        androidStringProvider
                    ),
                    defaultOnNotifiableEventReceivedProvider,
                    defaultElementCallEntryPointProvider,
                    defaultNotificationChannelsProvider,
                    providesAppCoroutineScopeProvider
                )
            )

            diagnosticPushHandlerProvider = provider(DefaultMxcTools.MetroFactory(26))

            // The client secret store is backed by the preferences DataStore factory. The secret
            // provider below combines it with a DefaultMxcTools factory.
            dataStorePushClientSecretStoreProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 5)

            defaultPushClientSecretProvider = DefaultTestPush.MetroFactory(DefaultMxcTools.MetroFactory(29), dataStorePushClientSecretStoreProvider)

            // The push handler reads the push data store, client secret, BuildMeta, diagnostics,
            // history, user push store, analytics, clock, scheduler and result processor. It also
            // takes a pending-notification sync builder created once and wrapped in
            // InstanceFactory.
            defaultPushHandlerProvider = provider(
                DefaultPushHandler.MetroFactory(
                    DefaultOAuthUrlParser.MetroFactory(defaultPushDataStoreProvider, 25),
                    defaultPushClientSecretProvider,
                    providesBuildMetaProvider,
                    diagnosticPushHandlerProvider,
                    defaultPushHistoryServiceProvider,
                    defaultUserPushStoreFactoryProvider,
                    noopAnalyticsServiceProvider,
                    defaultSystemClockProvider,
                    defaultWorkManagerSchedulerProvider,
                    InstanceFactory(
                        DefaultSyncPendingNotificationsRequestBuilder.Factory.Impl(
                            UserProfileNode.MetroFactory(defaultBuildVersionSdkIntProvider, defaultNetworkMonitorProvider, defaultFeatureFlagServiceProvider)
                        )
                    ),
                    defaultNotificationResultProcessorProvider,
                    providesCoroutineDispatchersProvider
                )
            )

            // The pusher subscriber combines BuildMeta, the client secret and the user push store.
            // The unified push unregister use case and the Firebase push provider both reuse it.
            defaultPusherSubscriberProvider = CommandParser.MetroFactory(providesBuildMetaProvider, defaultPushClientSecretProvider, defaultUserPushStoreFactoryProvider, 13)

            defaultFirebaseGatewayProvider = DefaultOAuthUrlParser.MetroFactory(defaultEnterpriseServiceProvider, 28)

            sharedPreferencesFirebaseStoreProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(providesSharedPreferencesProvider, 3)

            // Retrofit factory over an OkHttp-based factory and the JSON provider. Only the push
            // gateway factory below reads it.
            retrofitFactoryProvider = RetrofitFactory.MetroFactory(DefaultOAuthUrlParser.MetroFactory(providesOkHttpClientProvider, 17), defaultJsonProvider, 0)

            sharedPreferencesUnifiedPushStoreProvider = IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), providesSharedPreferencesProvider, 4)

            endpointRegistrationHandlerProvider = provider(DefaultMxcTools.MetroFactory(28))

            // The unregister use case links the context, the unified push store and the pusher
            // subscriber.
            defaultUnregisterUnifiedPushUseCaseProvider = MatrixSessionCache.MetroFactory(InstanceFactory(contextInstance), sharedPreferencesUnifiedPushStoreProvider, defaultPusherSubscriberProvider, 18)

            defaultIsPlayServiceAvailableProvider = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 6)

            // Local factory over the Retrofit-based gateway. It is read only as the first argument
            // of the push service.
            val retrofitServiceFactory = DefaultTestPush.MetroFactory(
                DefaultTestPush.MetroFactory(DefaultOAuthUrlParser.MetroFactory(retrofitFactoryProvider, 27), 11),
                0
            )
            // The builder is sized for two single providers and no collection providers, matching
            // the two addProvider calls below. A third push provider would need these counts
            // raised.
            val pushProvidersBuilder = SetFactory.Builder<Any>(2, 0)
            // The first push provider is assembled from the endpoint registration handler, the
            // unregister use case, the client secret and the unified push store.
            pushProvidersBuilder.addProvider(
                NotificationTest.MetroFactory(
                    DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 7),
                    IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), endpointRegistrationHandlerProvider, 3),
                    defaultUnregisterUnifiedPushUseCaseProvider,
                    defaultPushClientSecretProvider,
                    sharedPreferencesUnifiedPushStoreProvider,
                    DefaultIndicatorService.MetroFactory(
                        defaultPushClientSecretProvider,
                        sharedPreferencesUnifiedPushStoreProvider, 16
                    ),
                )
            )
            // The second push provider combines the Firebase store, the pusher subscriber, the
            // Play-services availability check and the Firebase gateway.
            pushProvidersBuilder.addProvider(
                RootNavStateFlowFactory.MetroFactory(
                    sharedPreferencesFirebaseStoreProvider,
                    defaultPusherSubscriberProvider,
                    defaultIsPlayServiceAvailableProvider,
                    RetrofitFactory.MetroFactory(
                        DefaultOAuthRedirectUrlProvider.MetroFactory(defaultIsPlayServiceAvailableProvider, 1),
                        DefaultOAuthRedirectUrlProvider.MetroFactory(defaultIsPlayServiceAvailableProvider, 2),
                        19
                    ),
                    defaultFirebaseGatewayProvider, 4
                )
            )
            val pushProviders = pushProvidersBuilder.build()
            // The push service takes the gateway factory, user push store, the two-element
            // provider set, session observer, client secret store, push data store,
            // battery-optimization store and a notification factory. It must therefore come after
            // all of them.
            defaultPushServiceProvider = provider(
                DefaultPushService.MetroFactory(
                    retrofitServiceFactory,
                    defaultUserPushStoreFactoryProvider,
                    pushProviders,
                    DefaultOAuthUrlParser.MetroFactory(defaultUserPushStoreFactoryProvider, 21),
                    defaultSessionObserverProvider,
                    dataStorePushClientSecretStoreProvider,
                    defaultPushDataStoreProvider,
                    defaultMutableBatteryOptimizationStoreProvider,
                    LoginModePresenter.MetroFactory(
                        defaultEnterpriseServiceProvider,
                        defaultNotificationCreatorProvider,
                        defaultNotificationDisplayerProvider,
                        databaseSessionStoreProvider, 9
                    )
                )
            )

            unifiedPushRemovedGatewayThrottlerProvider = provider(DefaultOAuthRedirectUrlProvider.MetroFactory(providesAppCoroutineScopeProvider, 4))

            defaultSeenInvitesStoreFactoryProvider = provider(SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultSessionObserverProvider, 3))

            deviceUnlockCallbackHolderProvider = provider(DefaultLogoutEntryPoint.MetroFactory(22))

            // Account providers read the enterprise service and app preferences in the app scope.
            // The save-to-history binding near the end depends on this provider.
            accountProviderDataSourceProvider = provider(CommandParser.MetroFactory(defaultEnterpriseServiceProvider, defaultAppPreferencesStoreProvider, providesAppCoroutineScopeProvider, 3))

            // The classic-connection binding uses the auth service and the client builder factory,
            // so it follows both.
            defaultElementClassicConnectionProvider = provider(
                RootPresenter.MetroFactory(
                    DefaultKnockRoom.MetroFactory(InstanceFactory(contextInstance), 27),
                    providesAppCoroutineScopeProvider,
                    rustMatrixAuthenticationServiceProvider,
                    DefaultOAuthUrlParser.MetroFactory(rustClientBuilderProvider, 13),
                    providesCoroutineDispatchersProvider
                )
            )

            // One announcement store factory is shared by both arguments of the announcement
            // service, so both reach the same store binding.
            val announcementStoreFactory = DefaultLocationService.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 1)
            defaultAnnouncementServiceProvider = RetrofitFactory.MetroFactory(
                announcementStoreFactory,
                DefaultTestPush.MetroFactory(announcementStoreFactory, 1), 1
            )

            preferencesCrashDataStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 1)

            // The bug reporter URL combines a JSON-type factory, the enterprise service and the
            // session store. The bug reporter and rageshake availability both read it.
            defaultBugReporterUrlProvider = DefaultMediaPlayer.MetroFactory(DefaultShareEntryPoint.MetroFactory(10), defaultEnterpriseServiceProvider, databaseSessionStoreProvider, 10)

            defaultScreenshotHolderProvider = provider(DefaultKnockRoom.MetroFactory(InstanceFactory(contextInstance), 20))

            rustTracingServiceProvider = DefaultOAuthUrlParser.MetroFactory(providesBuildMetaProvider, 14)

            // The bug reporter gathers the context, scope, screenshot holder, crash store,
            // dispatchers, OkHttp client, user agent, session store, BuildMeta, URL, SDK metadata,
            // session cache and tracing. The log-file remover then wraps it.
            defaultBugReporterProvider = provider(
                DefaultBugReporter.MetroFactory(
                    InstanceFactory(contextInstance),
                    providesAppCoroutineScopeProvider,
                    defaultScreenshotHolderProvider,
                    preferencesCrashDataStoreProvider,
                    providesCoroutineDispatchersProvider,
                    providesOkHttpClientProvider,
                    defaultUserAgentProvider,
                    databaseSessionStoreProvider,
                    providesBuildMetaProvider,
                    defaultBugReporterUrlProvider,
                    rustSdkMetadataProvider,
                    matrixSessionCacheProvider,
                    rustTracingServiceProvider
                )
            )

            defaultLogFilesRemoverProvider = DefaultOAuthUrlParser.MetroFactory(defaultBugReporterProvider, 2)

            // Migration factory built on the log-file remover. It is added to the migration set
            // both directly and through a wrapper.
            appMigration01Provider = DefaultTestPush.MetroFactory(defaultLogFilesRemoverProvider, 7)

            val migrationStoreFactory = DefaultLocationService.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 21)
            // The builder is sized for ten single providers and no collections, matching the ten
            // addProvider calls that follow. The counts must change whenever a migration is added
            // or removed.
            val migrationsBuilder = SetFactory.Builder<Any>(10, 0)
            migrationsBuilder.addProvider(
                DefaultLocationService.MetroFactory(
                    defaultAnnouncementServiceProvider,
                    24
                )
            )
            // Several migrations pair the session store with another binding: the session cache,
            // scheduler, cache directory, session preferences factory or base directory. Each one
            // differs by its trailing integer.
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, matrixSessionCacheProvider, 20)
            )
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(
                    databaseSessionStoreProvider,
                    defaultWorkManagerSchedulerProvider, 21
                )
            )
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, providesCacheDirectoryProvider, 19)
            )
            migrationsBuilder.addProvider(
                DefaultLocationService.MetroFactory(
                    defaultLogFilesRemoverProvider,
                    23
                )
            )
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, defaultSessionPreferencesStoreFactoryProvider, 17)
            )
            migrationsBuilder.addProvider(appMigration01Provider)
            migrationsBuilder.addProvider(DefaultKnockRoom.MetroFactory(InstanceFactory(contextInstance), 16))
            migrationsBuilder.addProvider(
                DefaultLogoutUseCase.MetroFactory(databaseSessionStoreProvider, providesBaseDirectoryProvider, 18)
            )
            // appMigration01Provider is wrapped again here after being added bare above. The set
            // therefore receives two providers built on it.
            migrationsBuilder.addProvider(
                DefaultLocationService.MetroFactory(
                    appMigration01Provider,
                    22
                )
            )
            val migrations = migrationsBuilder.build()
            // The migration presenter takes the migration store and the finished ten-element set.
            // The set must be built before this line.
            migrationPresenterProvider = provider(RetrofitFactory.MetroFactory(migrationStoreFactory, migrations, 8))

            defaultCacheServiceProvider = provider(DefaultCacheService.MetroFactory(0))

            defaultSystemNotificationsEnabledProvider = provider(DefaultLocationService.MetroFactory(providesNotificationManagerCompatProvider, 27))

            defaultRageShakeProvider = provider(DefaultKnockRoom.MetroFactory(InstanceFactory(contextInstance), 19))

            androidClipboardHelperProvider = provider(DefaultKnockRoom.MetroFactory(InstanceFactory(contextInstance), 25))

            defaultDateTimeObserverProvider = provider(DefaultKnockRoom.MetroFactory(InstanceFactory(contextInstance), 28))

            // The duration formatter depends on the locale-change observer and the locale binding,
            // both assigned above.
            defaultDurationFormatterProvider = provider(DefaultIndicatorService.MetroFactory(defaultLocaleChangeObserverProvider, providesLocaleProvider, 1))

            providesSnackbarDispatcherProvider = provider(AppBindingContainer.ProvidesSnackbarDispatcherMetroFactory)

            defaultEmojibaseProvider = provider(MatrixSessionCache.MetroFactory(InstanceFactory(contextInstance), providesCoroutineDispatchersProvider, providesAppCoroutineScopeProvider, 12))

            // The full-screen intent presenter combines SDK level, a context intent factory,
            // BuildMeta, the notification manager factory and the DataStore factory.
            fullScreenIntentPermissionsPresenterProvider = provider(
                RootPresenter.MetroFactory(
                    defaultBuildVersionSdkIntProvider,
                    DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 14),
                    providesBuildMetaProvider,
                    providesNotificationManagerCompatProvider,
                    defaultPreferencesDataStoreFactoryProvider, 6
                )
            )

            defaultOAuthActionFlowProvider = provider(DefaultMxcTools.MetroFactory(24))

            defaultPermissionsStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 20)

            // The permission state uses the context and the permissions store. The permission gate
            // below reads it.
            defaultPermissionStateProvider = provider(SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultPermissionsStoreProvider, 28))

            defaultPermalinkParserProvider = DefaultMxcTools.MetroFactory(DefaultMxcTools.MetroFactory(9))

            // The notifiable event resolver uses strings, the session cache, a notification media
            // repo factory created once over the cache directory, and the context. It also takes
            // the permalink parser, the call resolver, fallback notifications, feature flags and
            // the session store.
            defaultNotifiableEventResolverProvider = provider(
                DefaultPushService.MetroFactory(
                    androidStringProvider,
                    matrixSessionCacheProvider,
                    InstanceFactory(
                        DefaultNotificationMediaRepo.Factory.Impl(
                            MediaGalleryFlowNode.MetroFactory(providesCacheDirectoryProvider, DefaultMxcTools.MetroFactory(0))
                        )
                    ),
                    InstanceFactory(contextInstance),
                    defaultPermalinkParserProvider,
                    defaultCallNotificationEventResolverProvider,
                    fallbackNotificationFactoryProvider,
                    defaultFeatureFlagServiceProvider,
                    databaseSessionStoreProvider
                )
            )

            // The conversation service combines the intent provider, bitmap loader, session cache,
            // image loader, lock screen, session observer and the app scope.
            defaultNotificationConversationServiceProvider = provider(
                SpacePresenter.MetroFactory(
                    InstanceFactory(contextInstance),
                    defaultIntentProvider,
                    defaultNotificationBitmapLoaderProvider,
                    matrixSessionCacheProvider,
                    defaultImageLoaderHolderProvider,
                    defaultLockScreenServiceProvider,
                    defaultSessionObserverProvider,
                    providesAppCoroutineScopeProvider, 4
                )
            )

            defaultAppErrorStateServiceProvider = provider(DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 8))

            defaultRageshakeFeatureAvailabilityProvider = DefaultLocationService.MetroFactory(defaultBugReporterUrlProvider, 29)

            // The rageshake preferences presenter reads the rageshake, a DataStore-backed factory
            // and the rageshake availability binding.
            defaultRageshakePreferencesPresenterProvider = DefaultMediaPlayer.MetroFactory(
                defaultRageShakeProvider,
                DefaultOAuthUrlParser.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 3),
                defaultRageshakeFeatureAvailabilityProvider, 9
            )

            defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(defaultIsEnterpriseBuildProvider, defaultEnterpriseServiceProvider, 9)

            noopAnalyticsColdStartWatcherProvider = NoopScreenTracker.MetroFactory(7)

            androidFileSizeFormatterProvider = SendQueues.MetroFactory(InstanceFactory(contextInstance), defaultBuildVersionSdkIntProvider, 20)

            androidToastHelperProvider = DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 1)

            // This graph is handed over while init is still running. Any field this factory reads
            // while it is being constructed must be assigned above this line.
            defaultSessionGraphFactoryProvider = DefaultSessionGraphFactory.MetroFactory(InstanceFactory(this))

            saveAccountProviderToHistoryProvider = DefaultLogoutUseCase.MetroFactory(accountProviderDataSourceProvider, defaultAppPreferencesStoreProvider, 10)

            // Unlike most bindings, PollRepository is constructed right away here, once. Its
            // single instance is shared through the factory below.
            val repository = PollRepository(
                defaultPermissionsStoreProvider,
                DefaultMxcTools.MetroFactory(25),
                DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 28)
            )
            // Assigns the field declared without an initializer. The repository is wrapped in a
            // Factory.Impl and then in InstanceFactory, so every consumer gets that same factory
            // object.
            factoryProvider = InstanceFactory(DefaultPermissionsPresenter.Factory.Impl(repository))

            val permissionGateFactory = DefaultMediaPlayer.MetroFactory(
                DefaultShareEntryPoint.MetroFactory(DefaultShareEntryPoint.MetroFactory(27)),
                defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider, 13
            )
            // The local network permission gate joins the permission gate factory with
            // factoryProvider. It must therefore follow both.
            localNetworkPermissionGateProvider = RetrofitFactory.MetroFactory(permissionGateFactory, factoryProvider, 4)

            // The login mode presenter combines the OAuth action flow, the auth service, the
            // permission gate and the save-account-to-history binding. It comes after all four.
            loginModePresenterProvider = LoginModePresenter.MetroFactory(
                defaultOAuthActionFlowProvider,
                rustMatrixAuthenticationServiceProvider,
                localNetworkPermissionGateProvider,
                saveAccountProviderToHistoryProvider, 0
            )

            // The media optimization config is built from the session preferences factory and
            // feature flags. Both are assigned above.
            defaultMediaOptimizationConfigProviderFactoryProvider = DefaultIndicatorService.MetroFactory(
                defaultSessionPreferencesStoreFactoryProvider, defaultFeatureFlagServiceProvider, 8
            )
        }
    }
}
