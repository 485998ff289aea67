/*
 * Builds the application's dependency graph. Impl receives the ElementXApplication instance and
 * wraps it in InstanceFactory, which makes it the root dependency that most factories below take.
 * Every field holds either a Metro factory or a Provider made by provider(...). Each one is
 * assembled from fields assigned before it, so the graph is mostly a web of factory objects;
 * consumers obtain instances by calling those providers. Kotlin runs property initializers and the
 * init block top to bottom, so a field may only be read below the line that assigns it.
 * Multibindings are gathered with SetFactory builders and handed on as a single dependency.
 *
 * Builds the dependency wiring for the QR code login graph out of providers owned by an
 * AppGraph.Impl. Construction runs once: the init block assembles shared factory fields, and each
 * field is passed into later factories, so a field must be assigned before any step that reads it.
 * nodeFactories() then creates a fresh map from node class to assisted node factory on every call,
 * mixing those shared fields with local factories built inside the map builder.
 * qrCodeLoginManager() hands out the one memoized login manager, which is the same instance the
 * QrCodeScanNode wiring receives.
 */
package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.animation.TransformScopeImpl
import androidx.compose.ui.autofill.PlatformAutofillManagerImpl
import androidx.compose.ui.node.NodeChain
import androidx.work.impl.WorkManagerImpl
import coil3.ComponentRegistry
import coil3.Extras
import coil3.disk.RealDiskCache
import coil3.memory.MemoryCacheService
import com.fendetor.appyx.core.node.Node
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory
import dev.zacsweers.metro.internal.SetFactory
import dev.zacsweers.metro.internal.provider
import dev.zacsweers.metro.internal.singleton
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInEventProcessor
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.`IntentResolver$MetroFactory`
import io.element.android.appnav.loggedin.LoggedInPresenter
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.room.RoomFlowNode.MetroFactory as RoomFlowNodeMetroFactory
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.session.MatrixSessionCache.MetroFactory
import io.element.android.appnav.session.SyncOrchestrator
import io.element.android.appnav.verification.OtherSessionIncomingVerificationNode
import io.element.android.appnav.verification.OtherSessionVerificationNode
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.callnative.impl.DefaultElementCallControllers
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.invite.impl.DefaultAcceptInvite
import io.element.android.features.invite.impl.DefaultAcceptInvite.MetroFactory as DefaultAcceptInviteMetroFactory
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.location.impl.live.DefaultActiveLiveLocationShareManager
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.device.DeviceUnlockCallbackHolder
import io.element.android.features.lockscreen.impl.di.LockScreenConfigBindingContainer
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.di.QrCodeLoginBindings
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.login.impl.login.LoginModePresenter
import io.element.android.features.login.impl.login.LoginModePresenter.MetroFactory as LoginModePresenterMetroFactory
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.login.impl.screens.qrcode.confirmation.QrCodeConfirmationNode
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroNode
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode
import io.element.android.features.logout.impl.DefaultLogoutEntryPoint
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.`LogoutNodeAssistedFactory$Impl`
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.about.AboutNodeAssistedFactory
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.`LabsNodeAssistedFactory$Impl`
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter
import io.element.android.features.share.impl.`DefaultShareEntryPoint$MetroFactory`
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNode.MetroFactory as ShareNodeMetroFactory
import io.element.android.features.share.impl.`ShareNodeAssistedFactory$Impl`
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.space.impl.root.SpacePresenter
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.architecture.AssistedNodeFactory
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
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.search.RustSearchBackfillService
import io.element.android.libraries.matrix.impl.search.workmanager.DefaultSearchBackfillRequestBuilder
import io.element.android.libraries.matrix.impl.search.workmanager.SearchBackfillWorker
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker.Factory.Impl as VacuumDatabaseWorkerFactoryImpl
import io.element.android.libraries.matrixmedia.impl.DefaultImageLoaderHolder
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer.MetroFactory as DefaultMediaPlayerMetroFactory
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.gallery.root.MediaGalleryFlowNode
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.network.di.NetworkBindingContainer
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.`DefaultOAuthUrlParser$MetroFactory`
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationMediaRepo
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest
import io.element.android.libraries.push.impl.troubleshoot.IgnoredUsersTest.MetroFactory as IgnoredUsersTestMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.push.impl.workmanager.DefaultSyncPendingNotificationsRequestBuilder
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.libraries.pushproviders.firebase.FirebaseNewInstallationIdHandler
import io.element.android.libraries.pushproviders.firebase.NotificationBasedPushParser
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingService
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushGatewayResolver
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.analytics.noop.NoopScreenTracker.MetroFactory as NoopScreenTrackerMetroFactory
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.io.files.NioMover
import okhttp3.Dispatcher
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okio.ByteString
import okio.Path
import org.jsoup.safety.Cleaner
import org.maplibre.compose.map.MapStyleState
import org.maplibre.compose.mlnffi.MlnFfiLock

/**
 * AppGraph holds no state of its own. All bindings live in the nested Impl, which must be
 * constructed with the application instance before anything can be resolved.
 *
 * Exposes the node factory bindings, which Impl also implements alongside the providers its inject
 * overloads draw from.
 */
interface AppGraph : NodeFactoriesBindings {
    /**
     * Graph implementation holding the app-scoped providers and factories. It exposes the app
     * level dependencies and sub-graphs, builds the map of node factories and the worker
     * factories by wiring the providers into the factories of each node or worker, and holds the
     * injection entry points that populate the application, Android components and services, and
     * the push receivers from those providers.
     */
    @Deprecated("Generated graph implementation.")
    class Impl(
        /**
         * Public and typed as the concrete ElementXApplication, so a reader gets the application
         * class without a cast. The private contextInstanceProvider below is declared as a plain
         * Context and can only be read inside Impl.
         */
        val contextInstance: ElementXApplication,
    ) : NodeFactoriesBindings {
        /**
         * Context form of the application, separate from the constructor's contextInstance;
         * getWorkerProviders wraps it in a new InstanceFactory for each worker factory that needs
         * a Context.
         *
         * Held as a plain Context, not a provider. Each entry that needs it wraps it in its own
         * InstanceFactory, so every wrapper hands out this same Context object. The readers are
         * RootFlowNode, ViewFileNode, FileViewerNode, DependencyLicensesListNode, ShareNode (five
         * separate wrappers) and OnBoardingNode.
         */
        private val contextInstanceProvider: Context = contextInstance

        /**
         * Refers back to this same Impl. It is assigned during construction, so code that reaches
         * the graph through it while construction is running can see fields that are not yet set.
         *
         * Holds a reference of Impl's own type, so code in this module can reach the graph object
         * through the graph itself.
         *
         * Graph reference given to session sub-graph factories; getSessionGraphFactory reads this
         * field rather than this.
         *
         * Read only by the QrCodeLoginFlowNode entry, which wraps the graph itself in an
         * InstanceFactory and passes it into a ShareNode.MetroFactory.
         */
        internal val thisGraphInstance: Impl = this

        /**
         * The app-wide coroutine scope. It is handed to the network monitor, session observer,
         * lock screen, notification drawer, call manager and push services below, so work started
         * through any of them runs in this one scope provider.
         *
         * A Provider rather than a scope instance. Each consumer asks for the CoroutineScope when
         * it needs it, and the binding behind the provider decides whether repeated calls return
         * the same scope.
         *
         * Application-wide coroutine scope shared by cacheCleaner and by the push receiver filled
         * in by inject.
         *
         * Every field typed Provider<...> is internal, while the concrete MetroFactory fields are
         * private. This coroutine scope provider is read by the RootFlowNode, LoginFlowNode,
         * ShareNode, BugReportNode and NotificationsOptInNode entries. Each of them re-reads the
         * field, so all of them receive the same provider object.
         */
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope> = provider(AppBindingContainer.ProvidesAppCoroutineScopeMetroFactory)

        /**
         * Reads SharedPreferences from the application context. Both the Firebase store
         * (sharedPreferencesFirebaseStoreProvider) and the unified push store later depend on this
         * same provider.
         *
         * Internal, so other code in this module can request the SharedPreferences binding from
         * the graph instead of holding its own reference.
         */
        internal val providesSharedPreferencesProvider: Provider<SharedPreferences> = provider(AppBindingContainer.ProvidesSharedPreferencesMetroFactory(InstanceFactory(contextInstance)))

        /**
         * Kept as one bare factory over the context, not wrapped with provider(...). Active
         * notifications, the displayer, the channels, the call manager, the system-notifications
         * check and the full-screen intent presenter all receive this exact object.
         *
         * Declared as DefaultIntentProvider.MetroFactory.
         * providesAppForegroundStateServiceProvider, defaultIntentProvider and
         * defaultIsPlayServiceAvailableProvider share that type, so a change to that factory class
         * touches all four fields.
         */
        private val providesNotificationManagerCompatProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 1)

        /**
         * Typed Provider<DefaultNetworkMonitor> and built from SendQueues.MetroFactory with the
         * context and the app scope. The search backfill request builder, the sync orchestrator
         * factory and the pending-notification sync builder all read it.
         */
        internal val defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor> = provider(SendQueues.MetroFactory(InstanceFactory(contextInstance), providesAppCoroutineScopeProvider, 14))

        /**
         * Dispatchers are shared by the session store, session observer, matrix client factory,
         * auth service, push handler and most other services that switch threads.
         *
         * First copied into a local in the ViewFolderNode step. That local is then reused by the
         * RoomSelectNode, ViewFileNode, FileViewerNode, DependencyLicensesListNode,
         * QrCodeLoginFlowNode and ShareNode chains. FileViewerNode and ShareNode also read the
         * field again, which yields the same provider.
         */
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers> = provider(AppBindingContainer.ProvidesCoroutineDispatchersMetroFactory)

        /**
         * Every binding below that asks for analytics receives this Noop service provider. That
         * includes the matrix client factory, the session cache, the sync orchestrator, the
         * notification drawer and the push handler.
         *
         * Reaches the RootFlowNode entry twice, once inside RootPresenter.MetroFactory and once
         * directly as an argument of RootFlowNode.MetroFactory. It also feeds the
         * AnalyticsOptInNode entry.
         */
        internal val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService> = provider(NoopScreenTracker.MetroFactory(6))

