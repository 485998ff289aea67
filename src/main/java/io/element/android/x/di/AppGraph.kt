/*
 * Builds the dependency wiring for the QR code login graph out of providers owned by an
 * AppGraph.Impl. Construction runs once: the init block assembles shared factory fields, and each
 * field is passed into later factories, so a field must be assigned before any step that reads it.
 * nodeFactories() then creates a fresh map from node class to assisted node factory on every call,
 * mixing those shared fields with local factories built inside the map builder.
 * qrCodeLoginManager() hands out the one memoized login manager, which is the same instance the
 * QrCodeScanNode wiring receives.
 */
package io.element.android.x.di

import androidx.compose.animation.TransformScopeImpl

import coil3.ComponentRegistry
import coil3.Extras
import coil3.disk.RealDiskCache
import coil3.memory.MemoryCacheService

import com.fendetor.appyx.core.node.Node

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.LoggedInEventProcessor
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNodeAssistedFactory
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.appnav.verification.OtherSessionIncomingVerificationNode
import io.element.android.appnav.verification.OtherSessionVerificationNode
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.ftue.impl.DefaultFtueEntryPoint
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.di.QrCodeLoginBindings
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.login.impl.login.LoginModePresenter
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
import io.element.android.features.logout.impl.LogoutNodeAssistedFactory
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.about.AboutNodeAssistedFactory
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNodeAssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.share.impl.DefaultShareEntryPoint
import io.element.android.features.share.impl.ShareNode
import io.element.android.features.share.impl.ShareNodeAssistedFactory
import io.element.android.features.share.impl.SharePresenter
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.userprofile.impl.root.UserProfileNode
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNodeAssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrix.impl.search.RustSearchBackfillService
import io.element.android.libraries.matrix.impl.search.workmanager.DefaultSearchBackfillRequestBuilder
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.CreateKCallableVisitor

import kotlinx.io.files.NioMover

import okio.ByteString
import okio.Path

