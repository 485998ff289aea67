/*
 * Declares the application-level dependency graph: AppGraph encloses Impl, and Impl holds one
 * provider or factory reference per binding. The bindings cover the application context and
 * coroutine scope, networking, session storage, Matrix authentication, lock screen, notifications,
 * push, date formatting, bug reporting and permissions. A consumer gets an object by calling the
 * matching provider, not by reading a ready-made instance from a field. Internal fields can be
 * reached by other code in the same Kotlin module. Private fields can only be reached from inside
 * Impl, and every field is a val, so the wiring is fixed once an Impl exists.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import androidx.work.impl.WorkManagerImpl
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.callnative.impl.DefaultElementCallControllers
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.logout.impl.DefaultLogoutEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.SharePresenter
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.dateformatter.impl.di.DateFormatterBindingContainer
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrixmedia.impl.DefaultImageLoaderHolder
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Encloses Impl and declares no members of its own; Impl implements NodeFactoriesBindings, not
 * AppGraph.
 */
interface AppGraph {

    // Graph implementation holding the app-scoped providers and factories.
    @Deprecated("")
    class Impl : NodeFactoriesBindings {
        /**
         * Public and typed as the concrete ElementXApplication, so a reader gets the application
         * class without a cast. The private contextInstanceProvider below is declared as a plain
         * Context and can only be read inside Impl.
         */
        val contextInstance: ElementXApplication
        private val contextInstanceProvider: Context
        /**
         * Holds a reference of Impl's own type, so code in this module can reach the graph object
         * through the graph itself.
         */
        internal val thisGraphInstance: Impl
        /**
         * A Provider rather than a scope instance. Each consumer asks for the CoroutineScope when
         * it needs it, and the binding behind the provider decides whether repeated calls return
         * the same scope.
         */
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        /**
         * Internal, so other code in this module can request the SharedPreferences binding from
         * the graph instead of holding its own reference.
         */
        internal val providesSharedPreferencesProvider: Provider<SharedPreferences>
        /**
         * Declared as DefaultIntentProvider.MetroFactory.
         * providesAppForegroundStateServiceProvider, defaultIntentProvider and
         * defaultIsPlayServiceAvailableProvider share that type, so a change to that factory class
         * touches all four fields.
         */
        private val providesNotificationManagerCompatProvider: DefaultIntentProvider.MetroFactory
        internal val defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
        internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        /**
         * The field and the type both end in Provider, so calling this Provider yields a
         * DefaultJsonProvider object, not JSON.
         */
        internal val defaultJsonProvider: Provider<DefaultJsonProvider>
        /**
         * Typed as AppBindingContainer.ProvidesCacheDirectoryMetroFactory. The sibling
         * providesBaseDirectoryProvider uses ProvidesBaseDirectoryMetroFactory from the same
         * container, and each directory binding has its own factory class.
         */
        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory
        /**
         * Declared as DefaultLogoutEntryPoint.MetroFactory. The lock-screen store and
         * account-provider fields further down use DefaultLogoutUseCase.MetroFactory, and the two
         * factory types are distinct and not interchangeable.
         */
        private val defaultIsEnterpriseBuildProvider: DefaultLogoutEntryPoint.MetroFactory
        /**
         * BuildType stays private while BuildMeta on the next line is internal. Other module code
         * can therefore request BuildMeta, but not BuildType, from the graph.
         */
        private val providesBuildTypeProvider: Provider<BuildType>
        internal val providesBuildMetaProvider: Provider<BuildMeta>
        internal val defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory>
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        /**
         * Shares the RustSdkMetadata.MetroFactory type with rustSdkMetadataProvider, so both
         * fields change together if that factory's signature changes.
         */
        private val rustClientBuilderProvider: RustSdkMetadata.MetroFactory
        /**
         * Private, so module code cannot get the WorkManagerImpl from the graph. Scheduling is
         * reachable only through the internal defaultWorkManagerSchedulerProvider.
         */
        private val providesWorkManagerProvider: Provider<WorkManagerImpl>
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>
        internal val defaultSessionObserverProvider: Provider<DefaultSessionObserver>
        internal val defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler>
        /**
         * NoopScreenTracker.MetroFactory is also the declared type of
         * defaultBuildVersionSdkIntProvider and noopAnalyticsColdStartWatcherProvider.
         */
        private val defaultSystemClockProvider: NoopScreenTracker.MetroFactory
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory
        /**
         * Calling this yields the DefaultUserAgentProvider object. The user-agent value comes from
         * that object, not from the Provider.
         */
        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider>
        /**
         * Declared with HomePresenter.MetroFactory, a concrete factory type rather than
         * Provider<T>, so calls go straight to that factory class.
         */
        private val rustMatrixClientFactoryProvider: HomePresenter.MetroFactory
        private val providesBaseDirectoryProvider: AppBindingContainer.ProvidesBaseDirectoryMetroFactory
        /**
         * RetrofitFactory.MetroFactory is the declared type here and for
         * defaultDateFormatterDayProvider, retrofitFactoryProvider,
         * defaultAnnouncementServiceProvider and localNetworkPermissionGateProvider.
         */
        private val sessionPathsFactoryProvider: RetrofitFactory.MetroFactory
        /**
         * Shares DefaultMediaPlayer.MetroFactory with defaultBugReporterUrlProvider and
         * defaultRageshakePreferencesPresenterProvider.
         */
        private val defaultEnterpriseServiceProvider: DefaultMediaPlayer.MetroFactory
        /**
         * Shares DefaultTestPush.MetroFactory with defaultPushClientSecretProvider and
         * appMigration01Provider.
         */
        private val androidStringProvider: DefaultTestPush.MetroFactory
        /**
         * DefaultOAuthRedirectUrlProvider.MetroFactory is also the declared type of
         * dataStorePushClientSecretStoreProvider and sharedPreferencesFirebaseStoreProvider.
         */
        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        internal val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>
        /**
         * A Provider<MatrixSessionCache>. defaultUnregisterUnifiedPushUseCaseProvider is declared
         * as MatrixSessionCache.MetroFactory, a different type even though both name
         * MatrixSessionCache.
         */
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
        /**
         * The interceptor provider is private while the OkHttpClient provider below is internal.
         * Module code gets the client from the graph but cannot request the interceptor on its
         * own.
         */
        private val dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor>
        internal val providesOkHttpClientProvider: Provider<OkHttpClient>
        internal val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>
        private val defaultBuildVersionSdkIntProvider: NoopScreenTracker.MetroFactory
        /**
         * IgnoredUsersTest.MetroFactory is also the declared type of
         * defaultNotificationDisplayerProvider and sharedPreferencesUnifiedPushStoreProvider.
         */
        private val defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory
        internal val defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService>
        /**
         * Shares CommandParser.MetroFactory with defaultPusherSubscriberProvider.
         */
        private val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory
        /**
         * A binding-container factory type, like the AppBindingContainer and
         * DateFormatterBindingContainer fields. It is private, so the lock-screen config is not
         * offered to code outside Impl.
         */
        private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory
        private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
        private val aESEncryptionDecryptionServiceProvider: DefaultShareEntryPoint.MetroFactory
        /**
         * The secret-key repository is private. Of the lock-screen related bindings, only the
         * biometric manager, PIN code manager and lock-screen service below are internal.
         */
        private val keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository>
        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>
        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>
        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
        /**
         * DefaultOAuthUrlParser.MetroFactory is the declared type of nine private fields: this one
         * plus notificationActionIds, fallbackNotificationFactory,
         * defaultMutableBatteryOptimizationStore, defaultFirebaseGateway,
         * preferencesCrashDataStore, rustTracingService, defaultLogFilesRemover and
         * defaultPermissionsStore.
         */
        private val defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory
        private val defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory
        internal val defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels>
        private val defaultIntentProvider: DefaultIntentProvider.MetroFactory
        private val notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
        /**
         * Declared as LoggedInPresenter.MetroFactory.
         */
        private val defaultNotificationCreatorProvider: LoggedInPresenter.MetroFactory
        /**
         * Navigation state, notification drawer, active call, active rooms and call controllers
         * are internal. Module code can request each of them independently from the graph.
         */
        internal val defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService>
        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>
        internal val defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>
        internal val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>
        internal val defaultElementCallControllersProvider: Provider<DefaultElementCallControllers>
        /**
         * Declared as RootPresenter.MetroFactory.
         */
        private val defaultElementCallEntryPointProvider: RootPresenter.MetroFactory
        internal val liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>
        internal val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>
        /**
         * DefaultIndicatorService.MetroFactory is also the declared type of
         * defaultAppPreferencesStoreProvider, localDateTimeProvider and
         * defaultMediaOptimizationConfigProviderFactoryProvider.
         */
        private val defaultOnNotifiableEventReceivedProvider: DefaultIndicatorService.MetroFactory
        internal val notificationClickHandlerProvider: Provider<NotificationClickHandler>
        /**
         * The foreground-service manager is private, while the push database on the next line is
         * internal and can be requested elsewhere in the module.
         */
        private val defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>
        internal val providesPushDatabaseProvider: Provider<PushDatabaseImpl>
        /**
         * Declared as DefaultAcceptInvite.MetroFactory.
         */
        private val defaultPushHistoryServiceProvider: DefaultAcceptInvite.MetroFactory
        private val fallbackNotificationFactoryProvider: DefaultOAuthUrlParser.MetroFactory
        /**
         * The locale-change observer provider is private; among the date-formatting bindings, only
         * the DateFormatters provider a few lines down is internal.
         */
        private val defaultLocaleChangeObserverProvider: Provider<DefaultLocaleChangeObserver>
        /**
         * Timezone, locale and clock all use
         * DateFormatterBindingContainer.ProvidesClockMetroFactory, so these three fields share a
         * declared type, and the field name is what separates them.
         */
        private val providesTimezoneProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        private val providesLocaleProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        private val providesClockProvider: DateFormatterBindingContainer.ProvidesClockMetroFactory
        internal val dateFormattersProvider: Provider<DateFormatters>
        private val localDateTimeProvider: DefaultIndicatorService.MetroFactory
        private val defaultDateFormatterDayProvider: RetrofitFactory.MetroFactory
        /**
         * Shares LoginModePresenter.MetroFactory with loginModePresenterProvider near the end of
         * the class.
         */
        private val defaultPushDataStoreProvider: LoginModePresenter.MetroFactory
        private val defaultMutableBatteryOptimizationStoreProvider: DefaultOAuthUrlParser.MetroFactory
        /**
         * The user push store factory and the diagnostic push handler are internal. The
         * notification result processor between them is private.
         */
        internal val defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
        private val defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>
        internal val diagnosticPushHandlerProvider: Provider<DiagnosticPushHandler>
        private val dataStorePushClientSecretStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
        /**
         * The main push handler is private, whereas diagnosticPushHandlerProvider above is
         * internal. Module code can request the diagnostic handler but not this one from the
         * graph.
         */
        private val defaultPushHandlerProvider: Provider<DefaultPushHandler>
        private val defaultPusherSubscriberProvider: CommandParser.MetroFactory
        private val defaultFirebaseGatewayProvider: DefaultOAuthUrlParser.MetroFactory
        private val sharedPreferencesFirebaseStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private val retrofitFactoryProvider: RetrofitFactory.MetroFactory
        private val sharedPreferencesUnifiedPushStoreProvider: IgnoredUsersTest.MetroFactory
        /**
         * Internal, unlike the surrounding UnifiedPush store and use-case factories, which are
         * private to Impl.
         */
        internal val endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>
        private val defaultUnregisterUnifiedPushUseCaseProvider: MatrixSessionCache.MetroFactory
        private val defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
        /**
         * DefaultPushService is internal, while the gateway throttler on the next line stays
         * private.
         */
        internal val defaultPushServiceProvider: Provider<DefaultPushService>
        private val unifiedPushRemovedGatewayThrottlerProvider: Provider<UnifiedPushRemovedGatewayThrottler>
        /**
         * Seen-invites store factory, device unlock callback holder, account provider data source
         * and classic connection are internal, and module code can reach each of them directly.
         */
        internal val defaultSeenInvitesStoreFactoryProvider: Provider<DefaultSeenInvitesStoreFactory>
        internal val deviceUnlockCallbackHolderProvider: Provider<DeviceUnlockCallbackHolder>
        internal val accountProviderDataSourceProvider: Provider<AccountProviderDataSource>
        internal val defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>
        /**
         * Shares RetrofitFactory.MetroFactory with the other fields listed at
         * sessionPathsFactoryProvider.
         */
        private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
        private val preferencesCrashDataStoreProvider: DefaultOAuthUrlParser.MetroFactory
        private val defaultBugReporterUrlProvider: DefaultMediaPlayer.MetroFactory
        /**
         * The screenshot holder and bug reporter are internal, while the crash store, bug-reporter
         * URL, tracing and log-file-remover factories around them are private.
         */
        internal val defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>
        private val rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory
        internal val defaultBugReporterProvider: Provider<DefaultBugReporter>
        private val defaultLogFilesRemoverProvider: DefaultOAuthUrlParser.MetroFactory
        private val appMigration01Provider: DefaultTestPush.MetroFactory
        /**
         * Private, so module code cannot request MigrationPresenter from the graph.
         */
        private val migrationPresenterProvider: Provider<MigrationPresenter>
        /**
         * Cache service, system-notification state, rage shake, clipboard, date-time observer,
         * duration formatter, snackbar dispatcher and emoji provider are all internal and
         * requested one by one.
         */
        internal val defaultCacheServiceProvider: Provider<DefaultCacheService>
        internal val defaultSystemNotificationsEnabledProvider: Provider<DefaultSystemNotificationsEnabledProvider>
        internal val defaultRageShakeProvider: Provider<DefaultRageShake>
        internal val androidClipboardHelperProvider: Provider<AndroidClipboardHelper>
        internal val defaultDateTimeObserverProvider: Provider<DefaultDateTimeObserver>
        internal val defaultDurationFormatterProvider: Provider<DefaultDurationFormatter>
        internal val providesSnackbarDispatcherProvider: Provider<SnackbarDispatcher>
        internal val defaultEmojibaseProvider: Provider<DefaultEmojibaseProvider>
        /**
         * Declared as Provider<SharePresenter>, so calling it returns a SharePresenter whatever
         * the field name suggests.
         */
        internal val fullScreenIntentPermissionsPresenterProvider: Provider<SharePresenter>
        internal val defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>
        private val defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory
        /**
         * Calling this returns the DefaultPermissionStateProvider object. The permissions store it
         * may rely on sits behind the private defaultPermissionsStoreProvider.
         */
        internal val defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>
        /**
         * Declared as DefaultMxcTools.MetroFactory.
         */
        private val defaultPermalinkParserProvider: DefaultMxcTools.MetroFactory
        /**
         * The notifiable-event resolver is private, while the notification conversation service
         * and app error state service below are internal.
         */
        private val defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>
        internal val defaultNotificationConversationServiceProvider: Provider<DefaultNotificationConversationService>
        internal val defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>
        /**
         * Declared as DefaultLocationService.MetroFactory.
         */
        private val defaultRageshakeFeatureAvailabilityProvider: DefaultLocationService.MetroFactory
        private val defaultRageshakePreferencesPresenterProvider: DefaultMediaPlayer.MetroFactory
        private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
        private val noopAnalyticsColdStartWatcherProvider: NoopScreenTracker.MetroFactory
        /**
         * androidFileSizeFormatterProvider uses SendQueues.MetroFactory, and
         * androidToastHelperProvider uses DefaultAudioFocus.MetroFactory.
         */
        private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
        private val androidToastHelperProvider: DefaultAudioFocus.MetroFactory
        /**
         * The session graph factory is private, so only Impl can reach it.
         * DefaultSessionGraphFactory is referenced without an import.
         */
        private val defaultSessionGraphFactoryProvider: DefaultSessionGraphFactory.MetroFactory
        private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * InstanceFactory adapts an already created object to the provider interface. The star
         * projection means this declaration does not record the wrapped type, so a cast is needed
         * before the value can be used as anything specific.
         */
        private val factoryProvider: InstanceFactory<*>
        private val localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
        private val loginModePresenterProvider: LoginModePresenter.MetroFactory
        /**
         * Last of the four DefaultIndicatorService.MetroFactory fields listed at
         * defaultOnNotifiableEventReceivedProvider.
         */
        private val defaultMediaOptimizationConfigProviderFactoryProvider: DefaultIndicatorService.MetroFactory
    }
}