        /**
         * Foreground-state factory over the context. The sync orchestrator, lock screen,
         * navigation state service, call manager, element call controllers and call notification
         * resolver read it, so they all share one source of foreground state.
         *
         * Typed as a concrete factory rather than Provider, and passed as is to the login factory
         * built in getWorkerProviders.
         *
         * Holds a DefaultIntentProvider.MetroFactory. Its only reader is the
         * DefaultLogoutUseCase.MetroFactory built in the RootFlowNode entry, where it is paired
         * with the MatrixSessionCache provider.
         */
        private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 13)

        /**
         * JSON provider shared by the enterprise service factory and the Retrofit factory at the
         * push section.
         *
         * The field and the type both end in Provider, so calling this Provider yields a
         * DefaultJsonProvider object, not JSON.
         */
        internal val defaultJsonProvider: Provider<DefaultJsonProvider> = provider(`DefaultShareEntryPoint$MetroFactory`(26))

        /**
         * Cache directory derived from the context. It feeds the matrix client factory, the
         * session paths factory, the notification media repo and one of the migrations.
         *
         * Typed as AppBindingContainer.ProvidesCacheDirectoryMetroFactory. The sibling
         * providesBaseDirectoryProvider uses ProvidesBaseDirectoryMetroFactory from the same
         * container, and each directory binding has its own factory class.
         */
        private val providesCacheDirectoryProvider: AppBindingContainer.ProvidesCacheDirectoryMetroFactory = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(InstanceFactory(contextInstance))

        /**
         * Bare factory passed to BuildMeta below and later to the account-provider access control,
         * so both see the same enterprise-build binding.
         *
         * Declared as DefaultLogoutEntryPoint.MetroFactory. The lock-screen store and
         * account-provider fields further down use DefaultLogoutUseCase.MetroFactory, and the two
         * factory types are distinct and not interchangeable.
         */
        private val defaultIsEnterpriseBuildProvider: DefaultLogoutEntryPoint.MetroFactory = DefaultLogoutEntryPoint.MetroFactory(8)

        /**
         * BuildType stays private while BuildMeta on the next line is internal. Other module code
         * can therefore request BuildMeta, but not BuildType, from the graph.
         */
        private val providesBuildTypeProvider: Provider<BuildType> = provider(AppBindingContainer.ProvidesBuildTypeMetroFactory)

        /**
         * BuildMeta combines the context, the build type provider and the enterprise-build
         * factory. It must be assigned before the feature flags, user agent, OAuth redirect,
         * notification creator and push bindings, which all take it.
         *
         * Has the widest reach of any field. The RootFlowNode, AppDeveloperSettingsNode and
         * OnBoardingNode entries read the field directly. The local alias provider, made in the
         * ViewFolderNode step, carries it into the ViewFileNode, FileViewerNode,
         * MissingKeyBackupNode, ShareNode, LoginWithClassicNode and AnalyticsOptInNode entries.
         */
        internal val providesBuildMetaProvider: Provider<BuildMeta> = provider(AppBindingContainer.ProvidesBuildMetaMetroFactory(InstanceFactory(contextInstance), providesBuildTypeProvider, defaultIsEnterpriseBuildProvider))

        /**
         * Preferences DataStore factory over the context. Feature flags, the app preferences
         * store, the lock screen store, the push stores, the permissions store and the migration
         * stores all create their stores through this one provider.
         */
        internal val defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory> = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 29))

        /**
         * Read by the RootFlowNode, NotLoggedInFlowNode and AppDeveloperSettingsNode entries.
         */
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService> = run {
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
         *
         * Shares the RustSdkMetadata.MetroFactory type with rustSdkMetadataProvider, so both
         * fields change together if that factory's signature changes.
         */
        private val rustClientBuilderProvider: RustSdkMetadata.MetroFactory = RustSdkMetadata.MetroFactory(1)

        /**
         * WorkManager binding over the context. Only the scheduler at the next step reads it.
         *
         * Private, so module code cannot get the WorkManagerImpl from the graph. Scheduling is
         * reachable only through the internal defaultWorkManagerSchedulerProvider.
         */
        private val providesWorkManagerProvider: Provider<WorkManagerImpl> = provider(DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 12))

        /**
         * Session store built from a context-based factory and the dispatchers. The inner
         * provider(...) is created inline and not kept as a field, so nothing else can reach that
         * inner binding directly.
         *
         * Feeds the AccountSelectNode entry and the RootFlowNode entry, which uses it in two
         * places. Through the alias sessionStoreProvider it reaches RoomSelectNode, SignedOutNode and
         * ClassicFlowNode, and OnBoardingNode reads the field directly.
         */
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore> = provider(DefaultIndicatorService.MetroFactory(provider(DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 9)), providesCoroutineDispatchersProvider, 17))

        /**
         * Observer over the session store. It needs the store, the app scope and the dispatchers,
         * so it must come after all three.
         */
        internal val defaultSessionObserverProvider: Provider<DefaultSessionObserver> = provider(CommandParser.MetroFactory(databaseSessionStoreProvider, providesAppCoroutineScopeProvider, providesCoroutineDispatchersProvider, 18))

        /**
         * Scheduler combining WorkManager and the session observer. The matrix client, search
         * backfill, push handler and a migration all schedule work through this provider.
         */
        internal val defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler> = provider(DefaultIndicatorService.MetroFactory(providesWorkManagerProvider, defaultSessionObserverProvider, 19))

        /**
         * Clock factory shared by the matrix client, notification factories, push history, push
         * handler, call manager and live location sharing, so all of them read time from one
         * binding.
         *
         * NoopScreenTracker.MetroFactory is also the declared type of
         * defaultBuildVersionSdkIntProvider and noopAnalyticsColdStartWatcherProvider.
         */
        private val defaultSystemClockProvider: NoopScreenTracker.MetroFactory = NoopScreenTracker.MetroFactory(11)

        /**
         * Consumed only as the fifth input of RootPresenter.MetroFactory in the RootFlowNode
         * entry.
         */
        private val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory = RustSdkMetadata.MetroFactory(0)

        /**
         * The user agent is derived from BuildMeta plus the SDK metadata factory. It then feeds
         * the matrix client factory, the OkHttp client and the bug reporter, so all of them send
         * the same agent string.
         *
         * Calling this yields the DefaultUserAgentProvider object. The user-agent value comes from
         * that object, not from the Provider.
         */
        internal val defaultUserAgentProvider: Provider<DefaultUserAgentProvider> = provider(`DefaultOAuthUrlParser$MetroFactory`(providesBuildMetaProvider, rustSdkMetadataProvider))

        /**
         * Data flows inward-out. The network monitor becomes a search backfill request builder
         * factory, which ShareNode.MetroFactory combines with the scheduler to make a
         * RustSearchBackfillService factory. That factory is handed to
         * RustMatrixClient.MetroFactory, and the resulting RustMatrixClient.Factory.Impl is
         * finally passed to this factory. Each Factory.Impl is created once here and wrapped in
         * InstanceFactory, so every consumer receives that same factory object.
         *
         * Declared with HomePresenter.MetroFactory, a concrete factory type rather than
         * Provider<T>, so calls go straight to that factory class.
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
         *
         * RetrofitFactory.MetroFactory is the declared type here and for
         * defaultDateFormatterDayProvider, retrofitFactoryProvider,
         * defaultAnnouncementServiceProvider and localNetworkPermissionGateProvider.
         */
        private val sessionPathsFactoryProvider: RetrofitFactory.MetroFactory = RetrofitFactory.MetroFactory(providesBaseDirectoryProvider, providesCacheDirectoryProvider, 14)

        /**
         * The enterprise service is built from a factory over the session paths and the matrix
         * client factory, plus JSON and dispatchers. Auth, notification channels, the notification
         * drawer, push, bug reporting and account providers all read this bare factory.
         *
         * Shares DefaultMediaPlayer.MetroFactory with defaultBugReporterUrlProvider and
         * defaultRageshakePreferencesPresenterProvider.
         *
         * Invoked and then cast to DefaultEnterpriseService by enterpriseService and inject; the
         * cast throws ClassCastException if the value has another type.
         *
         * Declared with the same type as defaultRageshakePreferencesPresenterProvider, so passing
         * one where the other belongs still compiles. Argument position is the only guard. It is
         * read by the ConfirmAccountProviderNode, ChooseAccountProviderNode and OnBoardingNode
         * entries.
         */
        private val defaultEnterpriseServiceProvider: DefaultMediaPlayer.MetroFactory = DefaultMediaPlayer.MetroFactory(
            RetrofitFactory.MetroFactory(sessionPathsFactoryProvider, rustMatrixClientFactoryProvider, 12),
            defaultJsonProvider,
            providesCoroutineDispatchersProvider, 2
        )

        /**
         * The resources factory lives only inside this block, so resources are reachable only
         * through the string provider it produces.
         *
         * Shares DefaultTestPush.MetroFactory with defaultPushClientSecretProvider and
         * appMigration01Provider.
         */
        private val androidStringProvider: DefaultTestPush.MetroFactory = run {
            val resourcesFactory = AppBindingContainer.ProvidesResourcesMetroFactory(InstanceFactory(contextInstance))
            DefaultTestPush.MetroFactory(resourcesFactory, 14)
        }

        /**
         * The OAuth redirect URL is built solely from the string provider. The auth service is its
         * only reader here.
         *
         * DefaultOAuthRedirectUrlProvider.MetroFactory is also the declared type of
         * dataStorePushClientSecretStoreProvider and sharedPreferencesFirebaseStoreProvider.
         *
         * Only reader is the DefaultOAuthUrlParser.MetroFactory that starts the push-test chain
         * inside the RootFlowNode entry.
         */
        private val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory = run {
            DefaultOAuthRedirectUrlProvider.MetroFactory(androidStringProvider, 0)
        }

        /**
         * The auth service needs session paths, the session store, the matrix client factory,
         * BuildMeta with the OAuth redirect, the enterprise service and feature flags. It
         * therefore has to follow all of those fields.
         *
         * Used by the LoginPasswordNode and ConfirmAccountProviderNode entries, each time as the
         * first argument of the factory that wraps it.
         */
        internal val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService> = provider(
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

        /**
         * A Provider<MatrixSessionCache>. defaultUnregisterUnifiedPushUseCaseProvider is declared
         * as MatrixSessionCache.MetroFactory, a different type even though both name
         * MatrixSessionCache.
         *
         * Session cache used by all three worker factories, and read in inject as a
         * MatrixClientProvider.
         *
         * Read three times for RootFlowNode. The copy kept in matrixSessionCacheProvider1 is
         * reused by the RoomSelectNode, OtherSessionVerificationNode, ShareNode (through
         * PollRepository) and OtherSessionIncomingVerificationNode entries.
         */
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache> = run {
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
         *
         * Has the same declared type as defaultMediaOptimizationConfigProviderFactoryProvider, so
         * the two can be swapped without a compile error. It feeds the ConfirmAccountProviderNode
         * and AppDeveloperSettingsNode entries.
         */
        private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory = DefaultIndicatorService.MetroFactory(providesBuildMetaProvider, defaultPreferencesDataStoreFactoryProvider, 12)

        /**
         * The HTTP logging interceptor is built from the app preferences store and an inline
         * NetworkBindingContainer logging factory. That inline provider is not kept as a field.
         *
         * The interceptor provider is private while the OkHttpClient provider below is internal.
         * Module code gets the client from the graph but cannot request the interceptor on its
         * own.
         */
        private val dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor> = provider(DefaultIndicatorService.MetroFactory(defaultAppPreferencesStoreProvider, provider(NetworkBindingContainer.ProvidesHttpLoggingInterceptorMetroFactory), 11))

        /**
         * The OkHttp client is built from a factory over the user agent and the dynamic logging
         * interceptor. The image loader, the Retrofit factory and the bug reporter share this
         * client provider.
         */
        internal val providesOkHttpClientProvider: Provider<OkHttpClient> = provider(RetrofitFactory.MetroFactory(`DefaultOAuthUrlParser$MetroFactory`(defaultUserAgentProvider, 18), dynamicHttpLoggingInterceptorProvider, 16))

        /**
         * The image loader holder takes a context-based factory over the OkHttp client and the
         * session observer. It must therefore come after both.
         *
         * Goes into RootNavStateFlowFactory for RootFlowNode, and into the NotLoggedInFlowNode and
         * LoggedInAppScopeFlowNode entries.
         */
        internal val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder> = provider(RetrofitFactory.MetroFactory(SendQueues.MetroFactory(InstanceFactory(contextInstance), providesOkHttpClientProvider, 25), defaultSessionObserverProvider, 15))

        /**
         * SDK-level factory read by the bitmap loader, file size formatter, full-screen intent
         * presenter, pending-notification sync builder and permission gate.
         *
         * Declared with the same type as noopAnalyticsColdStartWatcherProvider. It is used by one
         * SendQueues.MetroFactory in the ShareNode chain and by the NotificationsOptInNode entry.
         */
        private val defaultBuildVersionSdkIntProvider: NoopScreenTracker.MetroFactory = NoopScreenTracker.MetroFactory(10)

        /**
         * The bitmap loader combines the context, the SDK-level factory and a DefaultMxcTools
         * factory. The notification creator, the renderer chain, call handling and conversations
         * reuse it.
         *
         * IgnoredUsersTest.MetroFactory is also the declared type of
         * defaultNotificationDisplayerProvider and sharedPreferencesUnifiedPushStoreProvider.
         */
        private val defaultNotificationBitmapLoaderProvider: IgnoredUsersTest.MetroFactory = IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), defaultBuildVersionSdkIntProvider, DefaultMxcTools.MetroFactory(17))

        internal val defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService> = provider(DefaultLogoutEntryPoint.MetroFactory(4))

        /**
         * Resolves call notifications from strings, foreground state and the session cache. Both
         * the call manager and the notifiable event resolver take this same factory.
         *
         * Shares CommandParser.MetroFactory with defaultPusherSubscriberProvider.
         */
        private val defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory = CommandParser.MetroFactory(androidStringProvider, providesAppForegroundStateServiceProvider, matrixSessionCacheProvider, 14)

        /**
         * Refers to a singleton factory object without constructing anything. The lock screen
         * store, the biometric manager and the lock screen service share it.
         *
         * A binding-container factory type, like the AppBindingContainer and
         * DateFormatterBindingContainer fields. It is private, so the lock-screen config is not
         * offered to code outside Impl.
         */
        private val providesLockScreenConfigProvider: LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory = LockScreenConfigBindingContainer.ProvidesLockScreenConfigMetroFactory

        private val preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(defaultPreferencesDataStoreFactoryProvider, providesLockScreenConfigProvider, 7)

        /**
         * The AES service and the keystore repository below are passed to both the biometric
         * manager and the PIN code manager. Both managers therefore encrypt with the same key
         * source.
         */
        private val aESEncryptionDecryptionServiceProvider: `DefaultShareEntryPoint$MetroFactory` = `DefaultShareEntryPoint$MetroFactory`(29)

        /**
         * The secret-key repository is private. Of the lock-screen related bindings, only the
         * biometric manager, PIN code manager and lock-screen service below are internal.
         */
        private val keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository> = provider(DefaultMxcTools.MetroFactory(1))

        /**
         * The biometric manager needs the context, the lock screen store and config, AES, the
         * keystore repository and the app scope. It must be assigned before the lock screen
         * service, which takes it.
         */
        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager> = provider(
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
        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager> =
            provider(CommandParser.MetroFactory(keyStoreSecretKeyRepositoryProvider, aESEncryptionDecryptionServiceProvider, preferencesLockScreenStoreProvider, 2))

        /**
         * The lock screen service joins config, store, PIN and biometric managers, the app scope,
         * the session observer and foreground state. The notification drawer and conversation
         * service read it afterwards.
         */
        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService> = provider(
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
         *
         * DefaultOAuthUrlParser.MetroFactory is the declared type of nine private fields: this one
         * plus notificationActionIds, fallbackNotificationFactory,
         * defaultMutableBatteryOptimizationStore, defaultFirebaseGateway,
         * preferencesCrashDataStore, rustTracingService, defaultLogFilesRemover and
         * defaultPermissionsStore.
         */
        private val defaultActiveNotificationsProvider: `DefaultOAuthUrlParser$MetroFactory` = `DefaultOAuthUrlParser$MetroFactory`(providesNotificationManagerCompatProvider, 22)

        private val defaultNotificationDisplayerProvider: IgnoredUsersTest.MetroFactory = IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), providesNotificationManagerCompatProvider, 2)

        /**
         * Channels are built from the notification manager factory, strings, the context, the
         * enterprise service and the app preferences store. The notification creator and the
         * result processor use them.
         */
        internal val defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels> = provider(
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

        private val notificationActionIdsProvider: `DefaultOAuthUrlParser$MetroFactory` = `DefaultOAuthUrlParser$MetroFactory`(providesBuildMetaProvider, 24)

        /**
         * The notification creator gathers channels, strings, BuildMeta and the bitmap loader. It
         * also takes five DefaultAcceptInvite factories that share the context, action ids and
         * clock but differ in their trailing integer. The factory with trailing integer 10 takes
         * the intent provider instead of the string provider.
         *
         * Declared as LoggedInPresenter.MetroFactory.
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
         *
         * Navigation state, notification drawer, active call, active rooms and call controllers
         * are internal. Module code can request each of them independently from the graph.
         */
        internal val defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService> = provider(DefaultIndicatorService.MetroFactory(providesAppForegroundStateServiceProvider, providesAppCoroutineScopeProvider, 20))

        /**
         * The drawer manager takes the displayer, a renderer chain, navigation state, scope,
         * session cache, image loader, active notifications, lock screen and session observer. The
         * renderer chain nests the creator, two formatters and active notifications. Every one of
         * these must already be assigned above.
         */
        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager> = provider(
            DefaultPushService.MetroFactory(
                defaultNotificationDisplayerProvider,
                RootPresenter.MetroFactory(
                    defaultNotificationDisplayerProvider,
                    `IntentResolver$MetroFactory`(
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
         *
         * InstanceFactory adapts an already created object to the provider interface. The star
         * projection means this declaration does not record the wrapped type, so a cast is needed
         * before the value can be used as anything specific.
         *
         * Already an InstanceFactory, so the NotificationsOptInNode entry passes it on as it is,
         * without wrapping it again.
         */
        private val factoryProvider: InstanceFactory<DefaultPermissionsPresenter.Factory.Impl>

        internal val defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>
        /**
         * Read only once, as the third input of the IntentResolver.MetroFactory in the ShareNode
         * chain.
         */
        internal val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>
        internal val defaultElementCallControllersProvider: Provider<DefaultElementCallControllers>
        /**
         * Declared as RootPresenter.MetroFactory.
         */
        private val defaultElementCallEntryPointProvider: RootPresenter.MetroFactory
        internal val liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>
        /**
         * Used only by RootNavStateFlowFactory.MetroFactory, the navigation-state input of
         * RootFlowNode.
         */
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
        private val fallbackNotificationFactoryProvider: `DefaultOAuthUrlParser$MetroFactory`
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
        private val defaultMutableBatteryOptimizationStoreProvider: `DefaultOAuthUrlParser$MetroFactory`
        /**
         * The user push store factory and the diagnostic push handler are internal. The
         * notification result processor between them is private.
         */
        internal val defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
        private val defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>
        internal val diagnosticPushHandlerProvider: Provider<DiagnosticPushHandler>
        private val dataStorePushClientSecretStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        /**
         * Concrete-factory fields like this one and the retrofit, subscriber, store and unregister
         * fields are invoked and then cast in inject, so each must yield the cast's target type.
         */
        private val defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
        /**
         * The main push handler is private, whereas diagnosticPushHandlerProvider above is
         * internal. Module code can request the diagnostic handler but not this one from the
         * graph.
         */
        private val defaultPushHandlerProvider: Provider<DefaultPushHandler>
        private val defaultPusherSubscriberProvider: CommandParser.MetroFactory
        private val defaultFirebaseGatewayProvider: `DefaultOAuthUrlParser$MetroFactory`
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
        /**
         * Read by the LoginFlowNode, LoginPasswordNode, ConfirmAccountProviderNode,
         * LoginWithClassicNode and OnBoardingNode entries. LoginWithClassicNode borrows the local
         * copy made for LoginPasswordNode instead of reading the field again.
         */
        internal val accountProviderDataSourceProvider: Provider<AccountProviderDataSource>
        /**
         * Feeds the LoginFlowNode, LoginWithClassicNode and ClassicFlowNode entries.
         */
        internal val defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>
        /**
         * Shares RetrofitFactory.MetroFactory with the other fields listed at
         * sessionPathsFactoryProvider.
         *
         * Declared with the same type as localNetworkPermissionGateProvider. It is read by the
         * RootFlowNode and NotLoggedInFlowNode entries.
         */
        private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
        /**
         * Feeds the first CommandParser.MetroFactory in the RootFlowNode entry, and the
         * LoginModePresenter.MetroFactory built for BugReportNode.
         */
        private val preferencesCrashDataStoreProvider: `DefaultOAuthUrlParser$MetroFactory`
        private val defaultBugReporterUrlProvider: DefaultMediaPlayer.MetroFactory
        /**
         * The screenshot holder and bug reporter are internal, while the crash store, bug-reporter
         * URL, tracing and log-file-remover factories around them are private.
         *
         * Read by the second CommandParser.MetroFactory for RootFlowNode and by the BugReportNode
         * entry.
         */
        internal val defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>
        private val rustTracingServiceProvider: `DefaultOAuthUrlParser$MetroFactory`
        /**
         * The BugReportNode entry reads it twice: once into the inner
         * LoginModePresenter.MetroFactory and once as the second argument of the
         * DefaultLogoutUseCase that wraps it.
         */
        internal val defaultBugReporterProvider: Provider<DefaultBugReporter>
        private val defaultLogFilesRemoverProvider: `DefaultOAuthUrlParser$MetroFactory`
        private val appMigration01Provider: DefaultTestPush.MetroFactory
        /**
         * Private, so module code cannot request MigrationPresenter from the graph.
         */
        private val migrationPresenterProvider: Provider<MigrationPresenter>
        /**
         * Cache service, system-notification state, rage shake, clipboard, date-time observer,
         * duration formatter, snackbar dispatcher and emoji provider are all internal and
         * requested one by one.
         *
         * Used only inside RootNavStateFlowFactory.MetroFactory for RootFlowNode.
         */
        internal val defaultCacheServiceProvider: Provider<DefaultCacheService>
        internal val defaultSystemNotificationsEnabledProvider: Provider<DefaultSystemNotificationsEnabledProvider>
        internal val defaultRageShakeProvider: Provider<DefaultRageShake>
        /**
         * Read by the ViewFileNode, FileViewerNode and AppDeveloperSettingsNode entries. In each
         * of them it sits next to androidToastHelperProvider.
         */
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
        /**
         * Shared by the RootFlowNode and LoginFlowNode entries.
         */
        internal val defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>
        private val defaultPermissionsStoreProvider: `DefaultOAuthUrlParser$MetroFactory`
        /**
         * Calling this returns the DefaultPermissionStateProvider object. The permissions store it
         * may rely on sits behind the private defaultPermissionsStoreProvider.
         *
         * Read only by the NotificationsOptInNode entry.
         */
        internal val defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>
        /**
         * Declared as DefaultMxcTools.MetroFactory.
         *
         * Becomes the fourth input of the IntentResolver.MetroFactory in the RootFlowNode entry.
         */
        private val defaultPermalinkParserProvider: DefaultMxcTools.MetroFactory
        /**
         * The notifiable-event resolver is private, while the notification conversation service
         * and app error state service below are internal.
         */
        private val defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>
        internal val defaultNotificationConversationServiceProvider: Provider<DefaultNotificationConversationService>
        /**
         * Used only by RootPresenter.MetroFactory.
         */
        internal val defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>
        /**
         * Declared as DefaultLocationService.MetroFactory.
         *
         * Feeds the first CommandParser.MetroFactory for RootFlowNode and the TransformScopeImpl
         * for OnBoardingNode.
         */
        private val defaultRageshakeFeatureAvailabilityProvider: DefaultLocationService.MetroFactory
        private val defaultRageshakePreferencesPresenterProvider: DefaultMediaPlayer.MetroFactory
        /**
         * Declared with the same type as saveAccountProviderToHistoryProvider. It is read by the
         * RootFlowNode, ConfirmAccountProviderNode and OnBoardingNode entries.
         */
        private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
        private val noopAnalyticsColdStartWatcherProvider: NoopScreenTracker.MetroFactory
        /**
         * androidFileSizeFormatterProvider uses SendQueues.MetroFactory, and
         * androidToastHelperProvider uses DefaultAudioFocus.MetroFactory.
         *
         * Feeds the DefaultLogoutUseCase.MetroFactory in the ViewFolderNode entry and the
         * MediaViewerPresenter.MetroFactory in the FileViewerNode entry.
         */
        private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
        private val androidToastHelperProvider: DefaultAudioFocus.MetroFactory
        /**
         * The session graph factory is private, so only Impl can reach it.
         * DefaultSessionGraphFactory is referenced without an import.
         *
         * Shared by the OtherSessionVerificationNode, OtherSessionIncomingVerificationNode and
         * LoggedInAppScopeFlowNode entries. The RoomSelectNode step copies it into a local once,
         * and the later entries reuse that local.
         */
        private val defaultSessionGraphFactoryProvider: DefaultSessionGraphFactory.MetroFactory
        private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
        private val localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
        /**
         * Read by the ConfirmAccountProviderNode, ChooseAccountProviderNode, LoginWithClassicNode
         * and OnBoardingNode entries. ConfirmAccountProviderNode also builds a fresh
         * LoginModePresenter.MetroFactory of its own and passes both of them.
         */
        private val loginModePresenterProvider: LoginModePresenter.MetroFactory
        /**
         * Last of the four DefaultIndicatorService.MetroFactory fields listed at
         * defaultOnNotifiableEventReceivedProvider.
         *
         * Read twice in the ShareNode entry, feeding both DefaultIndicatorService.MetroFactory and
         * the IntentResolver.MetroFactory wrapped around it. Both levels therefore see the same
         * object.
         */
        private val defaultMediaOptimizationConfigProviderFactoryProvider: DefaultIndicatorService.MetroFactory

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

            fallbackNotificationFactoryProvider = `DefaultOAuthUrlParser$MetroFactory`(defaultSystemClockProvider, 23)

            defaultLocaleChangeObserverProvider = provider(DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 2))

            // The timezone, locale and clock bindings reuse objects already provided by
            // DateFormatterBindingContainer rather than creating new factories.
            providesTimezoneProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$2`

            providesLocaleProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.`INSTANCE$1`

            providesClockProvider = DateFormatterBindingContainer.ProvidesClockMetroFactory.INSTANCE

            dateFormattersProvider = provider(`DefaultOAuthUrlParser$MetroFactory`(defaultLocaleChangeObserverProvider, 9))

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

            defaultMutableBatteryOptimizationStoreProvider = `DefaultOAuthUrlParser$MetroFactory`(defaultPushDataStoreProvider, 26)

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
                    `DefaultOAuthUrlParser$MetroFactory`(defaultPushDataStoreProvider, 25),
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

            defaultFirebaseGatewayProvider = `DefaultOAuthUrlParser$MetroFactory`(defaultEnterpriseServiceProvider, 28)

            sharedPreferencesFirebaseStoreProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(providesSharedPreferencesProvider, 3)

            // Retrofit factory over an OkHttp-based factory and the JSON provider. Only the push
            // gateway factory below reads it.
            retrofitFactoryProvider = RetrofitFactory.MetroFactory(`DefaultOAuthUrlParser$MetroFactory`(providesOkHttpClientProvider, 17), defaultJsonProvider, 0)

            sharedPreferencesUnifiedPushStoreProvider = IgnoredUsersTest.MetroFactory(InstanceFactory(contextInstance), providesSharedPreferencesProvider, 4)

            endpointRegistrationHandlerProvider = provider(DefaultMxcTools.MetroFactory(28))

            // The unregister use case links the context, the unified push store and the pusher
            // subscriber.
            defaultUnregisterUnifiedPushUseCaseProvider = MatrixSessionCache.MetroFactory(InstanceFactory(contextInstance), sharedPreferencesUnifiedPushStoreProvider, defaultPusherSubscriberProvider, 18)

            defaultIsPlayServiceAvailableProvider = DefaultIntentProvider.MetroFactory(InstanceFactory(contextInstance), 6)

            // Local factory over the Retrofit-based gateway. It is read only as the first argument
            // of the push service.
            val retrofitServiceFactory = DefaultTestPush.MetroFactory(
                DefaultTestPush.MetroFactory(`DefaultOAuthUrlParser$MetroFactory`(retrofitFactoryProvider, 27), 11),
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
                    `DefaultOAuthUrlParser$MetroFactory`(defaultUserPushStoreFactoryProvider, 21),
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
                    `DefaultOAuthUrlParser$MetroFactory`(rustClientBuilderProvider, 13),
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

            preferencesCrashDataStoreProvider = `DefaultOAuthUrlParser$MetroFactory`(defaultPreferencesDataStoreFactoryProvider, 1)

            // The bug reporter URL combines a JSON-type factory, the enterprise service and the
            // session store. The bug reporter and rageshake availability both read it.
            defaultBugReporterUrlProvider = DefaultMediaPlayer.MetroFactory(`DefaultShareEntryPoint$MetroFactory`(10), defaultEnterpriseServiceProvider, databaseSessionStoreProvider, 10)

            defaultScreenshotHolderProvider = provider(DefaultKnockRoom.MetroFactory(InstanceFactory(contextInstance), 20))

            rustTracingServiceProvider = `DefaultOAuthUrlParser$MetroFactory`(providesBuildMetaProvider, 14)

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

            defaultLogFilesRemoverProvider = `DefaultOAuthUrlParser$MetroFactory`(defaultBugReporterProvider, 2)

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

            defaultPermissionsStoreProvider = `DefaultOAuthUrlParser$MetroFactory`(defaultPreferencesDataStoreFactoryProvider, 20)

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
                `DefaultOAuthUrlParser$MetroFactory`(defaultPreferencesDataStoreFactoryProvider, 3),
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
            val permissionsPresenterRepository = PollRepository(
                defaultPermissionsStoreProvider,
                DefaultMxcTools.MetroFactory(25),
                DefaultAudioFocus.MetroFactory(InstanceFactory(contextInstance), 28)
            )
            // Assigns the field declared without an initializer. The repository is wrapped in a
            // Factory.Impl and then in InstanceFactory, so every consumer gets that same factory
            // object.
            factoryProvider = InstanceFactory(DefaultPermissionsPresenter.Factory.Impl(permissionsPresenterRepository))

            val permissionGateFactory = DefaultMediaPlayer.MetroFactory(
                `DefaultShareEntryPoint$MetroFactory`(`DefaultShareEntryPoint$MetroFactory`(27)),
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

        fun inject(application: ElementXApplication) {
            application.sdkMetadata = RustSdkMetadata()
        }

        /**
         * Each provider is invoked once per call, so the service receives whatever instances those
         * providers return at that moment. Six of the resolved values go into one new
         * FirebaseNewInstallationIdHandler.
         */
        fun inject(service: VectorFirebaseMessagingService) {
            val pusherSubscriber = defaultPusherSubscriberProvider.invoke()
            val sessionStore = databaseSessionStoreProvider.invoke()
            val userPushStoreFactory = defaultUserPushStoreFactoryProvider.invoke()
            // The session cache is held through its MatrixClientProvider type, which is the type
            // the handler receives.
            val matrixClientProvider: MatrixClientProvider = matrixSessionCacheProvider.invoke()
            val firebaseStore = sharedPreferencesFirebaseStoreProvider.invoke()
            val firebaseGatewayProvider = defaultFirebaseGatewayProvider.invoke()
            // The constructor arguments are positional: subscriber, session store, push store
            // factory, client provider, Firebase store, then gateway provider.
            service.firebaseNewInstallationIdHandler = FirebaseNewInstallationIdHandler(pusherSubscriber, sessionStore, userPushStoreFactory, matrixClientProvider, firebaseStore, firebaseGatewayProvider)
            // The parser is created here with no arguments instead of coming from a provider.
            service.pushParser = NotificationBasedPushParser()
            service.pushHandler = defaultPushHandlerProvider.invoke()
            service.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.invoke()
            // The service receives the shared application scope, so any coroutine it starts in
            // that scope is governed by that scope and not by one made for the service.
            service.coroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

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
            receiver.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider()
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

        /**
         * Builds a new map and new wrapper objects on every call, because nothing here caches a
         * previous result. The values are typed Any, so a caller looks one up by node KClass and
         * must cast it to the factory type it expects.
         */
        override fun nodeFactories(): Map<KClass<*>, Any> {
            // Sized for exactly the 31 puts below: AccountSelectNode plus orCreateKotlinClass1
            // through orCreateKotlinClass30. Every key is a distinct class, so no put replaces an
            // earlier one.
            val builder: MapBuilder<KClass<*>, Any> = MapBuilder(31)
            val orCreateKotlinClass = AccountSelectNode::class
            val databaseSessionStoreProvider: Provider<DatabaseSessionStore> = this.databaseSessionStoreProvider
            // Chain for AccountSelectNode: DatabaseSessionStore provider →
            // DefaultOAuthUrlParser.MetroFactory with 8 → MlnFfiLock →
            // ShareNodeAssistedFactory.Impl with 29.
            val accountSelectParserFactory: `DefaultOAuthUrlParser$MetroFactory` = `DefaultOAuthUrlParser$MetroFactory`(databaseSessionStoreProvider,
                    8)
            val accountSelectLock: MlnFfiLock = MlnFfiLock(accountSelectParserFactory)
            // InstanceFactory returns the object it wraps, so wrapping and then invoking stores
            // the Impl itself as the map value. Every entry below repeats this pattern.
            builder.put(orCreateKotlinClass, InstanceFactory.box_impl(`ShareNodeAssistedFactory$Impl`(29, accountSelectLock)).invoke())
            val orCreateKotlinClass1 = RootFlowNode::class
            val databaseSessionStoreProvider1: Provider<DatabaseSessionStore> = this.databaseSessionStoreProvider
            val defaultCacheServiceProvider: Provider<DefaultCacheService> = this.defaultCacheServiceProvider
            val matrixSessionCacheProvider: Provider<MatrixSessionCache> = this.matrixSessionCacheProvider
            val defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder> = this.defaultImageLoaderHolderProvider
            val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory> = this.defaultSessionPreferencesStoreFactoryProvider
            // Collects five field providers into the navigation-state factory that
            // RootFlowNode.MetroFactory receives as its third argument.
            val factory2: RootNavStateFlowFactory.MetroFactory = RootNavStateFlowFactory.MetroFactory(databaseSessionStoreProvider1,
                    defaultCacheServiceProvider, matrixSessionCacheProvider, defaultImageLoaderHolderProvider,
                    defaultSessionPreferencesStoreFactoryProvider, 0)
            val providesBuildMetaProvider: Provider<BuildMeta> = this.providesBuildMetaProvider
            val preferencesCrashDataStoreProvider: `DefaultOAuthUrlParser$MetroFactory` = this.preferencesCrashDataStoreProvider
            val defaultRageshakeFeatureAvailabilityProvider: DefaultLocationService.MetroFactory = this.defaultRageshakeFeatureAvailabilityProvider
            // factory3 and factory4 share a type and differ only in their inputs and integers (8
            // and 9). They are also the first two arguments of RootPresenter.MetroFactory, so
            // swapping them still compiles.
            val factory3: CommandParser.MetroFactory = CommandParser.MetroFactory(providesBuildMetaProvider,
                    preferencesCrashDataStoreProvider, defaultRageshakeFeatureAvailabilityProvider, 8)
            val defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder> = this.defaultScreenshotHolderProvider
            val defaultRageShakeProvider: Provider<DefaultRageShake> = this.defaultRageShakeProvider
            val defaultRageshakePreferencesPresenterProvider: DefaultMediaPlayer.MetroFactory = this.defaultRageshakePreferencesPresenterProvider
            val factory4: CommandParser.MetroFactory = CommandParser.MetroFactory(defaultScreenshotHolderProvider,
                    defaultRageShakeProvider, defaultRageshakePreferencesPresenterProvider, 9)
            val defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService> = this.defaultAppErrorStateServiceProvider
            val noopAnalyticsServiceProvider: Provider<NoopAnalyticsService> = this.noopAnalyticsServiceProvider
            val rustSdkMetadataProvider: RustSdkMetadata.MetroFactory = this.rustSdkMetadataProvider
            val rootPresenterFactory: RootPresenter.MetroFactory = RootPresenter.MetroFactory(factory3, factory4,
                    defaultAppErrorStateServiceProvider, noopAnalyticsServiceProvider, rustSdkMetadataProvider, 0)
            // These factories take an integer or nothing at all, and no provider. factory7 (20),
            // factory8 (25) and factory17 (0) all have the type
            // DefaultShareEntryPoint.MetroFactory. Only their argument position in
            // RootFlowNode.MetroFactory tells them apart.
            val factory6: DefaultBugReportEntryPoint.MetroFactory = DefaultBugReportEntryPoint.MetroFactory()
            val factory7: `DefaultShareEntryPoint$MetroFactory` = `DefaultShareEntryPoint$MetroFactory`(20)
            val factory8: `DefaultShareEntryPoint$MetroFactory` = `DefaultShareEntryPoint$MetroFactory`(25)
            val factory9: DefaultMxcTools.MetroFactory = DefaultMxcTools.MetroFactory(3)
            val factory10: DefaultLoginEntryPoint.MetroFactory = DefaultLoginEntryPoint.MetroFactory(1)
            val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory = this.defaultOAuthRedirectUrlProvider
            val factory11: `DefaultOAuthUrlParser$MetroFactory` = `DefaultOAuthUrlParser$MetroFactory`(defaultOAuthRedirectUrlProvider,
                    0)
            // Push-test chain: OAuth redirect factory → DefaultOAuthUrlParser.MetroFactory with 0
            // → DefaultTestPush.MetroFactory with 10. It becomes the third input of
            // IntentResolver.
            val factory12: DefaultTestPush.MetroFactory = DefaultTestPush.MetroFactory(factory11, 10)
            val contextInstanceProvider: Context = this.contextInstanceProvider
            // Wraps the Context so it can go where a provider is expected.
            // DefaultKnockRoom.MetroFactory with 23 then takes it as the last input of
            // IntentResolver.
            val factory13 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory14: DefaultKnockRoom.MetroFactory = DefaultKnockRoom.MetroFactory(factory13, 23)
            val defaultPermalinkParserProvider: DefaultMxcTools.MetroFactory = this.defaultPermalinkParserProvider
            val factory15: `IntentResolver$MetroFactory` = `IntentResolver$MetroFactory`(factory9, factory10, factory12,
                    defaultPermalinkParserProvider, factory14)
            val matrixSessionCacheProvider1: Provider<MatrixSessionCache> = this.matrixSessionCacheProvider
            val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory = this.providesAppForegroundStateServiceProvider
            // Pairs the MatrixSessionCache provider with the DefaultIntentProvider.MetroFactory
            // field. This becomes the fifteenth argument of RootFlowNode.MetroFactory.
            val factory16: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(matrixSessionCacheProvider1,
                    providesAppForegroundStateServiceProvider, 1)
            val factory17: `DefaultShareEntryPoint$MetroFactory` = `DefaultShareEntryPoint$MetroFactory`(0)
            val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory = this.defaultAccountProviderAccessControlProvider
            val matrixSessionCacheProvider2: Provider<MatrixSessionCache> = this.matrixSessionCacheProvider
            val defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow> = this.defaultOAuthActionFlowProvider
            val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService> = this.defaultFeatureFlagServiceProvider
            val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory = this.defaultAnnouncementServiceProvider
            val noopAnalyticsServiceProvider1: Provider<NoopAnalyticsService> = this.noopAnalyticsServiceProvider
            val noopAnalyticsColdStartWatcherProvider: NoopScreenTracker.MetroFactory = this.noopAnalyticsColdStartWatcherProvider
            val providesAppCoroutineScopeProvider: Provider<CoroutineScope> = this.providesAppCoroutineScopeProvider
            // Seventeen arguments, several of them sharing a type, so their order must match the
            // RootFlowNode.MetroFactory parameters exactly. databaseSessionStoreProvider1 appears
            // both here and inside factory2, so both levels see one provider.
            val rootFlowNodeFactory: RootFlowNode.MetroFactory = RootFlowNode.MetroFactory(databaseSessionStoreProvider1,
                    defaultAccountProviderAccessControlProvider, factory2, matrixSessionCacheProvider2, rootPresenterFactory, factory6,
                    factory7, factory8, factory15, defaultOAuthActionFlowProvider, defaultFeatureFlagServiceProvider,
                    defaultAnnouncementServiceProvider, noopAnalyticsServiceProvider1,
                    noopAnalyticsColdStartWatcherProvider, factory16, factory17, providesAppCoroutineScopeProvider)
            // RootFlowNodeAssistedFactory.Impl with 0 wraps the whole RootFlowNode chain. This is
            // the only place rootFlowNodeFactory is used.
            builder.put(orCreateKotlinClass1,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(0, rootFlowNodeFactory)).invoke())
            val orCreateKotlinClass2 = ViewFolderNode::class
            val androidFileSizeFormatterProvider: SendQueues.MetroFactory = this.androidFileSizeFormatterProvider
            val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers> = this.providesCoroutineDispatchersProvider
            // Starts the ViewFolderNode chain: file size formatter and dispatchers →
            // DefaultLogoutUseCase.MetroFactory with 27.
            val viewFolderFormatterFactory: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(androidFileSizeFormatterProvider,
                    providesCoroutineDispatchersProvider, 27)
            // This alias of the BuildMeta provider is reused by seven later entries. Changing what
            // it points to changes all of them.
            val buildMetaProvider: Provider<BuildMeta> = providesBuildMetaProvider
            // The use case is built directly here, not through a MetroFactory. It then goes into
            // ViewFolderPresenter.Factory.Impl, ReportRoomNode.MetroFactory and
            // ShareNodeAssistedFactory.Impl with 28.
            val viewFolderPresenterSource = DefaultLogoutUseCase(viewFolderFormatterFactory, buildMetaProvider)
            val factory20 = InstanceFactory.box_impl(ViewFolderPresenter.Factory.Impl(viewFolderPresenterSource))
            val factory21: ReportRoomNode.MetroFactory = ReportRoomNode.MetroFactory(factory20)
            builder.put(orCreateKotlinClass2,
                    InstanceFactory.box_impl(`ShareNodeAssistedFactory$Impl`(28, factory21)).invoke())
            val orCreateKotlinClass3 = NotLoggedInFlowNode::class
            // A separate DefaultLoginEntryPoint.MetroFactory, with 0, from the one given to
            // RootFlowNode's IntentResolver, which used 1. The two entries therefore share no
            // login entry-point object.
            val factory22: DefaultLoginEntryPoint.MetroFactory = DefaultLoginEntryPoint.MetroFactory(0)
            val defaultImageLoaderHolderProvider1: Provider<DefaultImageLoaderHolder> = this.defaultImageLoaderHolderProvider
            val noopAnalyticsColdStartWatcherProvider1: NoopScreenTracker.MetroFactory = this.noopAnalyticsColdStartWatcherProvider
            val defaultFeatureFlagServiceProvider1: Provider<DefaultFeatureFlagService> = this.defaultFeatureFlagServiceProvider
            val defaultAnnouncementServiceProvider1: RetrofitFactory.MetroFactory = this.defaultAnnouncementServiceProvider
            val factory23: NotLoggedInFlowNode.MetroFactory = NotLoggedInFlowNode.MetroFactory(factory22,
                    defaultImageLoaderHolderProvider1, noopAnalyticsColdStartWatcherProvider1,
                    defaultFeatureFlagServiceProvider1, defaultAnnouncementServiceProvider1)
            builder.put(orCreateKotlinClass3,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(3, factory23)).invoke())
            val orCreateKotlinClass4 = RootNode::class
            // RootNode and DependenciesDetailsNode take only companion objects, and
            // DependenciesFlowNode takes an argument-free factory. None of these three entries
            // reads a field.
            val companion: Path.Companion = Path.Companion
            builder.put(orCreateKotlinClass4,
                    InstanceFactory.box_impl(AboutNodeAssistedFactory.Impl(4, companion)).invoke())
            val orCreateKotlinClass5 = DependenciesFlowNode::class
            val factory24: DependenciesFlowNode.MetroFactory = DependenciesFlowNode.MetroFactory()
            builder.put(orCreateKotlinClass5,
                    InstanceFactory.box_impl(DependenciesFlowNodeAssistedFactory.Impl(factory24)).invoke())
            val orCreateKotlinClass6 = DependenciesDetailsNode::class
            val companion1: ByteString.Companion = ByteString.Companion
            builder.put(orCreateKotlinClass6,
                    InstanceFactory.box_impl(AboutNodeAssistedFactory.Impl(1, companion1)).invoke())
            val orCreateKotlinClass7 = RoomSelectNode::class
            // Dispatchers → PinUnlockNode.MetroFactory → RoomSelectSearchDataSource.Factory.Impl.
            // Together with the session cache and the session store, this feeds
            // RoomFlowNode.MetroFactory.
            val factory25: PinUnlockNode.MetroFactory = PinUnlockNode.MetroFactory(providesCoroutineDispatchersProvider)
            val factory26 = InstanceFactory.box_impl(RoomSelectSearchDataSource.Factory.Impl(factory25))
            // sessionStoreProvider is created here and reused by the SignedOutNode and
            // ClassicFlowNode entries.
            val sessionStoreProvider: Provider<DatabaseSessionStore> = databaseSessionStoreProvider
            val factory27: RoomFlowNode.MetroFactory = RoomFlowNode.MetroFactory(factory26, matrixSessionCacheProvider1,
                    sessionStoreProvider)
            val factory28 = InstanceFactory.box_impl(RoomSelectPresenter.Factory.Impl(factory27))
            val factory29: RoomSelectNode.MetroFactory = RoomSelectNode.MetroFactory(factory28)
            builder.put(orCreateKotlinClass7,
                    InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(0, factory29)).invoke())
            val orCreateKotlinClass8 = ViewFileNode::class
            // ViewFileNode collects three factories plus the clipboard and toast providers into a
            // ComponentRegistry.Builder. The two Context wrappers made for it are distinct objects
            // holding the same Context.
            val factory30: `DefaultOAuthUrlParser$MetroFactory` = `DefaultOAuthUrlParser$MetroFactory`(providesCoroutineDispatchersProvider,
                    7)
            val factory31 = InstanceFactory.box_impl(contextInstanceProvider)
            // factory32 (11) and the later factory40 (16) take the same Context, dispatchers and
            // BuildMeta inputs. Only the integer differs, and each has its own instance.
            val factory32: MatrixSessionCache.MetroFactory = MatrixSessionCache.MetroFactory(factory31,
                    providesCoroutineDispatchersProvider, buildMetaProvider, 11)
            val factory33 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory34: SendQueues.MetroFactory = SendQueues.MetroFactory(factory33, providesCoroutineDispatchersProvider,
                    19)
            val androidClipboardHelperProvider: Provider<AndroidClipboardHelper> = this.androidClipboardHelperProvider
            val androidToastHelperProvider: DefaultAudioFocus.MetroFactory = this.androidToastHelperProvider
            val viewFileRegistryBuilder = ComponentRegistry.Builder(factory30, factory32, factory34,
                    androidClipboardHelperProvider, androidToastHelperProvider)
            // The builder is wrapped by ViewFilePresenter.Factory.Impl, then by
            // SignedOutNode.MetroFactory, and finally by ShareNodeAssistedFactory.Impl with 27.
            val factory35 = InstanceFactory.box_impl(ViewFilePresenter.Factory.Impl(viewFileRegistryBuilder))
            val factory36: SignedOutNode.MetroFactory = SignedOutNode.MetroFactory(factory35)
            builder.put(orCreateKotlinClass8,
                    InstanceFactory.box_impl(`ShareNodeAssistedFactory$Impl`(27, factory36)).invoke())
            val orCreateKotlinClass9 = FileViewerNode::class
            val factory37 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory38: DefaultMxcTools.MetroFactory = DefaultMxcTools.MetroFactory(22)
            val factory39 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory40: MatrixSessionCache.MetroFactory = MatrixSessionCache.MetroFactory(factory39,
                    providesCoroutineDispatchersProvider, buildMetaProvider, 16)
            val providesCoroutineDispatchersProvider1: Provider<CoroutineDispatchers> = this.providesCoroutineDispatchersProvider
            val androidFileSizeFormatterProvider1: SendQueues.MetroFactory = this.androidFileSizeFormatterProvider
            // Combines the Context, dispatchers, file size formatter, DefaultMxcTools.MetroFactory
            // with 22, and factory40. The result feeds FileViewerPresenter.Factory.Impl.
            val factory41: MediaViewerPresenter.MetroFactory = MediaViewerPresenter.MetroFactory(factory37,
                    providesCoroutineDispatchersProvider1, androidFileSizeFormatterProvider1, factory38, factory40)
            val factory42 = InstanceFactory.box_impl(FileViewerPresenter.Factory.Impl(factory41))
            val androidClipboardHelperProvider1: Provider<AndroidClipboardHelper> = this.androidClipboardHelperProvider
            val androidToastHelperProvider1: DefaultAudioFocus.MetroFactory = this.androidToastHelperProvider
            val factory43: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(androidClipboardHelperProvider1,
                    androidToastHelperProvider1, 26)
            // Joins the presenter factory with a clipboard-and-toast
            // DefaultLogoutUseCase.MetroFactory with 26. RoomSelectNodeAssistedFactory.Impl with 1
            // then wraps it.
            val factory44: ShareNode.MetroFactory = ShareNode.MetroFactory(factory42, factory43)
            builder.put(orCreateKotlinClass9,
                    InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(1, factory44)).invoke())
            val orCreateKotlinClass10 = OtherSessionVerificationNode::class
            val factory45: DefaultFtueEntryPoint.MetroFactory = DefaultFtueEntryPoint.MetroFactory(1)
            val defaultSessionGraphFactoryProvider: DefaultSessionGraphFactory.MetroFactory = this.defaultSessionGraphFactoryProvider
            // Session graph factory, session cache and DefaultFtueEntryPoint.MetroFactory with 1.
            // OtherSessionIncomingVerificationNode below uses the same first two inputs but a
            // different outer factory type and small factory.
            val factory46: LoggedInAppScopeFlowNode.MetroFactory = LoggedInAppScopeFlowNode.MetroFactory(defaultSessionGraphFactoryProvider,
                    matrixSessionCacheProvider1, factory45)
            builder.put(orCreateKotlinClass10,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(9, factory46)).invoke())
            val orCreateKotlinClass11 = LoginFlowNode::class
            val factory47: DefaultCacheService.MetroFactory = DefaultCacheService.MetroFactory(1)
            val accountProviderDataSourceProvider: Provider<AccountProviderDataSource> = this.accountProviderDataSourceProvider
            val defaultOAuthActionFlowProvider1: Provider<DefaultOAuthActionFlow> = this.defaultOAuthActionFlowProvider
            val providesAppCoroutineScopeProvider1: Provider<CoroutineScope> = this.providesAppCoroutineScopeProvider
            val defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection> = this.defaultElementClassicConnectionProvider
            // Five inputs. The last is a DefaultCacheService.MetroFactory with 1, separate from
            // the DefaultCacheService provider field.
            val factory48: LoggedInEventProcessor.MetroFactory = LoggedInEventProcessor.MetroFactory(accountProviderDataSourceProvider,
                    defaultOAuthActionFlowProvider1, providesAppCoroutineScopeProvider1,
                    defaultElementClassicConnectionProvider, factory47)
            builder.put(orCreateKotlinClass11,
                    InstanceFactory.box_impl(`LogoutNodeAssistedFactory$Impl`(10, factory48)).invoke())
            val orCreateKotlinClass12 = DependencyLicensesListNode::class
            val factory49 = InstanceFactory.box_impl(contextInstanceProvider)
            // Context → SendQueues.MetroFactory with 5 → DefaultTestPush.MetroFactory with 3 →
            // MemoryCacheService with 20 → RootFlowNodeAssistedFactory.Impl with 23.
            val factory50: SendQueues.MetroFactory = SendQueues.MetroFactory(factory49, providesCoroutineDispatchersProvider,
                    5)
            val factory51: DefaultTestPush.MetroFactory = DefaultTestPush.MetroFactory(factory50, 3)
            val licensesCacheService = MemoryCacheService(20, factory51)
            builder.put(orCreateKotlinClass12,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(23, licensesCacheService)).invoke())
            val orCreateKotlinClass13 = LoginPasswordNode::class
            val rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService> = this.rustMatrixAuthenticationServiceProvider
            val accountProviderDataSourceProvider1: Provider<AccountProviderDataSource> = this.accountProviderDataSourceProvider
            val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory = this.saveAccountProviderToHistoryProvider
            // accountProviderDataSourceProvider1, copied here, is reused later by the
            // LoginWithClassicNode entry.
            val factory52: UserProfileNode.MetroFactory = UserProfileNode.MetroFactory(rustMatrixAuthenticationServiceProvider,
                    accountProviderDataSourceProvider1, saveAccountProviderToHistoryProvider)
            val factory53 = InstanceFactory.box_impl(LoginPasswordPresenter.Factory.Impl(factory52))
            val factory54: ReportRoomNode.MetroFactory = ReportRoomNode.MetroFactory(factory53)
            builder.put(orCreateKotlinClass13,
                    InstanceFactory.box_impl(`LogoutNodeAssistedFactory$Impl`(17, factory54)).invoke())
            val orCreateKotlinClass14 = ConfirmAccountProviderNode::class
            val rustMatrixAuthenticationServiceProvider1: Provider<RustMatrixAuthenticationService> = this.rustMatrixAuthenticationServiceProvider
            val accountProviderDataSourceProvider2: Provider<AccountProviderDataSource> = this.accountProviderDataSourceProvider
            val defaultAccountProviderAccessControlProvider1: DefaultLogoutUseCase.MetroFactory = this.defaultAccountProviderAccessControlProvider
            val localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory = this.localNetworkPermissionGateProvider
            val confirmAccountDataSourceProvider: Provider<AccountProviderDataSource> = accountProviderDataSourceProvider2
            // confirmAccountDataSourceProvider feeds both this factory and the registry builder,
            // so the inner presenter factory and the builder share one data source provider.
            val factory55: LoginModePresenter.MetroFactory = LoginModePresenter.MetroFactory(rustMatrixAuthenticationServiceProvider1,
                    confirmAccountDataSourceProvider, defaultAccountProviderAccessControlProvider1,
                    localNetworkPermissionGateProvider, 2)
            val loginModePresenterProvider: LoginModePresenter.MetroFactory = this.loginModePresenterProvider
            val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory = this.defaultAppPreferencesStoreProvider
            val defaultEnterpriseServiceProvider: DefaultMediaPlayer.MetroFactory = this.defaultEnterpriseServiceProvider
            // Passes the loginModePresenterProvider field and the freshly built factory55 side by
            // side, in this fixed order.
            val confirmAccountRegistryBuilder = ComponentRegistry.Builder(confirmAccountDataSourceProvider, loginModePresenterProvider,
                    factory55, defaultAppPreferencesStoreProvider, defaultEnterpriseServiceProvider)
            val factory56 = InstanceFactory.box_impl(ConfirmAccountProviderPresenter.Factory.Impl(confirmAccountRegistryBuilder))
            val factory57: RoomSelectNode.MetroFactory = RoomSelectNode.MetroFactory(factory56)
            builder.put(orCreateKotlinClass14,
                    InstanceFactory.box_impl(`LogoutNodeAssistedFactory$Impl`(16, factory57)).invoke())
            val orCreateKotlinClass15 = ViewFolderFlowNode::class
            val factory58: ViewFolderFlowNode.MetroFactory = ViewFolderFlowNode.MetroFactory()
            builder.put(orCreateKotlinClass15,
                    InstanceFactory.box_impl(ViewFolderFlowNodeAssistedFactory.Impl(factory58)).invoke())
            val orCreateKotlinClass16 = SignedOutNode::class
            // Reuses the DatabaseSessionStore alias from the RoomSelectNode step. The chain is
            // StartChatFlowNode.MetroFactory → SignedOutPresenter.Factory.Impl →
            // SignedOutNode.MetroFactory → ShareNodeAssistedFactory.Impl with 13.
            val factory59: StartChatFlowNode.MetroFactory = StartChatFlowNode.MetroFactory(sessionStoreProvider)
            val factory60 = InstanceFactory.box_impl(SignedOutPresenter.Factory.Impl(factory59))
            val factory61: SignedOutNode.MetroFactory = SignedOutNode.MetroFactory(factory60)
            builder.put(orCreateKotlinClass16,
                    InstanceFactory.box_impl(`ShareNodeAssistedFactory$Impl`(13, factory61)).invoke())
            val orCreateKotlinClass17 = ChooseAccountProviderNode::class
            val defaultEnterpriseServiceProvider1: DefaultMediaPlayer.MetroFactory = this.defaultEnterpriseServiceProvider
            val loginModePresenterProvider1: LoginModePresenter.MetroFactory = this.loginModePresenterProvider
            // Same DefaultLogoutUseCase.MetroFactory type as the other uses, built with 11. It is
            // wrapped by MemoryCacheService with 23, like the licenses entry but with a different
            // integer.
            val factory62: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(defaultEnterpriseServiceProvider1,
                    loginModePresenterProvider1, 11)
            val chooseAccountCacheService = MemoryCacheService(23, factory62)
            builder.put(orCreateKotlinClass17,
                    InstanceFactory.box_impl(`LogoutNodeAssistedFactory$Impl`(12, chooseAccountCacheService)).invoke())
            val orCreateKotlinClass18 = QrCodeLoginFlowNode::class
            // The only entry that depends on the graph itself. It pairs the graph with the
            // dispatchers provider.
            val factory63 = InstanceFactory.box_impl(thisGraphInstance)
            val factory64: ShareNode.MetroFactory = ShareNode.MetroFactory(factory63, providesCoroutineDispatchersProvider)
            builder.put(orCreateKotlinClass18,
                    InstanceFactory.box_impl(`LogoutNodeAssistedFactory$Impl`(11, factory64)).invoke())
            val orCreateKotlinClass19 = MissingKeyBackupNode::class
            // Depends on BuildMeta alone, through DefaultLocationService.MetroFactory with 12 and
            // MemoryCacheService with 24.
            val factory65: DefaultLocationService.MetroFactory = DefaultLocationService.MetroFactory(buildMetaProvider, 12)
            val missingKeyBackupCacheService = MemoryCacheService(24, factory65)
            builder.put(orCreateKotlinClass19,
                    InstanceFactory.box_impl(`LogoutNodeAssistedFactory$Impl`(15, missingKeyBackupCacheService)).invoke())
            val orCreateKotlinClass20 = AppDeveloperSettingsNode::class
            val defaultFeatureFlagServiceProvider2: Provider<DefaultFeatureFlagService> = this.defaultFeatureFlagServiceProvider
            val defaultRageshakePreferencesPresenterProvider1: DefaultMediaPlayer.MetroFactory = this.defaultRageshakePreferencesPresenterProvider
            val defaultAppPreferencesStoreProvider1: DefaultIndicatorService.MetroFactory = this.defaultAppPreferencesStoreProvider
            val providesBuildMetaProvider1: Provider<BuildMeta> = this.providesBuildMetaProvider
            val androidClipboardHelperProvider2: Provider<AndroidClipboardHelper> = this.androidClipboardHelperProvider
            val androidToastHelperProvider2: DefaultAudioFocus.MetroFactory = this.androidToastHelperProvider
            // Six field values go into DefaultFtueService.MetroFactory. Those six are then joined
            // with DefaultShareEntryPoint.MetroFactory with 9 and wrapped by
            // LabsNodeAssistedFactory.Impl with 8.
            val factory66: DefaultFtueService.MetroFactory = DefaultFtueService.MetroFactory(defaultFeatureFlagServiceProvider2,
                    defaultRageshakePreferencesPresenterProvider1, defaultAppPreferencesStoreProvider1,
                    providesBuildMetaProvider1, androidClipboardHelperProvider2, androidToastHelperProvider2)
            val factory67: `DefaultShareEntryPoint$MetroFactory` = `DefaultShareEntryPoint$MetroFactory`(9)
            val factory68: LoggedInAppScopeFlowNode.MetroFactory = LoggedInAppScopeFlowNode.MetroFactory(factory66,
                    factory67)
            builder.put(orCreateKotlinClass20,
                    InstanceFactory.box_impl(`LabsNodeAssistedFactory$Impl`(8, factory68)).invoke())
            val orCreateKotlinClass21 = ShareNode::class
            // ShareNode builds the deepest chain. Five separate Context wrappers feed
            // NotificationTest.MetroFactory, together with two SendQueues factories,
            // DefaultAudioFocus, DefaultKnockRoom and dispatchers.
            val factory69 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory70 = InstanceFactory.box_impl(contextInstanceProvider)
            val defaultBuildVersionSdkIntProvider: NoopScreenTracker.MetroFactory = this.defaultBuildVersionSdkIntProvider
            val factory71: SendQueues.MetroFactory = SendQueues.MetroFactory(factory70, defaultBuildVersionSdkIntProvider,
                    27)
            val factory72 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory73: SendQueues.MetroFactory = SendQueues.MetroFactory(factory72, providesCoroutineDispatchersProvider,
                    26)
            val factory74 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory75: DefaultAudioFocus.MetroFactory = DefaultAudioFocus.MetroFactory(factory74, 26)
            val factory76 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory77: DefaultKnockRoom.MetroFactory = DefaultKnockRoom.MetroFactory(factory76, 26)
            val providesCoroutineDispatchersProvider2: Provider<CoroutineDispatchers> = this.providesCoroutineDispatchersProvider
            val factory78: NotificationTest.MetroFactory = NotificationTest.MetroFactory(factory69, factory71, factory73,
                    factory75, providesCoroutineDispatchersProvider2, factory77)
            val defaultMediaOptimizationConfigProviderFactoryProvider: DefaultIndicatorService.MetroFactory = this.defaultMediaOptimizationConfigProviderFactoryProvider
            // Wraps factory78 with DefaultIndicatorService.MetroFactory with 9. That result then
            // becomes the first input of IntentResolver.
            val factory79: DefaultIndicatorService.MetroFactory = DefaultIndicatorService.MetroFactory(factory78,
                    defaultMediaOptimizationConfigProviderFactoryProvider, 9)
            val factory80 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory81: SendQueues.MetroFactory = SendQueues.MetroFactory(factory80, buildMetaProvider, 18)
            val defaultMediaOptimizationConfigProviderFactoryProvider1: DefaultIndicatorService.MetroFactory = this.defaultMediaOptimizationConfigProviderFactoryProvider
            val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder> = this.defaultActiveRoomsHolderProvider
            val factory82: `IntentResolver$MetroFactory` = `IntentResolver$MetroFactory`(factory79,
                    defaultMediaOptimizationConfigProviderFactoryProvider1, defaultActiveRoomsHolderProvider, factory81)
            val providesAppCoroutineScopeProvider2: Provider<CoroutineScope> = this.providesAppCoroutineScopeProvider
            // Built directly with the scope, the shared session cache copy and the IntentResolver
            // factory. It is then wrapped by SharePresenter.Factory.Impl and
            // ShareNode.MetroFactory.
            val sharePresenterRepository = PollRepository(providesAppCoroutineScopeProvider2, matrixSessionCacheProvider1,
                    factory82)
            val factory83 = InstanceFactory.box_impl(SharePresenter.Factory.Impl(sharePresenterRepository))
            val factory84: NoopScreenTracker.MetroFactory = NoopScreenTracker.MetroFactory(1)
            val factory85: ShareNode.MetroFactory = ShareNode.MetroFactory(factory83, factory84)
            builder.put(orCreateKotlinClass21,
                    InstanceFactory.box_impl(`ShareNodeAssistedFactory$Impl`(0, factory85)).invoke())
            val orCreateKotlinClass22 = LoginWithClassicNode::class
            val loginModePresenterProvider2: LoginModePresenter.MetroFactory = this.loginModePresenterProvider
            val defaultElementClassicConnectionProvider1: Provider<DefaultElementClassicConnection> = this.defaultElementClassicConnectionProvider
            // Reuses accountProviderDataSourceProvider1 from the LoginPasswordNode step and the
            // BuildMeta alias provider.
            val factory86: NotLoggedInFlowNode.MetroFactory = NotLoggedInFlowNode.MetroFactory(loginModePresenterProvider2,
                    defaultElementClassicConnectionProvider1, accountProviderDataSourceProvider1, buildMetaProvider)
            val factory87 = InstanceFactory.box_impl(LoginWithClassicPresenter.Factory.Impl(factory86))
            val factory88: SignedOutNode.MetroFactory = SignedOutNode.MetroFactory(factory87)
            builder.put(orCreateKotlinClass22,
                    InstanceFactory.box_impl(`LogoutNodeAssistedFactory$Impl`(14, factory88)).invoke())
            val orCreateKotlinClass23 = OtherSessionIncomingVerificationNode::class
            val factory89: `DefaultShareEntryPoint$MetroFactory` = `DefaultShareEntryPoint$MetroFactory`(22)
            // Mirrors the OtherSessionVerificationNode inputs, but uses
            // UserProfileNode.MetroFactory and DefaultShareEntryPoint.MetroFactory with 22. It is
            // wrapped with 8 where that entry used 9.
            val factory90: UserProfileNode.MetroFactory = UserProfileNode.MetroFactory(defaultSessionGraphFactoryProvider,
                    matrixSessionCacheProvider1, factory89)
            builder.put(orCreateKotlinClass23,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(8, factory90)).invoke())
            val orCreateKotlinClass24 = BugReportNode::class
            val defaultBugReporterProvider: Provider<DefaultBugReporter> = this.defaultBugReporterProvider
            val preferencesCrashDataStoreProvider1: `DefaultOAuthUrlParser$MetroFactory` = this.preferencesCrashDataStoreProvider
            val defaultScreenshotHolderProvider1: Provider<DefaultScreenshotHolder> = this.defaultScreenshotHolderProvider
            val providesAppCoroutineScopeProvider3: Provider<CoroutineScope> = this.providesAppCoroutineScopeProvider
            // The bug reporter is read here and again at the next field read. The inner factory
            // and the outer DefaultLogoutUseCase therefore get the same provider.
            val bugReportPresenterFactory: LoginModePresenter.MetroFactory = LoginModePresenter.MetroFactory(defaultBugReporterProvider,
                    preferencesCrashDataStoreProvider1, defaultScreenshotHolderProvider1,
                    providesAppCoroutineScopeProvider3, 3)
            val defaultBugReporterProvider1: Provider<DefaultBugReporter> = this.defaultBugReporterProvider
            val bugReportNodeSource = DefaultLogoutUseCase(bugReportPresenterFactory, defaultBugReporterProvider1)
            builder.put(orCreateKotlinClass24,
                    InstanceFactory.box_impl(`LabsNodeAssistedFactory$Impl`(16, bugReportNodeSource)).invoke())
            val orCreateKotlinClass25 = NotificationsOptInNode::class
            val factoryProvider: InstanceFactory<*> = this.factoryProvider
            val providesAppCoroutineScopeProvider4: Provider<CoroutineScope> = this.providesAppCoroutineScopeProvider
            val defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider> = this.defaultPermissionStateProvider
            val defaultBuildVersionSdkIntProvider1: NoopScreenTracker.MetroFactory = this.defaultBuildVersionSdkIntProvider
            // The InstanceFactory field goes in as it is, followed by the scope, permission and
            // NoopScreenTracker inputs, in this order.
            val factory92: NotLoggedInFlowNode.MetroFactory = NotLoggedInFlowNode.MetroFactory(factoryProvider,
                    providesAppCoroutineScopeProvider4, defaultPermissionStateProvider, defaultBuildVersionSdkIntProvider1)
            val factory93 = InstanceFactory.box_impl(NotificationsOptInPresenter.Factory.Impl(factory92))
            val factory94: RoomSelectNode.MetroFactory = RoomSelectNode.MetroFactory(factory93)
            builder.put(orCreateKotlinClass25,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(16, factory94)).invoke())
            val orCreateKotlinClass26 = ClassicFlowNode::class
            val defaultElementClassicConnectionProvider2: Provider<DefaultElementClassicConnection> = this.defaultElementClassicConnectionProvider
            // Classic connection plus the DatabaseSessionStore alias, wrapped by Extras.Key with
            // 25 before LogoutNodeAssistedFactory.Impl with 13.
            val factory95: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(defaultElementClassicConnectionProvider2,
                    sessionStoreProvider, 12)
            val classicFlowKey: Extras.Key = Extras.Key(25, factory95)
            builder.put(orCreateKotlinClass26,
                    InstanceFactory.box_impl(`LogoutNodeAssistedFactory$Impl`(13, classicFlowKey)).invoke())
            val orCreateKotlinClass27 = AnalyticsOptInNode::class
            val noopAnalyticsServiceProvider2: Provider<NoopAnalyticsService> = this.noopAnalyticsServiceProvider
            // BuildMeta and the analytics service feed a RealDiskCache.RealEditor. That editor is
            // the value RootFlowNodeAssistedFactory.Impl with 10 receives.
            val factory96: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(buildMetaProvider,
                    noopAnalyticsServiceProvider2, 2)
            val analyticsOptInEditor: RealDiskCache.RealEditor = RealDiskCache.RealEditor(factory96)
            builder.put(orCreateKotlinClass27,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(10, analyticsOptInEditor)).invoke())
            val orCreateKotlinClass28 = BugReportFlowNode::class
            val factory97: `DefaultShareEntryPoint$MetroFactory` = `DefaultShareEntryPoint$MetroFactory`(24)
            // A directly constructed DefaultBugReportEntryPoint, separate from the argument-free
            // factory6 that RootFlowNode holds.
            val bugReportEntryPoint: DefaultBugReportEntryPoint = DefaultBugReportEntryPoint(factory97)
            builder.put(orCreateKotlinClass28,
                    InstanceFactory.box_impl(BugReportFlowNodeAssistedFactory.Impl(bugReportEntryPoint)).invoke())
            val orCreateKotlinClass29 = OnBoardingNode::class
            val factory98 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory99: DefaultKnockRoom.MetroFactory = DefaultKnockRoom.MetroFactory(factory98, 9)
            val providesBuildMetaProvider2: Provider<BuildMeta> = this.providesBuildMetaProvider
            val defaultEnterpriseServiceProvider2: DefaultMediaPlayer.MetroFactory = this.defaultEnterpriseServiceProvider
            val defaultAccountProviderAccessControlProvider2: DefaultLogoutUseCase.MetroFactory = this.defaultAccountProviderAccessControlProvider
            val defaultRageshakeFeatureAvailabilityProvider1: DefaultLocationService.MetroFactory = this.defaultRageshakeFeatureAvailabilityProvider
            val loginModePresenterProvider3: LoginModePresenter.MetroFactory = this.loginModePresenterProvider
            val databaseSessionStoreProvider2: Provider<DatabaseSessionStore> = this.databaseSessionStoreProvider
            val accountProviderDataSourceProvider3: Provider<AccountProviderDataSource> = this.accountProviderDataSourceProvider
            // Eight inputs whose order must match the TransformScopeImpl constructor. Several of
            // them are concrete MetroFactory types whose field names differ from their types.
            val onBoardingScope = TransformScopeImpl(providesBuildMetaProvider2, defaultEnterpriseServiceProvider2,
                    defaultAccountProviderAccessControlProvider2, defaultRageshakeFeatureAvailabilityProvider1,
                    loginModePresenterProvider3, factory99, databaseSessionStoreProvider2,
                    accountProviderDataSourceProvider3)
            val factory100 = InstanceFactory.box_impl(OnBoardingPresenter.Factory.Impl(onBoardingScope))
            val factory101: SignedOutNode.MetroFactory = SignedOutNode.MetroFactory(factory100)
            builder.put(orCreateKotlinClass29,
                    InstanceFactory.box_impl(`LogoutNodeAssistedFactory$Impl`(18, factory101)).invoke())
            val orCreateKotlinClass30 = LoggedInAppScopeFlowNode::class
            val defaultImageLoaderHolderProvider2: Provider<DefaultImageLoaderHolder> = this.defaultImageLoaderHolderProvider
            // Needs only the session graph factory and the image loader holder. It is the last of
            // the 31 entries.
            val factory102: LoggedInAppScopeFlowNode.MetroFactory = LoggedInAppScopeFlowNode.MetroFactory(defaultSessionGraphFactoryProvider,
                    defaultImageLoaderHolderProvider2)
            builder.put(orCreateKotlinClass30,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(1, factory102)).invoke())
            // The builder never leaves this method, so the returned map is the only reference to
            // its entries.
            return builder.build()
        }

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
        // these local factories. The remaining fields are resolved from the shared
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
            val intentResolverFactory = `IntentResolver$MetroFactory`(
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
        // straight from a provider field.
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

/**
 * QR code login graph, wired on top of the app graph's providers.
 */
internal class QrCodeLoginGraphImpl(
    private val appGraphImpl: AppGraph.Impl,
) : QrCodeLoginGraph, QrCodeLoginBindings {
    /**
     * This is the only field wrapped in DoubleCheck in init, so it keeps its first instance. Both
     * qrCodeLoginManager() and the QrCodeScanNode presenter factory read through it and so share
     * one manager.
     */
    private val defaultQrCodeLoginManagerProvider: Provider<DefaultQrCodeLoginManager>
    /**
     * Built from the application context in init. It is read only by the foreground-state factory
     * that the RootFlowNode wiring receives.
     */
    private val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
    /**
     * Shared by the file-size formatter, the local network gate chain, the notifications opt-in
     * presenter and the share node's send queues. It is assigned early in init because
     * androidFileSizeFormatterProvider and the local network media player factory read it there.
     */
    private val defaultBuildVersionSdkIntProvider: NoopScreenTracker.MetroFactory
    /**
     * Feeds the rageshake media player, account provider access control, choose-account,
     * confirm-account and onboarding wiring. It must be assigned before the rageshake and
     * access-control steps in init that take it.
     */
    private val defaultEnterpriseServiceProvider: DefaultMediaPlayer.MetroFactory
    /**
     * Consumed by defaultRageshakePreferencesPresenterProvider in init, then by the crash
     * CommandParser factory and the onboarding scope in nodeFactories().
     */
    private val defaultRageshakeFeatureAvailabilityProvider: DefaultLocationService.MetroFactory
    /**
     * Built from the app graph's preferences data store factory with argument 1. It is read by the
     * crash CommandParser factory and the bug report presenter factory.
     */
    private val preferencesCrashDataStoreProvider: `DefaultOAuthUrlParser$MetroFactory`
    /**
     * Combines the app graph's rageshake provider, a local data store factory and
     * defaultRageshakeFeatureAvailabilityProvider. It is reused by the rageshake CommandParser
     * factory and the developer settings presenter.
     */
    private val defaultRageshakePreferencesPresenterProvider: DefaultMediaPlayer.MetroFactory
    /**
     * Read by both the RootFlowNode and the NotLoggedInFlowNode wiring, so both node factories get
     * this same factory object.
     */
    private val defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
    /**
     * Shared by RootFlowNode, the confirm-account LoginModePresenter factory and the onboarding
     * scope. It is built from a logout entry point factory and defaultEnterpriseServiceProvider.
     */
    private val defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
    /**
     * Passed to both RootFlowNode and NotLoggedInFlowNode, so both receive one shared factory
     * object.
     */
    private val noopAnalyticsColdStartWatcherProvider: NoopScreenTracker.MetroFactory
    /**
     * Context plus defaultBuildVersionSdkIntProvider. It is read by the ViewFolderNode formatter
     * chain and the FileViewerNode presenter.
     */
    private val androidFileSizeFormatterProvider: SendQueues.MetroFactory
    /**
     * Holds one DefaultPermissionsPresenter.Factory.Impl. The local network gate, QR code intro
     * and notifications opt-in wiring all receive this same instance.
     */
    private val factoryProvider: InstanceFactory<DefaultPermissionsPresenter.Factory.Impl>
    /**
     * Context-based factory. It is shared by the ViewFileNode registry, the FileViewerNode
     * clipboard factory and the developer settings presenter.
     */
    private val androidToastHelperProvider: DefaultAudioFocus.MetroFactory
    /**
     * Receives appGraphImpl itself as an instance provider rather than individual providers. It is
     * read by the two other-session verification nodes and LoggedInAppScopeFlowNode.
     */
    private val defaultSessionGraphFactoryProvider: DefaultSessionGraphFactory.MetroFactory
    /**
     * Built from build metadata and the preferences data store factory. It must exist before
     * saveAccountProviderToHistoryProvider, and it is also read by confirm-account and developer
     * settings.
     */
    private val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
    /**
     * Combines the account provider data source with defaultAppPreferencesStoreProvider. It is
     * shared by loginModePresenterProvider and the login password presenter.
     */
    private val saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
    /**
     * Depends on factoryProvider, so it is assigned after it. It feeds loginModePresenterProvider
     * and the confirm-account login mode factory.
     */
    private val localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
    /**
     * Reused by confirm-account, choose-account, login-with-classic and onboarding, so those
     * screens share one LoginModePresenter factory object.
     */
    private val loginModePresenterProvider: LoginModePresenter.MetroFactory
    /**
     * Built from the session preferences store factory and feature flags. Only the share node
     * wiring reads it, and it reads it twice.
     */
    private val defaultMediaOptimizationConfigProviderFactoryProvider: DefaultIndicatorService.MetroFactory

    /**
     * Assignment order is a rule here because Kotlin rejects reading a val before it is assigned.
     * For example, defaultEnterpriseServiceProvider is built before the rageshake media player and
     * access-control factories that take it. Every provider read from appGraphImpl is captured
     * once, at construction time.
     */
    init {
        // The manager factory takes the app graph's authentication service provider. DoubleCheck
        // on the next line then caches the first manager created, so every later read of the field
        // yields that same instance.
        val qrCodeLoginManagerFactory = DefaultLocationService.MetroFactory(appGraphImpl.rustMatrixAuthenticationServiceProvider, 11)
        defaultQrCodeLoginManagerProvider = DoubleCheck(qrCodeLoginManagerFactory)
        // Used only as the screen tracker argument of the RustMatrixClient factory below.
        val clientScreenTrackerFactory = NoopScreenTracker.MetroFactory(11)
        // Each consumer gets its own InstanceFactory around appGraphImpl.contextInstance, and all
        // of them hand back that one context object.
        val contextForForegroundState = InstanceFactory(appGraphImpl.contextInstance)
        providesAppForegroundStateServiceProvider = DefaultIntentProvider.MetroFactory(contextForForegroundState, 13)
        defaultBuildVersionSdkIntProvider = NoopScreenTracker.MetroFactory(10)
        val contextForCacheDirectory = InstanceFactory(appGraphImpl.contextInstance)
        // Both the cache and base directory factories derive from the context. directoriesFactory
        // takes the base directory first and then the cache directory, and it later feeds the
        // enterprise Retrofit factory.
        val cacheDirectoryFactory = AppBindingContainer.ProvidesCacheDirectoryMetroFactory(contextForCacheDirectory)
        val contextForBaseDirectory = InstanceFactory(appGraphImpl.contextInstance)
        val baseDirectoryFactory = AppBindingContainer.ProvidesBaseDirectoryMetroFactory(contextForBaseDirectory)
        val directoriesFactory = RetrofitFactory.MetroFactory(baseDirectoryFactory, cacheDirectoryFactory, 14)
        val contextForAudioFocus = InstanceFactory(appGraphImpl.contextInstance)
        val audioFocusFactory = DefaultAudioFocus.MetroFactory(contextForAudioFocus, 21)
        val sdkMetadataFactory = RustSdkMetadata.MetroFactory(1)
        // Two separate DefaultMxcTools factories with different integer arguments. This one goes
        // to HomePresenter, and clientMxcToolsFactory goes to RustMatrixClient.
        val mxcToolsFactory = DefaultMxcTools.MetroFactory(14)
        val logoutEntryPointFactory = DefaultLogoutEntryPoint.MetroFactory(6)
        val clientMxcToolsFactory = DefaultMxcTools.MetroFactory(12)
        // The search backfill chain nests three levels. The network monitor feeds the request
        // builder Factory.Impl, that factory plus the work manager scheduler feeds the backfill
        // service Factory.Impl, and the service factory becomes RustMatrixClient's last argument.
        val networkMonitorFactory = PinUnlockNode.MetroFactory(appGraphImpl.defaultNetworkMonitorProvider)
        val backfillRequestBuilderFactory = InstanceFactory(DefaultSearchBackfillRequestBuilder.Factory.Impl(networkMonitorFactory))
        val backfillServiceMetroFactory = ShareNode.MetroFactory(backfillRequestBuilderFactory, appGraphImpl.defaultWorkManagerSchedulerProvider)
        val backfillServiceFactory = InstanceFactory(RustSearchBackfillService.Factory.Impl(backfillServiceMetroFactory))
        // Arguments are positional and reuse app graph providers that HomePresenter also receives.
        // The client and the presenter therefore see the same session store, coroutine scope,
        // dispatcher, feature flag and analytics providers.
        val matrixClientMetroFactory = RustMatrixClient.MetroFactory(
            appGraphImpl.databaseSessionStoreProvider,
            appGraphImpl.providesAppCoroutineScopeProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            clientScreenTrackerFactory,
            clientMxcToolsFactory,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            appGraphImpl.noopAnalyticsServiceProvider,
            appGraphImpl.defaultWorkManagerSchedulerProvider,
            backfillServiceFactory,
        )
        // Wraps the assisted Factory.Impl in an InstanceFactory so HomePresenter can take it as a
        // provider like its other dependencies.
        val matrixClientFactory = InstanceFactory(RustMatrixClient.Factory.Impl(matrixClientMetroFactory))
        // Gathers the cache directory, audio focus, SDK metadata, mxc tools, logout entry point
        // and matrix client factory built above. Its only use is as the second argument of
        // enterpriseRetrofitFactory.
        val homePresenterFactory = HomePresenter.MetroFactory(
            cacheDirectoryFactory,
            appGraphImpl.providesAppCoroutineScopeProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            appGraphImpl.databaseSessionStoreProvider,
            appGraphImpl.defaultUserAgentProvider,
            audioFocusFactory,
            appGraphImpl.noopAnalyticsServiceProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            sdkMetadataFactory,
            mxcToolsFactory,
            logoutEntryPointFactory,
            matrixClientFactory,
        )
        // Pairs the directories factory with the HomePresenter factory. The result becomes the
        // first argument of defaultEnterpriseServiceProvider, so the enterprise service sits at
        // the end of the whole matrix client chain.
        val enterpriseRetrofitFactory = RetrofitFactory.MetroFactory(directoriesFactory, homePresenterFactory, 12)
        defaultEnterpriseServiceProvider = DefaultMediaPlayer.MetroFactory(
            enterpriseRetrofitFactory,
            appGraphImpl.defaultJsonProvider,
            appGraphImpl.providesCoroutineDispatchersProvider,
            2,
        )
        // The rageshake availability chain starts here. This share entry point factory, the
        // enterprise service field and the session store feed rageshakeMediaPlayerFactory, which
        // then becomes defaultRageshakeFeatureAvailabilityProvider.
        val rageshakeShareEntryPointFactory = `DefaultShareEntryPoint$MetroFactory`(10)
        val rageshakeMediaPlayerFactory = DefaultMediaPlayer.MetroFactory(
            rageshakeShareEntryPointFactory,
            defaultEnterpriseServiceProvider,
            appGraphImpl.databaseSessionStoreProvider,
            10,
        )
        defaultRageshakeFeatureAvailabilityProvider = DefaultLocationService.MetroFactory(rageshakeMediaPlayerFactory, 29)
        // This factory and the one on the next line come from the same preferences data store
        // factory and differ only by their integer argument. This one is kept as a field, and the
        // next one stays local to the rageshake presenter.
        preferencesCrashDataStoreProvider = `DefaultOAuthUrlParser$MetroFactory`(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 1)
        val rageshakeDataStoreFactory = `DefaultOAuthUrlParser$MetroFactory`(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 3)
        defaultRageshakePreferencesPresenterProvider = DefaultMediaPlayer.MetroFactory(
            appGraphImpl.defaultRageShakeProvider,
            rageshakeDataStoreFactory,
            defaultRageshakeFeatureAvailabilityProvider,
            9,
        )
        // announcementStoreFactory reaches defaultAnnouncementServiceProvider twice, once directly
        // and once through the test push factory. Both paths share one store factory object.
        val announcementStoreFactory = DefaultLocationService.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 1)
        val announcementTestPushFactory = DefaultTestPush.MetroFactory(announcementStoreFactory, 1)
        defaultAnnouncementServiceProvider = RetrofitFactory.MetroFactory(announcementStoreFactory, announcementTestPushFactory, 1)
        // Local entry point factory that is used only inside the access-control field below.
        val accessControlEntryPointFactory = DefaultLogoutEntryPoint.MetroFactory(8)
        defaultAccountProviderAccessControlProvider = DefaultLogoutUseCase.MetroFactory(
            accessControlEntryPointFactory,
            defaultEnterpriseServiceProvider,
            9,
        )
        // Takes no provider arguments. It is kept as a field only so RootFlowNode and
        // NotLoggedInFlowNode share it.
        noopAnalyticsColdStartWatcherProvider = NoopScreenTracker.MetroFactory(7)
        val contextForFileSizeFormatter = InstanceFactory(appGraphImpl.contextInstance)
        // Reads defaultBuildVersionSdkIntProvider, which is why that field is assigned several
        // steps earlier.
        androidFileSizeFormatterProvider = SendQueues.MetroFactory(contextForFileSizeFormatter, defaultBuildVersionSdkIntProvider, 20)
        // The permissions chain: a data store factory, mxc tools and audio focus are wrapped in a
        // PollRepository. That repository is handed to DefaultPermissionsPresenter.Factory.Impl,
        // and factoryProvider keeps the result as a single shared instance.
        val permissionsDataStoreFactory = `DefaultOAuthUrlParser$MetroFactory`(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 20)
        val permissionsMxcToolsFactory = DefaultMxcTools.MetroFactory(25)
        val contextForPermissions = InstanceFactory(appGraphImpl.contextInstance)
        val permissionsAudioFocusFactory = DefaultAudioFocus.MetroFactory(contextForPermissions, 28)
        val permissionsPresenterRepository = PollRepository(permissionsDataStoreFactory, permissionsMxcToolsFactory, permissionsAudioFocusFactory)
        factoryProvider = InstanceFactory(DefaultPermissionsPresenter.Factory.Impl(permissionsPresenterRepository))
        // Another per-consumer InstanceFactory over the same context; the toast helper field is
        // built from it.
        val contextForToastHelper = InstanceFactory(appGraphImpl.contextInstance)
        androidToastHelperProvider = DefaultAudioFocus.MetroFactory(contextForToastHelper, 1)
        // The session graph factory receives the whole app graph, wrapped so it can be passed as a
        // provider. nodeFactories() later builds a second wrapper around the same graph.
        val appGraphInstance = InstanceFactory(appGraphImpl)
        defaultSessionGraphFactoryProvider = DefaultSessionGraphFactory.MetroFactory(appGraphInstance)
        // Must precede saveAccountProviderToHistoryProvider, which takes it as its second
        // argument.
        defaultAppPreferencesStoreProvider = DefaultIndicatorService.MetroFactory(
            appGraphImpl.providesBuildMetaProvider,
            appGraphImpl.defaultPreferencesDataStoreFactoryProvider,
            12,
        )
        saveAccountProviderToHistoryProvider = DefaultLogoutUseCase.MetroFactory(
            appGraphImpl.accountProviderDataSourceProvider,
            defaultAppPreferencesStoreProvider,
            10,
        )
        // The local network gate nests one DefaultShareEntryPoint factory inside another. It
        // combines that with the app graph's permission state and the SDK int field, then pairs
        // the result with factoryProvider, so the gate depends on the permissions presenter
        // Factory.Impl.
        val localNetworkInnerFactory = `DefaultShareEntryPoint$MetroFactory`(27)
        val localNetworkShareEntryPointFactory = `DefaultShareEntryPoint$MetroFactory`(localNetworkInnerFactory)
        val localNetworkMediaPlayerFactory = DefaultMediaPlayer.MetroFactory(
            localNetworkShareEntryPointFactory,
            appGraphImpl.defaultPermissionStateProvider,
            defaultBuildVersionSdkIntProvider,
            13,
        )
        localNetworkPermissionGateProvider = RetrofitFactory.MetroFactory(localNetworkMediaPlayerFactory, factoryProvider, 4)
        // The trace behind loginModePresenterProvider: it takes the OAuth action flow and the
        // authentication service. It also takes localNetworkPermissionGateProvider, built from the
        // local network media player and factoryProvider, which wraps the PollRepository. Finally
        // it takes saveAccountProviderToHistoryProvider, built from the account provider data
        // source and defaultAppPreferencesStoreProvider. All of these fields must already be
        // assigned when this runs.
        loginModePresenterProvider = LoginModePresenter.MetroFactory(
            appGraphImpl.defaultOAuthActionFlowProvider,
            appGraphImpl.rustMatrixAuthenticationServiceProvider,
            localNetworkPermissionGateProvider,
            saveAccountProviderToHistoryProvider,
            0,
        )
        // Built last because nothing else in init needs it. Only the share node wiring in
        // nodeFactories() reads it.
        defaultMediaOptimizationConfigProviderFactoryProvider = DefaultIndicatorService.MetroFactory(
            appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
            appGraphImpl.defaultFeatureFlagServiceProvider,
            8,
        )
    }

    // Maps each node class of the login flow to its assisted factory.
    override fun nodeFactories(): Map<KClass<out Node>, AssistedNodeFactory<*>> {
        // Capacity 35 equals the number of put calls below, one per node class, so the map never
        // needs to grow. Every key is a distinct class, and a repeated key would silently replace
        // the earlier entry. Each call rebuilds all local factories, so two calls return different
        // factory objects, apart from the shared fields they use.
        return buildMap(35) {
            // Account selection takes a parser factory over the session store, wrapped in an
            // MlnFfiLock.
            val accountSelectParserFactory = `DefaultOAuthUrlParser$MetroFactory`(appGraphImpl.databaseSessionStoreProvider, 8)
            val accountSelectLock = MlnFfiLock(accountSelectParserFactory)
            // Each put wraps its assisted factory in an InstanceFactory and invokes it at once
            // with (), so the map stores the factory object itself rather than a provider.
            put(AccountSelectNode::class, InstanceFactory(`ShareNodeAssistedFactory$Impl`(29, accountSelectLock))())

            // Root navigation state draws only on app graph providers: the session store, cache
            // service, session cache, image loader holder and session preferences store factory.
            val rootNavStateFlowFactory = RootNavStateFlowFactory.MetroFactory(
                appGraphImpl.databaseSessionStoreProvider,
                appGraphImpl.defaultCacheServiceProvider,
                appGraphImpl.matrixSessionCacheProvider,
                appGraphImpl.defaultImageLoaderHolderProvider,
                appGraphImpl.defaultSessionPreferencesStoreFactoryProvider,
                0,
            )
            // First of two CommandParser factories: build metadata, the crash data store field and
            // rageshake availability. RootPresenter receives this one as its first argument.
            val crashCommandFactory = CommandParser.MetroFactory(
                appGraphImpl.providesBuildMetaProvider,
                preferencesCrashDataStoreProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                8,
            )
            // Second CommandParser factory: the screenshot holder, the rageshake provider and the
            // rageshake preferences field. RootPresenter receives it second.
            val rageshakeCommandFactory = CommandParser.MetroFactory(
                appGraphImpl.defaultScreenshotHolderProvider,
                appGraphImpl.defaultRageShakeProvider,
                defaultRageshakePreferencesPresenterProvider,
                9,
            )
            val rootSdkMetadataFactory = RustSdkMetadata.MetroFactory(0)
            // Combines both parsers with the app error state service, analytics and an SDK
            // metadata factory. The result is the fifth RootFlowNode argument.
            val rootPresenterFactory = RootPresenter.MetroFactory(
                crashCommandFactory,
                rageshakeCommandFactory,
                appGraphImpl.defaultAppErrorStateServiceProvider,
                appGraphImpl.noopAnalyticsServiceProvider,
                rootSdkMetadataFactory,
                0,
            )
            // Three entry point factories built for RootFlowNode: the bug report one takes no
            // arguments, and the two share entry points differ by their integer.
            val bugReportEntryPointFactory = DefaultBugReportEntryPoint.MetroFactory()
            val rootEntryPointFactory = `DefaultShareEntryPoint$MetroFactory`(20)
            val rootExtraEntryPointFactory = `DefaultShareEntryPoint$MetroFactory`(25)
            val intentMxcToolsFactory = DefaultMxcTools.MetroFactory(3)
            val intentLoginEntryPointFactory = DefaultLoginEntryPoint.MetroFactory(1)
            // OAuth redirect chain: the context yields resources, which pass through a test push
            // factory into the redirect URL provider. That provider feeds the URL parser and then
            // another test push factory, which becomes IntentResolver's third argument.
            val contextForResources = InstanceFactory(appGraphImpl.contextInstance)
            val resourcesFactory = AppBindingContainer.ProvidesResourcesMetroFactory(contextForResources)
            val resourcesTestPushFactory = DefaultTestPush.MetroFactory(resourcesFactory, 14)
            val oAuthRedirectUrlProviderFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(resourcesTestPushFactory, 0)
            val oAuthUrlParserFactory = `DefaultOAuthUrlParser$MetroFactory`(oAuthRedirectUrlProviderFactory, 0)
            val oAuthTestPushFactory = DefaultTestPush.MetroFactory(oAuthUrlParserFactory, 10)
            // An mxc tools factory wrapped inside another DefaultMxcTools factory; IntentResolver
            // receives the outer one.
            val intentInnerMxcToolsFactory = DefaultMxcTools.MetroFactory(9)
            val intentOuterMxcToolsFactory = DefaultMxcTools.MetroFactory(intentInnerMxcToolsFactory)
            val contextForKnockRoom = InstanceFactory(appGraphImpl.contextInstance)
            val knockRoomFactory = DefaultKnockRoom.MetroFactory(contextForKnockRoom, 23)
            // Five positional inputs: mxc tools, login entry point, the OAuth chain, the nested
            // mxc tools and a context-based knock room factory.
            val intentResolverFactory = `IntentResolver$MetroFactory`(
                intentMxcToolsFactory,
                intentLoginEntryPointFactory,
                oAuthTestPushFactory,
                intentOuterMxcToolsFactory,
                knockRoomFactory,
            )
            // Pairs the session cache with the foreground-state field built from the context in
            // init.
            val foregroundStateFactory = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.matrixSessionCacheProvider,
                providesAppForegroundStateServiceProvider,
                1,
            )
            val rootTailEntryPointFactory = `DefaultShareEntryPoint$MetroFactory`(0)
            // Seventeen positional arguments that mix shared fields (access control, announcement
            // service, cold start watcher) with the per-call factories built above. Reordering
            // them changes what each parameter receives.
            val rootFlowNodeFactory = RootFlowNode.MetroFactory(
                appGraphImpl.databaseSessionStoreProvider,
                defaultAccountProviderAccessControlProvider,
                rootNavStateFlowFactory,
                appGraphImpl.matrixSessionCacheProvider,
                rootPresenterFactory,
                bugReportEntryPointFactory,
                rootEntryPointFactory,
                rootExtraEntryPointFactory,
                intentResolverFactory,
                appGraphImpl.defaultOAuthActionFlowProvider,
                appGraphImpl.defaultFeatureFlagServiceProvider,
                defaultAnnouncementServiceProvider,
                appGraphImpl.noopAnalyticsServiceProvider,
                noopAnalyticsColdStartWatcherProvider,
                foregroundStateFactory,
                rootTailEntryPointFactory,
                appGraphImpl.providesAppCoroutineScopeProvider,
            )
            // RootFlowNode is registered under the RootFlowNodeAssistedFactory.Impl that wraps the
            // full chain above.
            put(RootFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(0, rootFlowNodeFactory))())

            // ViewFolderNode chain: the file size formatter field plus dispatchers make a factory.
            // With build metadata, it builds a DefaultLogoutUseCase instance directly, then the
            // presenter Factory.Impl, then the node factory.
            val viewFolderFormatterFactory = DefaultLogoutUseCase.MetroFactory(
                androidFileSizeFormatterProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
                27,
            )
            val viewFolderPresenterSource = DefaultLogoutUseCase(viewFolderFormatterFactory, appGraphImpl.providesBuildMetaProvider)
            val viewFolderPresenterFactory = InstanceFactory(ViewFolderPresenter.Factory.Impl(viewFolderPresenterSource))
            val viewFolderNodeFactory = ReportRoomNode.MetroFactory(viewFolderPresenterFactory)
            put(ViewFolderNode::class, InstanceFactory(`ShareNodeAssistedFactory$Impl`(28, viewFolderNodeFactory))())

            val loginEntryPointFactory = DefaultLoginEntryPoint.MetroFactory(0)
            // NotLoggedInFlowNode shares defaultAnnouncementServiceProvider and the cold start
            // watcher field with RootFlowNode, and adds its own login entry point factory.
            val notLoggedInFlowNodeFactory = NotLoggedInFlowNode.MetroFactory(
                loginEntryPointFactory,
                appGraphImpl.defaultImageLoaderHolderProvider,
                noopAnalyticsColdStartWatcherProvider,
                appGraphImpl.defaultFeatureFlagServiceProvider,
                defaultAnnouncementServiceProvider,
            )
            put(NotLoggedInFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(3, notLoggedInFlowNodeFactory))())

            // No app graph dependency: the assisted factory receives only the Path.Companion
            // object.
            put(RootNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(4, Path.Companion))())

            // The scan presenter factory receives defaultQrCodeLoginManagerProvider, the
            // DoubleCheck field, so the scan screen and qrCodeLoginManager() reach the same
            // manager instance.
            val qrCodeScanMxcToolsFactory = DefaultMxcTools.MetroFactory(6)
            val qrCodeScanPresenterFactory = DefaultLogoutUseCase.MetroFactory(
                qrCodeScanMxcToolsFactory,
                defaultQrCodeLoginManagerProvider,
                appGraphImpl.providesCoroutineDispatchersProvider,
            )
            val qrCodeScanVisitor = CreateKCallableVisitor(3, qrCodeScanPresenterFactory)
            put(QrCodeScanNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(21, qrCodeScanVisitor))())

            // Built with no arguments; the dependencies flow node factory needs nothing from
            // either graph.
            val dependenciesFlowNodeFactory = DependenciesFlowNode.MetroFactory()
            put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNodeAssistedFactory.Impl(dependenciesFlowNodeFactory))())

            // A new NioMover is created on each call and is the only input to the confirmation
            // node's assisted factory.
            val qrCodeConfirmationMover = NioMover()
            put(QrCodeConfirmationNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(5, qrCodeConfirmationMover))())

            // QR code intro reaches the permissions presenter through factoryProvider, together
            // with build metadata.
            val qrCodeIntroFactory = SendQueues.MetroFactory(appGraphImpl.providesBuildMetaProvider, factoryProvider, 8)
            val qrCodeIntroKey = Extras.Key(26, qrCodeIntroFactory)
            put(QrCodeIntroNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(20, qrCodeIntroKey))())

            // Like RootNode, this entry needs no graph providers and receives only
            // ByteString.Companion.
            put(DependenciesDetailsNode::class, InstanceFactory(AboutNodeAssistedFactory.Impl(1, ByteString.Companion))())

            // Room selection chain: dispatchers feed the search data source Factory.Impl. That
            // factory, with the session cache and session store, builds the presenter Factory.Impl
            // and then the node factory.
            val roomSelectDispatchersFactory = PinUnlockNode.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider)
            val roomSelectSearchDataSourceFactory = InstanceFactory(RoomSelectSearchDataSource.Factory.Impl(roomSelectDispatchersFactory))
            val roomSelectPresenterMetroFactory = RoomFlowNode.MetroFactory(
                roomSelectSearchDataSourceFactory,
                appGraphImpl.matrixSessionCacheProvider,
                appGraphImpl.databaseSessionStoreProvider,
            )
            val roomSelectPresenterFactory = InstanceFactory(RoomSelectPresenter.Factory.Impl(roomSelectPresenterMetroFactory))
            val roomSelectNodeFactory = RoomSelectNode.MetroFactory(roomSelectPresenterFactory)
            put(RoomSelectNode::class, InstanceFactory(RoomSelectNodeAssistedFactory.Impl(0, roomSelectNodeFactory))())

            // ViewFileNode gathers a parser, a session cache and send-queue factories, plus the
            // app graph's clipboard helper and the toast helper field. It puts them in a
            // ComponentRegistry.Builder, which the presenter Factory.Impl receives.
            val viewFileParserFactory = `DefaultOAuthUrlParser$MetroFactory`(appGraphImpl.providesCoroutineDispatchersProvider, 7)
            val contextForViewFileCache = InstanceFactory(appGraphImpl.contextInstance)
            val viewFileSessionCacheFactory = MatrixSessionCache.MetroFactory(
                contextForViewFileCache,
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.providesBuildMetaProvider,
                11,
            )
            val contextForViewFileQueues = InstanceFactory(appGraphImpl.contextInstance)
            val viewFileSendQueuesFactory = SendQueues.MetroFactory(
                contextForViewFileQueues,
                appGraphImpl.providesCoroutineDispatchersProvider,
                19,
            )
            val viewFileRegistryBuilder = ComponentRegistry.Builder(
                viewFileParserFactory,
                viewFileSessionCacheFactory,
                viewFileSendQueuesFactory,
                appGraphImpl.androidClipboardHelperProvider,
                androidToastHelperProvider,
            )
            val viewFilePresenterFactory = InstanceFactory(ViewFilePresenter.Factory.Impl(viewFileRegistryBuilder))
            val viewFileNodeFactory = SignedOutNode.MetroFactory(viewFilePresenterFactory)
            put(ViewFileNode::class, InstanceFactory(`ShareNodeAssistedFactory$Impl`(27, viewFileNodeFactory))())

            // FileViewerNode: the presenter takes the context, dispatchers, the file size
            // formatter field, mxc tools and a session cache factory.
            val contextForFileViewer = InstanceFactory(appGraphImpl.contextInstance)
            val fileViewerMxcToolsFactory = DefaultMxcTools.MetroFactory(22)
            val contextForFileViewerCache = InstanceFactory(appGraphImpl.contextInstance)
            val fileViewerSessionCacheFactory = MatrixSessionCache.MetroFactory(
                contextForFileViewerCache,
                appGraphImpl.providesCoroutineDispatchersProvider,
                appGraphImpl.providesBuildMetaProvider,
                16,
            )
            val fileViewerPresenterMetroFactory = MediaViewerPresenter.MetroFactory(
                contextForFileViewer,
                appGraphImpl.providesCoroutineDispatchersProvider,
                androidFileSizeFormatterProvider,
                fileViewerMxcToolsFactory,
                fileViewerSessionCacheFactory,
            )
            val fileViewerPresenterFactory = InstanceFactory(FileViewerPresenter.Factory.Impl(fileViewerPresenterMetroFactory))
            // Clipboard and toast helpers appear again, but here they go through a separate
            // factory handed to the node factory rather than to the presenter.
            val fileViewerClipboardFactory = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.androidClipboardHelperProvider,
                androidToastHelperProvider,
                26,
            )
            val fileViewerNodeFactory = ShareNode.MetroFactory(fileViewerPresenterFactory, fileViewerClipboardFactory)
            put(FileViewerNode::class, InstanceFactory(RoomSelectNodeAssistedFactory.Impl(1, fileViewerNodeFactory))())

            // Verification of another session uses the session graph factory field, the session
            // cache and an FTUE entry point factory.
            val otherSessionEntryPointFactory = DefaultFtueEntryPoint.MetroFactory(1)
            val otherSessionVerificationFactory = LoggedInAppScopeFlowNode.MetroFactory(
                defaultSessionGraphFactoryProvider,
                appGraphImpl.matrixSessionCacheProvider,
                otherSessionEntryPointFactory,
            )
            put(OtherSessionVerificationNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(9, otherSessionVerificationFactory))())

            // The login flow takes the account provider data source, OAuth action flow, app
            // coroutine scope, classic connection and a cache service factory.
            val loginCacheServiceFactory = DefaultCacheService.MetroFactory(1)
            val loginFlowNodeFactory = LoggedInEventProcessor.MetroFactory(
                appGraphImpl.accountProviderDataSourceProvider,
                appGraphImpl.defaultOAuthActionFlowProvider,
                appGraphImpl.providesAppCoroutineScopeProvider,
                appGraphImpl.defaultElementClassicConnectionProvider,
                loginCacheServiceFactory,
            )
            put(LoginFlowNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(10, loginFlowNodeFactory))())

            // Licenses list: the context and dispatchers feed send queues, then a test push
            // factory, then a MemoryCacheService with argument 20.
            val contextForLicenses = InstanceFactory(appGraphImpl.contextInstance)
            val licensesSendQueuesFactory = SendQueues.MetroFactory(
                contextForLicenses,
                appGraphImpl.providesCoroutineDispatchersProvider,
                5,
            )
            val licensesTestPushFactory = DefaultTestPush.MetroFactory(licensesSendQueuesFactory, 3)
            val licensesCacheService = MemoryCacheService(20, licensesTestPushFactory)
            put(DependencyLicensesListNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(23, licensesCacheService))())

            // The QR code error node factory depends only on build metadata.
            val qrCodeErrorFactory = StartChatFlowNode.MetroFactory(appGraphImpl.providesBuildMetaProvider)
            put(QrCodeErrorNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(19, qrCodeErrorFactory))())

            // The login password presenter shares saveAccountProviderToHistoryProvider with
            // loginModePresenterProvider, so both use one factory object built over
            // defaultAppPreferencesStoreProvider.
            val loginPasswordPresenterMetroFactory = UserProfileNode.MetroFactory(
                appGraphImpl.rustMatrixAuthenticationServiceProvider,
                appGraphImpl.accountProviderDataSourceProvider,
                saveAccountProviderToHistoryProvider,
            )
            val loginPasswordPresenterFactory = InstanceFactory(LoginPasswordPresenter.Factory.Impl(loginPasswordPresenterMetroFactory))
            val loginPasswordNodeFactory = ReportRoomNode.MetroFactory(loginPasswordPresenterFactory)
            put(LoginPasswordNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(17, loginPasswordNodeFactory))())

            // Confirm-account builds a second LoginModePresenter factory local to this call,
            // distinct from loginModePresenterProvider. It feeds both into the registry builder,
            // and the local one also takes the access-control and local network gate fields.
            val confirmAccountLoginModeFactory = LoginModePresenter.MetroFactory(
                appGraphImpl.rustMatrixAuthenticationServiceProvider,
                appGraphImpl.accountProviderDataSourceProvider,
                defaultAccountProviderAccessControlProvider,
                localNetworkPermissionGateProvider,
                2,
            )
            val confirmAccountRegistryBuilder = ComponentRegistry.Builder(
                appGraphImpl.accountProviderDataSourceProvider,
                loginModePresenterProvider,
                confirmAccountLoginModeFactory,
                defaultAppPreferencesStoreProvider,
                defaultEnterpriseServiceProvider,
            )
            val confirmAccountPresenterFactory = InstanceFactory(ConfirmAccountProviderPresenter.Factory.Impl(confirmAccountRegistryBuilder))
            val confirmAccountNodeFactory = RoomSelectNode.MetroFactory(confirmAccountPresenterFactory)
            put(ConfirmAccountProviderNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(16, confirmAccountNodeFactory))())

            // Built with no arguments, like the dependencies flow node factory.
            val viewFolderFlowNodeFactory = ViewFolderFlowNode.MetroFactory()
            put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(viewFolderFlowNodeFactory))())

            // Signed-out chain: the session store feeds the presenter Factory.Impl, which feeds
            // the node factory.
            val signedOutPresenterMetroFactory = StartChatFlowNode.MetroFactory(appGraphImpl.databaseSessionStoreProvider)
            val signedOutPresenterFactory = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutPresenterMetroFactory))
            val signedOutNodeFactory = SignedOutNode.MetroFactory(signedOutPresenterFactory)
            put(SignedOutNode::class, InstanceFactory(`ShareNodeAssistedFactory$Impl`(13, signedOutNodeFactory))())

            // Choose-account combines the enterprise service field with the shared
            // LoginModePresenter factory and wraps them in a MemoryCacheService.
            val chooseAccountFactory = DefaultLogoutUseCase.MetroFactory(
                defaultEnterpriseServiceProvider,
                loginModePresenterProvider,
                11,
            )
            val chooseAccountCacheService = MemoryCacheService(23, chooseAccountFactory)
            put(ChooseAccountProviderNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(12, chooseAccountCacheService))())

            // A new InstanceFactory around appGraphImpl, separate from the one built in init, but
            // it returns the same graph.
            val appGraphInstance = InstanceFactory(appGraphImpl)
            val qrCodeLoginFlowNodeFactory = ShareNode.MetroFactory(appGraphInstance, appGraphImpl.providesCoroutineDispatchersProvider)
            put(QrCodeLoginFlowNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(11, qrCodeLoginFlowNodeFactory))())

            // Missing key backup depends only on build metadata, wrapped in a MemoryCacheService.
            val missingKeyBackupFactory = DefaultLocationService.MetroFactory(appGraphImpl.providesBuildMetaProvider, 12)
            val missingKeyBackupCacheService = MemoryCacheService(24, missingKeyBackupFactory)
            put(MissingKeyBackupNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(15, missingKeyBackupCacheService))())

            // The developer settings presenter takes six providers, among them the rageshake
            // preferences, app preferences store and toast helper fields.
            val appDeveloperSettingsPresenterFactory = DefaultFtueService.MetroFactory(
                appGraphImpl.defaultFeatureFlagServiceProvider,
                defaultRageshakePreferencesPresenterProvider,
                defaultAppPreferencesStoreProvider,
                appGraphImpl.providesBuildMetaProvider,
                appGraphImpl.androidClipboardHelperProvider,
                androidToastHelperProvider,
            )
            val appDeveloperSettingsEntryPointFactory = `DefaultShareEntryPoint$MetroFactory`(9)
            val appDeveloperSettingsNodeFactory = LoggedInAppScopeFlowNode.MetroFactory(
                appDeveloperSettingsPresenterFactory,
                appDeveloperSettingsEntryPointFactory,
            )
            put(AppDeveloperSettingsNode::class, InstanceFactory(`LabsNodeAssistedFactory$Impl`(8, appDeveloperSettingsNodeFactory))())

            // Every context consumer in the share chain gets its own InstanceFactory, and all of
            // them return appGraphImpl.contextInstance.
            val contextForShareTest = InstanceFactory(appGraphImpl.contextInstance)
            val contextForShareSdkInt = InstanceFactory(appGraphImpl.contextInstance)
            val shareSdkIntQueuesFactory = SendQueues.MetroFactory(contextForShareSdkInt, defaultBuildVersionSdkIntProvider, 27)
            val contextForShareDispatchers = InstanceFactory(appGraphImpl.contextInstance)
            val shareDispatchersQueuesFactory = SendQueues.MetroFactory(
                contextForShareDispatchers,
                appGraphImpl.providesCoroutineDispatchersProvider,
                26,
            )
            val contextForShareAudioFocus = InstanceFactory(appGraphImpl.contextInstance)
            val shareAudioFocusFactory = DefaultAudioFocus.MetroFactory(contextForShareAudioFocus, 26)
            val contextForShareKnockRoom = InstanceFactory(appGraphImpl.contextInstance)
            val shareKnockRoomFactory = DefaultKnockRoom.MetroFactory(contextForShareKnockRoom, 26)
            // The NotificationTest factory gathers the context, two send-queue factories, audio
            // focus, dispatchers and a knock room factory. It then joins the media optimization
            // field in the indicator factory.
            val shareNotificationTestFactory = NotificationTest.MetroFactory(
                contextForShareTest,
                shareSdkIntQueuesFactory,
                shareDispatchersQueuesFactory,
                shareAudioFocusFactory,
                appGraphImpl.providesCoroutineDispatchersProvider,
                shareKnockRoomFactory,
            )
            val shareIndicatorFactory = DefaultIndicatorService.MetroFactory(
                shareNotificationTestFactory,
                defaultMediaOptimizationConfigProviderFactoryProvider,
                9,
            )
            val contextForShareBuildMeta = InstanceFactory(appGraphImpl.contextInstance)
            val shareBuildMetaQueuesFactory = SendQueues.MetroFactory(
                contextForShareBuildMeta,
                appGraphImpl.providesBuildMetaProvider,
                18,
            )
            // defaultMediaOptimizationConfigProviderFactoryProvider enters IntentResolver twice,
            // once inside shareIndicatorFactory and once directly as the second argument.
            val shareIntentResolverFactory = `IntentResolver$MetroFactory`(
                shareIndicatorFactory,
                defaultMediaOptimizationConfigProviderFactoryProvider,
                appGraphImpl.defaultActiveRoomsHolderProvider,
                shareBuildMetaQueuesFactory,
            )
            // The repository combines the app coroutine scope, the session cache and the share
            // intent resolver. SharePresenter's Factory.Impl then wraps it.
            val sharePresenterRepository = PollRepository(
                appGraphImpl.providesAppCoroutineScopeProvider,
                appGraphImpl.matrixSessionCacheProvider,
                shareIntentResolverFactory,
            )
            val sharePresenterFactory = InstanceFactory(SharePresenter.Factory.Impl(sharePresenterRepository))
            val shareScreenTrackerFactory = NoopScreenTracker.MetroFactory(1)
            val shareNodeFactory = ShareNode.MetroFactory(sharePresenterFactory, shareScreenTrackerFactory)
            put(ShareNode::class, InstanceFactory(`ShareNodeAssistedFactory$Impl`(0, shareNodeFactory))())

            // Login-with-classic reuses loginModePresenterProvider with the classic connection,
            // account provider data source and build metadata.
            val loginWithClassicPresenterMetroFactory = NotLoggedInFlowNode.MetroFactory(
                loginModePresenterProvider,
                appGraphImpl.defaultElementClassicConnectionProvider,
                appGraphImpl.accountProviderDataSourceProvider,
                appGraphImpl.providesBuildMetaProvider,
            )
            val loginWithClassicPresenterFactory = InstanceFactory(LoginWithClassicPresenter.Factory.Impl(loginWithClassicPresenterMetroFactory))
            val loginWithClassicNodeFactory = SignedOutNode.MetroFactory(loginWithClassicPresenterFactory)
            put(LoginWithClassicNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(14, loginWithClassicNodeFactory))())

            // Incoming verification mirrors the other-session wiring but uses its own share entry
            // point factory.
            val incomingVerificationEntryPointFactory = `DefaultShareEntryPoint$MetroFactory`(22)
            val incomingVerificationFactory = UserProfileNode.MetroFactory(
                defaultSessionGraphFactoryProvider,
                appGraphImpl.matrixSessionCacheProvider,
                incomingVerificationEntryPointFactory,
            )
            put(OtherSessionIncomingVerificationNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(8, incomingVerificationFactory))())

            // The app graph's bug reporter provider is used twice: inside the presenter factory,
            // and again as the second argument of the directly constructed DefaultLogoutUseCase.
            val bugReportPresenterFactory = LoginModePresenter.MetroFactory(
                appGraphImpl.defaultBugReporterProvider,
                preferencesCrashDataStoreProvider,
                appGraphImpl.defaultScreenshotHolderProvider,
                appGraphImpl.providesAppCoroutineScopeProvider,
                3,
            )
            val bugReportNodeSource = DefaultLogoutUseCase(bugReportPresenterFactory, appGraphImpl.defaultBugReporterProvider)
            put(BugReportNode::class, InstanceFactory(`LabsNodeAssistedFactory$Impl`(16, bugReportNodeSource))())

            // Notifications opt-in reaches the permissions presenter through factoryProvider. It
            // shares defaultBuildVersionSdkIntProvider with the formatter and the local network
            // gate.
            val notificationsOptInPresenterMetroFactory = NotLoggedInFlowNode.MetroFactory(
                factoryProvider,
                appGraphImpl.providesAppCoroutineScopeProvider,
                appGraphImpl.defaultPermissionStateProvider,
                defaultBuildVersionSdkIntProvider,
            )
            val notificationsOptInPresenterFactory = InstanceFactory(NotificationsOptInPresenter.Factory.Impl(notificationsOptInPresenterMetroFactory))
            val notificationsOptInNodeFactory = RoomSelectNode.MetroFactory(notificationsOptInPresenterFactory)
            put(NotificationsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(16, notificationsOptInNodeFactory))())

            // The classic flow combines the classic connection and the session store, then wraps
            // them in an Extras.Key.
            val classicFlowFactory = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.defaultElementClassicConnectionProvider,
                appGraphImpl.databaseSessionStoreProvider,
                12,
            )
            val classicFlowKey = Extras.Key(25, classicFlowFactory)
            put(ClassicFlowNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(13, classicFlowKey))())

            // Analytics opt-in combines build metadata and analytics, wrapped in a
            // RealDiskCache.RealEditor.
            val analyticsOptInFactory = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.providesBuildMetaProvider,
                appGraphImpl.noopAnalyticsServiceProvider,
                2,
            )
            val analyticsOptInEditor = RealDiskCache.RealEditor(analyticsOptInFactory)
            put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(10, analyticsOptInEditor))())

            val bugReportFlowEntryPointFactory = `DefaultShareEntryPoint$MetroFactory`(24)
            // DefaultBugReportEntryPoint is constructed directly around a share entry point
            // factory, unlike the argument-less factory passed to RootFlowNode.
            val bugReportEntryPoint = DefaultBugReportEntryPoint(bugReportFlowEntryPointFactory)
            put(BugReportFlowNode::class, InstanceFactory(BugReportFlowNodeAssistedFactory.Impl(bugReportEntryPoint))())

            val contextForOnBoarding = InstanceFactory(appGraphImpl.contextInstance)
            val onBoardingKnockRoomFactory = DefaultKnockRoom.MetroFactory(contextForOnBoarding, 9)
            // The onboarding scope takes eight providers, among them the enterprise,
            // access-control, rageshake availability and LoginModePresenter fields.
            val onBoardingScope = TransformScopeImpl(
                appGraphImpl.providesBuildMetaProvider,
                defaultEnterpriseServiceProvider,
                defaultAccountProviderAccessControlProvider,
                defaultRageshakeFeatureAvailabilityProvider,
                loginModePresenterProvider,
                onBoardingKnockRoomFactory,
                appGraphImpl.databaseSessionStoreProvider,
                appGraphImpl.accountProviderDataSourceProvider,
            )
            val onBoardingPresenterFactory = InstanceFactory(OnBoardingPresenter.Factory.Impl(onBoardingScope))
            val onBoardingNodeFactory = SignedOutNode.MetroFactory(onBoardingPresenterFactory)
            put(OnBoardingNode::class, InstanceFactory(`LogoutNodeAssistedFactory$Impl`(18, onBoardingNodeFactory))())

            // The logged-in scope flow node reuses the session graph factory field with the image
            // loader holder.
            val loggedInAppScopeFlowNodeFactory = LoggedInAppScopeFlowNode.MetroFactory(
                defaultSessionGraphFactoryProvider,
                appGraphImpl.defaultImageLoaderHolderProvider,
            )
            put(LoggedInAppScopeFlowNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(1, loggedInAppScopeFlowNodeFactory))())
        }
    }

    override fun qrCodeLoginManager(): DefaultQrCodeLoginManager {
        // Invoking the DoubleCheck provider creates the manager on the first call and returns that
        // cached instance on later calls. It is the same manager that the QrCodeScanNode presenter
        // factory reads.
        return defaultQrCodeLoginManagerProvider()
    }
}