import org.maplibre.compose.mlnffi.MlnFfiLock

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
    private val preferencesCrashDataStoreProvider: DefaultOAuthUrlParser.MetroFactory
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
        val rageshakeShareEntryPointFactory = DefaultShareEntryPoint.MetroFactory(10)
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
        preferencesCrashDataStoreProvider = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 1)
        val rageshakeDataStoreFactory = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 3)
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
        val permissionsDataStoreFactory = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.defaultPreferencesDataStoreFactoryProvider, 20)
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
        val localNetworkInnerFactory = DefaultShareEntryPoint.MetroFactory(27)
        val localNetworkShareEntryPointFactory = DefaultShareEntryPoint.MetroFactory(localNetworkInnerFactory)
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
            val accountSelectParserFactory = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.databaseSessionStoreProvider, 8)
            val accountSelectLock = MlnFfiLock(accountSelectParserFactory)
            // Each put wraps its assisted factory in an InstanceFactory and invokes it at once
            // with (), so the map stores the factory object itself rather than a provider.
            put(AccountSelectNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(29, accountSelectLock))())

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
            val rootEntryPointFactory = DefaultShareEntryPoint.MetroFactory(20)
            val rootExtraEntryPointFactory = DefaultShareEntryPoint.MetroFactory(25)
            val intentMxcToolsFactory = DefaultMxcTools.MetroFactory(3)
            val intentLoginEntryPointFactory = DefaultLoginEntryPoint.MetroFactory(1)
            // OAuth redirect chain: the context yields resources, which pass through a test push
            // factory into the redirect URL provider. That provider feeds the URL parser and then
            // another test push factory, which becomes IntentResolver's third argument.
            val contextForResources = InstanceFactory(appGraphImpl.contextInstance)
            val resourcesFactory = AppBindingContainer.ProvidesResourcesMetroFactory(contextForResources)
            val resourcesTestPushFactory = DefaultTestPush.MetroFactory(resourcesFactory, 14)
            val oAuthRedirectUrlProviderFactory = DefaultOAuthRedirectUrlProvider.MetroFactory(resourcesTestPushFactory, 0)
            val oAuthUrlParserFactory = DefaultOAuthUrlParser.MetroFactory(oAuthRedirectUrlProviderFactory, 0)
            val oAuthTestPushFactory = DefaultTestPush.MetroFactory(oAuthUrlParserFactory, 10)
            // An mxc tools factory wrapped inside another DefaultMxcTools factory; IntentResolver
            // receives the outer one.
            val intentInnerMxcToolsFactory = DefaultMxcTools.MetroFactory(9)
            val intentOuterMxcToolsFactory = DefaultMxcTools.MetroFactory(intentInnerMxcToolsFactory)
            val contextForKnockRoom = InstanceFactory(appGraphImpl.contextInstance)
            val knockRoomFactory = DefaultKnockRoom.MetroFactory(contextForKnockRoom, 23)
            // Five positional inputs: mxc tools, login entry point, the OAuth chain, the nested
            // mxc tools and a context-based knock room factory.
            val intentResolverFactory = IntentResolver.MetroFactory(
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
            val rootTailEntryPointFactory = DefaultShareEntryPoint.MetroFactory(0)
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
            put(ViewFolderNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(28, viewFolderNodeFactory))())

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
            put(QrCodeScanNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(21, qrCodeScanVisitor))())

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
            put(QrCodeIntroNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(20, qrCodeIntroKey))())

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
            val viewFileParserFactory = DefaultOAuthUrlParser.MetroFactory(appGraphImpl.providesCoroutineDispatchersProvider, 7)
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
            put(ViewFileNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(27, viewFileNodeFactory))())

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
            put(LoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(10, loginFlowNodeFactory))())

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
            put(QrCodeErrorNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(19, qrCodeErrorFactory))())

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
            put(LoginPasswordNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(17, loginPasswordNodeFactory))())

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
            put(ConfirmAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(16, confirmAccountNodeFactory))())

            // Built with no arguments, like the dependencies flow node factory.
            val viewFolderFlowNodeFactory = ViewFolderFlowNode.MetroFactory()
            put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNodeAssistedFactory.Impl(viewFolderFlowNodeFactory))())

            // Signed-out chain: the session store feeds the presenter Factory.Impl, which feeds
            // the node factory.
            val signedOutPresenterMetroFactory = StartChatFlowNode.MetroFactory(appGraphImpl.databaseSessionStoreProvider)
            val signedOutPresenterFactory = InstanceFactory(SignedOutPresenter.Factory.Impl(signedOutPresenterMetroFactory))
            val signedOutNodeFactory = SignedOutNode.MetroFactory(signedOutPresenterFactory)
            put(SignedOutNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(13, signedOutNodeFactory))())

            // Choose-account combines the enterprise service field with the shared
            // LoginModePresenter factory and wraps them in a MemoryCacheService.
            val chooseAccountFactory = DefaultLogoutUseCase.MetroFactory(
                defaultEnterpriseServiceProvider,
                loginModePresenterProvider,
                11,
            )
            val chooseAccountCacheService = MemoryCacheService(23, chooseAccountFactory)
            put(ChooseAccountProviderNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(12, chooseAccountCacheService))())

            // A new InstanceFactory around appGraphImpl, separate from the one built in init, but
            // it returns the same graph.
            val appGraphInstance = InstanceFactory(appGraphImpl)
            val qrCodeLoginFlowNodeFactory = ShareNode.MetroFactory(appGraphInstance, appGraphImpl.providesCoroutineDispatchersProvider)
            put(QrCodeLoginFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(11, qrCodeLoginFlowNodeFactory))())

            // Missing key backup depends only on build metadata, wrapped in a MemoryCacheService.
            val missingKeyBackupFactory = DefaultLocationService.MetroFactory(appGraphImpl.providesBuildMetaProvider, 12)
            val missingKeyBackupCacheService = MemoryCacheService(24, missingKeyBackupFactory)
            put(MissingKeyBackupNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(15, missingKeyBackupCacheService))())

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
            val appDeveloperSettingsEntryPointFactory = DefaultShareEntryPoint.MetroFactory(9)
            val appDeveloperSettingsNodeFactory = LoggedInAppScopeFlowNode.MetroFactory(
                appDeveloperSettingsPresenterFactory,
                appDeveloperSettingsEntryPointFactory,
            )
            put(AppDeveloperSettingsNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(8, appDeveloperSettingsNodeFactory))())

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
            val shareIntentResolverFactory = IntentResolver.MetroFactory(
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
            put(ShareNode::class, InstanceFactory(ShareNodeAssistedFactory.Impl(0, shareNodeFactory))())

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
            put(LoginWithClassicNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(14, loginWithClassicNodeFactory))())

            // Incoming verification mirrors the other-session wiring but uses its own share entry
            // point factory.
            val incomingVerificationEntryPointFactory = DefaultShareEntryPoint.MetroFactory(22)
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
            put(BugReportNode::class, InstanceFactory(LabsNodeAssistedFactory.Impl(16, bugReportNodeSource))())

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
            put(ClassicFlowNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(13, classicFlowKey))())

            // Analytics opt-in combines build metadata and analytics, wrapped in a
            // RealDiskCache.RealEditor.
            val analyticsOptInFactory = DefaultLogoutUseCase.MetroFactory(
                appGraphImpl.providesBuildMetaProvider,
                appGraphImpl.noopAnalyticsServiceProvider,
                2,
            )
            val analyticsOptInEditor = RealDiskCache.RealEditor(analyticsOptInFactory)
            put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNodeAssistedFactory.Impl(10, analyticsOptInEditor))())

            val bugReportFlowEntryPointFactory = DefaultShareEntryPoint.MetroFactory(24)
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
            put(OnBoardingNode::class, InstanceFactory(LogoutNodeAssistedFactory.Impl(18, onBoardingNodeFactory))())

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
