/*
 * Builds, on each call to nodeFactories, a map from node classes to factory objects, taking every
 * dependency from the lateinit fields of AppGraph.Impl. Each entry follows one path: copy the
 * needed fields into locals, nest them inside MetroFactory objects and other wrappers, sometimes
 * several levels deep, hand the result to an assisted-factory Impl, pass that through
 * InstanceFactory and store it under the node's KClass. Any field an entry reads must be assigned
 * before the call, because reading an unset lateinit property throws
 * UninitializedPropertyAccessException. Field values are shared by every entry that reads them,
 * while the wrappers around them are rebuilt for each entry on every call.
 */
package io.element.android.x.di

import android.content.Context

import androidx.compose.animation.TransformScopeImpl

import coil3.ComponentRegistry
import coil3.Extras
import coil3.disk.RealDiskCache
import coil3.memory.MemoryCacheService

import dev.zacsweers.metro.Provider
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
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNodeAssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode
import io.element.android.features.login.impl.DefaultLoginEntryPoint
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.login.LoginModePresenter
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
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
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
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.indicator.impl.DefaultIndicatorService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.mxc.DefaultMxcTools
import io.element.android.libraries.matrixmedia.impl.DefaultImageLoaderHolder
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerNode
import io.element.android.libraries.mediaviewer.impl.fileviewer.FileViewerPresenter
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerPresenter
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.RoomSelectNode
import io.element.android.libraries.roomselect.impl.RoomSelectNodeAssistedFactory
import io.element.android.libraries.roomselect.impl.RoomSelectPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.analytics.noop.NoopScreenTracker
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

import kotlin.collections.builders.MapBuilder
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

import okio.ByteString
import okio.Path
import org.maplibre.compose.mlnffi.MlnFfiLock

/**
 * AppGraph declares nothing here except the nested Impl. Because Impl implements
 * NodeFactoriesBindings, code that only needs the node factory map can depend on that interface
 * and not on the graph type.
 */
interface AppGraph {
    /**
     * Graph implementation which builds the map of node factories
     * by wiring the injected providers into the factories of each node.
     */
    @Deprecated("")
    class Impl : NodeFactoriesBindings {
        /**
         * Held as a plain Context, not a provider. Each entry that needs it wraps it in its own
         * InstanceFactory, so every wrapper hands out this same Context object. The readers are
         * RootFlowNode, ViewFileNode, FileViewerNode, DependencyLicensesListNode, ShareNode (five
         * separate wrappers) and OnBoardingNode.
         */
        private lateinit var contextInstanceProvider: Context
        /**
         * Read only by the QrCodeLoginFlowNode entry, which wraps the graph itself in an
         * InstanceFactory and passes it into a ShareNode.MetroFactory. If it is unassigned, only
         * that step throws, but it still aborts the whole call.
         */
        internal lateinit var thisGraphInstance: AppGraph.Impl
        /**
         * Every field typed Provider<...> is internal, while the concrete MetroFactory fields are
         * private. This coroutine scope provider is read by the RootFlowNode, LoginFlowNode,
         * ShareNode, BugReportNode and NotificationsOptInNode entries. Each of them re-reads the
         * field, so all of them receive the same provider object.
         */
        internal lateinit var providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        /**
         * First copied into a local in the ViewFolderNode step. That local is then reused by the
         * RoomSelectNode, ViewFileNode, FileViewerNode, DependencyLicensesListNode,
         * QrCodeLoginFlowNode and ShareNode chains. FileViewerNode and ShareNode also read the
         * field again, which yields the same provider.
         */
        internal lateinit var providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
        /**
         * Reaches the RootFlowNode entry twice, once inside RootPresenter.MetroFactory and once
         * directly as an argument of RootFlowNode.MetroFactory. It also feeds the
         * AnalyticsOptInNode entry.
         */
        internal lateinit var noopAnalyticsServiceProvider: Provider<NoopAnalyticsService>
        /**
         * Holds a DefaultIntentProvider.MetroFactory. Its only reader is the
         * DefaultLogoutUseCase.MetroFactory built in the RootFlowNode entry, where it is paired
         * with the MatrixSessionCache provider.
         */
        private lateinit var providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        /**
         * Has the widest reach of any field. The RootFlowNode, AppDeveloperSettingsNode and
         * OnBoardingNode entries read the field directly. The local alias provider, made in the
         * ViewFolderNode step, carries it into the ViewFileNode, FileViewerNode,
         * MissingKeyBackupNode, ShareNode, LoginWithClassicNode and AnalyticsOptInNode entries.
         */
        internal lateinit var providesBuildMetaProvider: Provider<BuildMeta>
        /**
         * Read by the RootFlowNode, NotLoggedInFlowNode and AppDeveloperSettingsNode entries.
         */
        internal lateinit var defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        /**
         * Feeds the AccountSelectNode entry and the RootFlowNode entry, which uses it in two
         * places. Through the alias provider1 it also reaches RoomSelectNode, SignedOutNode and
         * ClassicFlowNode, and OnBoardingNode reads the field directly.
         */
        internal lateinit var databaseSessionStoreProvider: Provider<DatabaseSessionStore>
        /**
         * Consumed only as the fifth input of RootPresenter.MetroFactory in the RootFlowNode
         * entry.
         */
        private lateinit var rustSdkMetadataProvider: RustSdkMetadata.MetroFactory
        /**
         * Declared with the same type as defaultRageshakePreferencesPresenterProvider, so passing
         * one where the other belongs still compiles. Argument position is the only guard. It is
         * read by the ConfirmAccountProviderNode, ChooseAccountProviderNode and OnBoardingNode
         * entries.
         */
        private lateinit var defaultEnterpriseServiceProvider: DefaultMediaPlayer.MetroFactory
        /**
         * Only reader is the DefaultOAuthUrlParser.MetroFactory that starts the push-test chain
         * inside the RootFlowNode entry.
         */
        private lateinit var defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        /**
         * Used by the LoginPasswordNode and ConfirmAccountProviderNode entries, each time as the
         * first argument of the factory that wraps it.
         */
        internal lateinit var rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>
        /**
         * Read three times for RootFlowNode. The copy kept in matrixSessionCacheProvider1 is
         * reused by the RoomSelectNode, OtherSessionVerificationNode, ShareNode (through
         * PollRepository) and OtherSessionIncomingVerificationNode entries.
         */
        internal lateinit var matrixSessionCacheProvider: Provider<MatrixSessionCache>
        /**
         * Has the same declared type as defaultMediaOptimizationConfigProviderFactoryProvider, so
         * the two can be swapped without a compile error. It feeds the ConfirmAccountProviderNode
         * and AppDeveloperSettingsNode entries.
         */
        private lateinit var defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory
        /**
         * Goes into RootNavStateFlowFactory for RootFlowNode, and into the NotLoggedInFlowNode and
         * LoggedInAppScopeFlowNode entries.
         */
        internal lateinit var defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>
        /**
         * Declared with the same type as noopAnalyticsColdStartWatcherProvider. It is used by one
         * SendQueues.MetroFactory in the ShareNode chain and by the NotificationsOptInNode entry.
         */
        private lateinit var defaultBuildVersionSdkIntProvider: NoopScreenTracker.MetroFactory
        /**
         * Read only once, as the third input of the IntentResolver.MetroFactory in the ShareNode
         * chain.
         */
        internal lateinit var defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>
        /**
         * Used only by RootNavStateFlowFactory.MetroFactory, the navigation-state input of
         * RootFlowNode.
         */
        internal lateinit var defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>
        /**
         * Read by the LoginFlowNode, LoginPasswordNode, ConfirmAccountProviderNode,
         * LoginWithClassicNode and OnBoardingNode entries. LoginWithClassicNode borrows the local
         * copy made for LoginPasswordNode instead of reading the field again.
         */
        internal lateinit var accountProviderDataSourceProvider: Provider<AccountProviderDataSource>
        /**
         * Feeds the LoginFlowNode, LoginWithClassicNode and ClassicFlowNode entries.
         */
        internal lateinit var defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>
        /**
         * Declared with the same type as localNetworkPermissionGateProvider. It is read by the
         * RootFlowNode and NotLoggedInFlowNode entries.
         */
        private lateinit var defaultAnnouncementServiceProvider: RetrofitFactory.MetroFactory
        /**
         * Feeds the first CommandParser.MetroFactory in the RootFlowNode entry, and the
         * LoginModePresenter.MetroFactory built for BugReportNode.
         */
        private lateinit var preferencesCrashDataStoreProvider: DefaultOAuthUrlParser.MetroFactory
        /**
         * Read by the second CommandParser.MetroFactory for RootFlowNode and by the BugReportNode
         * entry.
         */
        internal lateinit var defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>
        /**
         * The BugReportNode entry reads it twice: once into the inner
         * LoginModePresenter.MetroFactory and once as the second argument of the
         * DefaultLogoutUseCase that wraps it.
         */
        internal lateinit var defaultBugReporterProvider: Provider<DefaultBugReporter>
        /**
         * Used only inside RootNavStateFlowFactory.MetroFactory for RootFlowNode.
         */
        internal lateinit var defaultCacheServiceProvider: Provider<DefaultCacheService>
        internal lateinit var defaultRageShakeProvider: Provider<DefaultRageShake>
        /**
         * Read by the ViewFileNode, FileViewerNode and AppDeveloperSettingsNode entries. In each
         * of them it sits next to androidToastHelperProvider.
         */
        internal lateinit var androidClipboardHelperProvider: Provider<AndroidClipboardHelper>
        /**
         * Shared by the RootFlowNode and LoginFlowNode entries.
         */
        internal lateinit var defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>
        /**
         * Read only by the NotificationsOptInNode entry.
         */
        internal lateinit var defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>
        /**
         * Becomes the fourth input of the IntentResolver.MetroFactory in the RootFlowNode entry.
         */
        private lateinit var defaultPermalinkParserProvider: DefaultMxcTools.MetroFactory
        /**
         * Used only by RootPresenter.MetroFactory.
         */
        internal lateinit var defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>
        /**
         * Feeds the first CommandParser.MetroFactory for RootFlowNode and the TransformScopeImpl
         * for OnBoardingNode.
         */
        private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultLocationService.MetroFactory
        private lateinit var defaultRageshakePreferencesPresenterProvider: DefaultMediaPlayer.MetroFactory
        /**
         * Declared with the same type as saveAccountProviderToHistoryProvider. It is read by the
         * RootFlowNode, ConfirmAccountProviderNode and OnBoardingNode entries.
         */
        private lateinit var defaultAccountProviderAccessControlProvider: DefaultLogoutUseCase.MetroFactory
        private lateinit var noopAnalyticsColdStartWatcherProvider: NoopScreenTracker.MetroFactory
        /**
         * Feeds the DefaultLogoutUseCase.MetroFactory in the ViewFolderNode entry and the
         * MediaViewerPresenter.MetroFactory in the FileViewerNode entry.
         */
        private lateinit var androidFileSizeFormatterProvider: SendQueues.MetroFactory
        private lateinit var androidToastHelperProvider: DefaultAudioFocus.MetroFactory
        /**
         * Shared by the OtherSessionVerificationNode, OtherSessionIncomingVerificationNode and
         * LoggedInAppScopeFlowNode entries. The RoomSelectNode step copies it into a local once,
         * and the later entries reuse that local.
         */
        private lateinit var defaultSessionGraphFactoryProvider: DefaultSessionGraphFactory.MetroFactory
        private lateinit var saveAccountProviderToHistoryProvider: DefaultLogoutUseCase.MetroFactory
        /**
         * Already an InstanceFactory, so the NotificationsOptInNode entry passes it on as it is,
         * without wrapping it again.
         */
        private lateinit var factoryProvider: InstanceFactory
        private lateinit var localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory
        /**
         * Read by the ConfirmAccountProviderNode, ChooseAccountProviderNode, LoginWithClassicNode
         * and OnBoardingNode entries. ConfirmAccountProviderNode also builds a fresh
         * LoginModePresenter.MetroFactory of its own and passes both of them.
         */
        private lateinit var loginModePresenterProvider: LoginModePresenter.MetroFactory
        /**
         * Read twice in the ShareNode entry, feeding both DefaultIndicatorService.MetroFactory and
         * the IntentResolver.MetroFactory wrapped around it. Both levels therefore see the same
         * object.
         */
        private lateinit var defaultMediaOptimizationConfigProviderFactoryProvider: DefaultIndicatorService.MetroFactory

        /**
         * Builds a new map and new wrapper objects on every call, because nothing here caches a
         * previous result. The values are typed Any, so a caller looks one up by node KClass and
         * must cast it to the factory type it expects. If any lateinit field that an entry reads
         * is unset, the call throws partway through and returns nothing.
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
            val factory1: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(databaseSessionStoreProvider,
                    8)
            val lock: MlnFfiLock = MlnFfiLock(factory1)
            // InstanceFactory returns the object it wraps, so wrapping and then invoking stores
            // the Impl itself as the map value. Every entry below repeats this pattern.
            builder.put(orCreateKotlinClass, InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(29, lock)).invoke())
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
            val preferencesCrashDataStoreProvider: DefaultOAuthUrlParser.MetroFactory = this.preferencesCrashDataStoreProvider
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
            val factory5: RootPresenter.MetroFactory = RootPresenter.MetroFactory(factory3, factory4,
                    defaultAppErrorStateServiceProvider, noopAnalyticsServiceProvider, rustSdkMetadataProvider, 0)
            // These factories take an integer or nothing at all, and no provider. factory7 (20),
            // factory8 (25) and factory17 (0) all have the type
            // DefaultShareEntryPoint.MetroFactory. Only their argument position in
            // RootFlowNode.MetroFactory tells them apart.
            val factory6: DefaultBugReportEntryPoint.MetroFactory = DefaultBugReportEntryPoint.MetroFactory()
            val factory7: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(20)
            val factory8: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(25)
            val factory9: DefaultMxcTools.MetroFactory = DefaultMxcTools.MetroFactory(3)
            val factory10: DefaultLoginEntryPoint.MetroFactory = DefaultLoginEntryPoint.MetroFactory(1)
            val defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory = this.defaultOAuthRedirectUrlProvider
            val factory11: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(defaultOAuthRedirectUrlProvider,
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
            val factory15: IntentResolver.MetroFactory = IntentResolver.MetroFactory(factory9, factory10, factory12,
                    defaultPermalinkParserProvider, factory14)
            val matrixSessionCacheProvider1: Provider<MatrixSessionCache> = this.matrixSessionCacheProvider
            val providesAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory = this.providesAppForegroundStateServiceProvider
            // Pairs the MatrixSessionCache provider with the DefaultIntentProvider.MetroFactory
            // field. This becomes the fifteenth argument of RootFlowNode.MetroFactory.
            val factory16: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(matrixSessionCacheProvider1,
                    providesAppForegroundStateServiceProvider, 1)
            val factory17: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(0)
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
            val factory18: RootFlowNode.MetroFactory = RootFlowNode.MetroFactory(databaseSessionStoreProvider1,
                    defaultAccountProviderAccessControlProvider, factory2, matrixSessionCacheProvider2, factory5, factory6,
                    factory7, factory8, factory15, defaultOAuthActionFlowProvider, defaultFeatureFlagServiceProvider,
                    defaultAnnouncementServiceProvider, noopAnalyticsServiceProvider1,
                    noopAnalyticsColdStartWatcherProvider, factory16, factory17, providesAppCoroutineScopeProvider)
            // RootFlowNodeAssistedFactory.Impl with 0 wraps the whole RootFlowNode chain. This is
            // the only place factory18 is used.
            builder.put(orCreateKotlinClass1,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(0, factory18)).invoke())
            val orCreateKotlinClass2 = ViewFolderNode::class
            val androidFileSizeFormatterProvider: SendQueues.MetroFactory = this.androidFileSizeFormatterProvider
            val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers> = this.providesCoroutineDispatchersProvider
            // Starts the ViewFolderNode chain: file size formatter and dispatchers →
            // DefaultLogoutUseCase.MetroFactory with 27.
            val factory19: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(androidFileSizeFormatterProvider,
                    providesCoroutineDispatchersProvider, 27)
            // This alias of the BuildMeta provider is reused by seven later entries. Changing what
            // it points to changes all of them.
            val provider: Provider<BuildMeta> = providesBuildMetaProvider
            // The use case is built directly here, not through a MetroFactory. It then goes into
            // ViewFolderPresenter.Factory.Impl, ReportRoomNode.MetroFactory and
            // ShareNodeAssistedFactory.Impl with 28.
            val dluc = DefaultLogoutUseCase(factory19, provider)
            val factory20 = InstanceFactory.box_impl(ViewFolderPresenter.Factory.Impl(dluc))
            val factory21: ReportRoomNode.MetroFactory = ReportRoomNode.MetroFactory(factory20)
            builder.put(orCreateKotlinClass2,
                    InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(28, factory21)).invoke())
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
            // reads a field, so an unset field can never make them throw.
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
            // provider1 is created here and reused by the SignedOutNode and ClassicFlowNode
            // entries.
            val provider1: Provider<DatabaseSessionStore> = databaseSessionStoreProvider
            val factory27: RoomFlowNode.MetroFactory = RoomFlowNode.MetroFactory(factory26, matrixSessionCacheProvider1,
                    provider1)
            val factory28 = InstanceFactory.box_impl(RoomSelectPresenter.Factory.Impl(factory27))
            val factory29: RoomSelectNode.MetroFactory = RoomSelectNode.MetroFactory(factory28)
            builder.put(orCreateKotlinClass7,
                    InstanceFactory.box_impl(RoomSelectNodeAssistedFactory.Impl(0, factory29)).invoke())
            val orCreateKotlinClass8 = ViewFileNode::class
            // ViewFileNode collects three factories plus the clipboard and toast providers into a
            // ComponentRegistry.Builder. The two Context wrappers made for it are distinct objects
            // holding the same Context.
            val factory30: DefaultOAuthUrlParser.MetroFactory = DefaultOAuthUrlParser.MetroFactory(providesCoroutineDispatchersProvider,
                    7)
            val factory31 = InstanceFactory.box_impl(contextInstanceProvider)
            // factory32 (11) and the later factory40 (16) take the same Context, dispatchers and
            // BuildMeta inputs. Only the integer differs, and each has its own instance.
            val factory32: MatrixSessionCache.MetroFactory = MatrixSessionCache.MetroFactory(factory31,
                    providesCoroutineDispatchersProvider, provider, 11)
            val factory33 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory34: SendQueues.MetroFactory = SendQueues.MetroFactory(factory33, providesCoroutineDispatchersProvider,
                    19)
            val androidClipboardHelperProvider: Provider<AndroidClipboardHelper> = this.androidClipboardHelperProvider
            val androidToastHelperProvider: DefaultAudioFocus.MetroFactory = this.androidToastHelperProvider
            val builder1 = ComponentRegistry.Builder(factory30, factory32, factory34,
                    androidClipboardHelperProvider, androidToastHelperProvider)
            // The builder is wrapped by ViewFilePresenter.Factory.Impl, then by
            // SignedOutNode.MetroFactory, and finally by ShareNodeAssistedFactory.Impl with 27.
            val factory35 = InstanceFactory.box_impl(ViewFilePresenter.Factory.Impl(builder1))
            val factory36: SignedOutNode.MetroFactory = SignedOutNode.MetroFactory(factory35)
            builder.put(orCreateKotlinClass8,
                    InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(27, factory36)).invoke())
            val orCreateKotlinClass9 = FileViewerNode::class
            val factory37 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory38: DefaultMxcTools.MetroFactory = DefaultMxcTools.MetroFactory(22)
            val factory39 = InstanceFactory.box_impl(contextInstanceProvider)
            val factory40: MatrixSessionCache.MetroFactory = MatrixSessionCache.MetroFactory(factory39,
                    providesCoroutineDispatchersProvider, provider, 16)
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
                    InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(10, factory48)).invoke())
            val orCreateKotlinClass12 = DependencyLicensesListNode::class
            val factory49 = InstanceFactory.box_impl(contextInstanceProvider)
            // Context → SendQueues.MetroFactory with 5 → DefaultTestPush.MetroFactory with 3 →
            // MemoryCacheService with 20 → RootFlowNodeAssistedFactory.Impl with 23.
            val factory50: SendQueues.MetroFactory = SendQueues.MetroFactory(factory49, providesCoroutineDispatchersProvider,
                    5)
            val factory51: DefaultTestPush.MetroFactory = DefaultTestPush.MetroFactory(factory50, 3)
            val service = MemoryCacheService(20, factory51)
            builder.put(orCreateKotlinClass12,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(23, service)).invoke())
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
                    InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(17, factory54)).invoke())
            val orCreateKotlinClass14 = ConfirmAccountProviderNode::class
            val rustMatrixAuthenticationServiceProvider1: Provider<RustMatrixAuthenticationService> = this.rustMatrixAuthenticationServiceProvider
            val accountProviderDataSourceProvider2: Provider<AccountProviderDataSource> = this.accountProviderDataSourceProvider
            val defaultAccountProviderAccessControlProvider1: DefaultLogoutUseCase.MetroFactory = this.defaultAccountProviderAccessControlProvider
            val localNetworkPermissionGateProvider: RetrofitFactory.MetroFactory = this.localNetworkPermissionGateProvider
            val provider2: Provider<AccountProviderDataSource> = accountProviderDataSourceProvider2
            // provider2 feeds both this factory and builder2, so the inner presenter factory and
            // the builder share one data source provider.
            val factory55: LoginModePresenter.MetroFactory = LoginModePresenter.MetroFactory(rustMatrixAuthenticationServiceProvider1,
                    provider2, defaultAccountProviderAccessControlProvider1,
                    localNetworkPermissionGateProvider, 2)
            val loginModePresenterProvider: LoginModePresenter.MetroFactory = this.loginModePresenterProvider
            val defaultAppPreferencesStoreProvider: DefaultIndicatorService.MetroFactory = this.defaultAppPreferencesStoreProvider
            val defaultEnterpriseServiceProvider: DefaultMediaPlayer.MetroFactory = this.defaultEnterpriseServiceProvider
            // Passes the loginModePresenterProvider field and the freshly built factory55 side by
            // side, in this fixed order.
            val builder2 = ComponentRegistry.Builder(provider2, loginModePresenterProvider,
                    factory55, defaultAppPreferencesStoreProvider, defaultEnterpriseServiceProvider)
            val factory56 = InstanceFactory.box_impl(ConfirmAccountProviderPresenter.Factory.Impl(builder2))
            val factory57: RoomSelectNode.MetroFactory = RoomSelectNode.MetroFactory(factory56)
            builder.put(orCreateKotlinClass14,
                    InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(16, factory57)).invoke())
            val orCreateKotlinClass15 = ViewFolderFlowNode::class
            val factory58: ViewFolderFlowNode.MetroFactory = ViewFolderFlowNode.MetroFactory()
            builder.put(orCreateKotlinClass15,
                    InstanceFactory.box_impl(ViewFolderFlowNodeAssistedFactory.Impl(factory58)).invoke())
            val orCreateKotlinClass16 = SignedOutNode::class
            // Reuses the DatabaseSessionStore alias from the RoomSelectNode step. The chain is
            // StartChatFlowNode.MetroFactory → SignedOutPresenter.Factory.Impl →
            // SignedOutNode.MetroFactory → ShareNodeAssistedFactory.Impl with 13.
            val factory59: StartChatFlowNode.MetroFactory = StartChatFlowNode.MetroFactory(provider1)
            val factory60 = InstanceFactory.box_impl(SignedOutPresenter.Factory.Impl(factory59))
            val factory61: SignedOutNode.MetroFactory = SignedOutNode.MetroFactory(factory60)
            builder.put(orCreateKotlinClass16,
                    InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(13, factory61)).invoke())
            val orCreateKotlinClass17 = ChooseAccountProviderNode::class
            val defaultEnterpriseServiceProvider1: DefaultMediaPlayer.MetroFactory = this.defaultEnterpriseServiceProvider
            val loginModePresenterProvider1: LoginModePresenter.MetroFactory = this.loginModePresenterProvider
            // Same DefaultLogoutUseCase.MetroFactory type as the other uses, built with 11. It is
            // wrapped by MemoryCacheService with 23, like the licenses entry but with a different
            // integer.
            val factory62: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(defaultEnterpriseServiceProvider1,
                    loginModePresenterProvider1, 11)
            val service1 = MemoryCacheService(23, factory62)
            builder.put(orCreateKotlinClass17,
                    InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(12, service1)).invoke())
            val orCreateKotlinClass18 = QrCodeLoginFlowNode::class
            // The only entry that depends on the graph itself. It pairs the graph with the
            // dispatchers provider.
            val factory63 = InstanceFactory.box_impl(thisGraphInstance)
            val factory64: ShareNode.MetroFactory = ShareNode.MetroFactory(factory63, providesCoroutineDispatchersProvider)
            builder.put(orCreateKotlinClass18,
                    InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(11, factory64)).invoke())
            val orCreateKotlinClass19 = MissingKeyBackupNode::class
            // Depends on BuildMeta alone, through DefaultLocationService.MetroFactory with 12 and
            // MemoryCacheService with 24.
            val factory65: DefaultLocationService.MetroFactory = DefaultLocationService.MetroFactory(provider, 12)
            val service2 = MemoryCacheService(24, factory65)
            builder.put(orCreateKotlinClass19,
                    InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(15, service2)).invoke())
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
            val factory67: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(9)
            val factory68: LoggedInAppScopeFlowNode.MetroFactory = LoggedInAppScopeFlowNode.MetroFactory(factory66,
                    factory67)
            builder.put(orCreateKotlinClass20,
                    InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(8, factory68)).invoke())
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
            val factory81: SendQueues.MetroFactory = SendQueues.MetroFactory(factory80, provider, 18)
            val defaultMediaOptimizationConfigProviderFactoryProvider1: DefaultIndicatorService.MetroFactory = this.defaultMediaOptimizationConfigProviderFactoryProvider
            val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder> = this.defaultActiveRoomsHolderProvider
            val factory82: IntentResolver.MetroFactory = IntentResolver.MetroFactory(factory79,
                    defaultMediaOptimizationConfigProviderFactoryProvider1, defaultActiveRoomsHolderProvider, factory81)
            val providesAppCoroutineScopeProvider2: Provider<CoroutineScope> = this.providesAppCoroutineScopeProvider
            // Built directly with the scope, the shared session cache copy and the IntentResolver
            // factory. It is then wrapped by SharePresenter.Factory.Impl and
            // ShareNode.MetroFactory.
            val repository = PollRepository(providesAppCoroutineScopeProvider2, matrixSessionCacheProvider1,
                    factory82)
            val factory83 = InstanceFactory.box_impl(SharePresenter.Factory.Impl(repository))
            val factory84: NoopScreenTracker.MetroFactory = NoopScreenTracker.MetroFactory(1)
            val factory85: ShareNode.MetroFactory = ShareNode.MetroFactory(factory83, factory84)
            builder.put(orCreateKotlinClass21,
                    InstanceFactory.box_impl(ShareNodeAssistedFactory.Impl(0, factory85)).invoke())
            val orCreateKotlinClass22 = LoginWithClassicNode::class
            val loginModePresenterProvider2: LoginModePresenter.MetroFactory = this.loginModePresenterProvider
            val defaultElementClassicConnectionProvider1: Provider<DefaultElementClassicConnection> = this.defaultElementClassicConnectionProvider
            // Reuses accountProviderDataSourceProvider1 from the LoginPasswordNode step and the
            // BuildMeta alias provider.
            val factory86: NotLoggedInFlowNode.MetroFactory = NotLoggedInFlowNode.MetroFactory(loginModePresenterProvider2,
                    defaultElementClassicConnectionProvider1, accountProviderDataSourceProvider1, provider)
            val factory87 = InstanceFactory.box_impl(LoginWithClassicPresenter.Factory.Impl(factory86))
            val factory88: SignedOutNode.MetroFactory = SignedOutNode.MetroFactory(factory87)
            builder.put(orCreateKotlinClass22,
                    InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(14, factory88)).invoke())
            val orCreateKotlinClass23 = OtherSessionIncomingVerificationNode::class
            val factory89: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(22)
            // Mirrors the OtherSessionVerificationNode inputs, but uses
            // UserProfileNode.MetroFactory and DefaultShareEntryPoint.MetroFactory with 22. It is
            // wrapped with 8 where that entry used 9.
            val factory90: UserProfileNode.MetroFactory = UserProfileNode.MetroFactory(defaultSessionGraphFactoryProvider,
                    matrixSessionCacheProvider1, factory89)
            builder.put(orCreateKotlinClass23,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(8, factory90)).invoke())
            val orCreateKotlinClass24 = BugReportNode::class
            val defaultBugReporterProvider: Provider<DefaultBugReporter> = this.defaultBugReporterProvider
            val preferencesCrashDataStoreProvider1: DefaultOAuthUrlParser.MetroFactory = this.preferencesCrashDataStoreProvider
            val defaultScreenshotHolderProvider1: Provider<DefaultScreenshotHolder> = this.defaultScreenshotHolderProvider
            val providesAppCoroutineScopeProvider3: Provider<CoroutineScope> = this.providesAppCoroutineScopeProvider
            // The bug reporter is read here and again at the next field read. The inner factory
            // and the outer DefaultLogoutUseCase therefore get the same provider.
            val factory91: LoginModePresenter.MetroFactory = LoginModePresenter.MetroFactory(defaultBugReporterProvider,
                    preferencesCrashDataStoreProvider1, defaultScreenshotHolderProvider1,
                    providesAppCoroutineScopeProvider3, 3)
            val defaultBugReporterProvider1: Provider<DefaultBugReporter> = this.defaultBugReporterProvider
            val dluc1 = DefaultLogoutUseCase(factory91, defaultBugReporterProvider1)
            builder.put(orCreateKotlinClass24,
                    InstanceFactory.box_impl(LabsNodeAssistedFactory.Impl(16, dluc1)).invoke())
            val orCreateKotlinClass25 = NotificationsOptInNode::class
            val factoryProvider: InstanceFactory = this.factoryProvider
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
                    provider1, 12)
            val key: Extras.Key = Extras.Key(25, factory95)
            builder.put(orCreateKotlinClass26,
                    InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(13, key)).invoke())
            val orCreateKotlinClass27 = AnalyticsOptInNode::class
            val noopAnalyticsServiceProvider2: Provider<NoopAnalyticsService> = this.noopAnalyticsServiceProvider
            // BuildMeta and the analytics service feed a RealDiskCache.RealEditor. That editor is
            // the value RootFlowNodeAssistedFactory.Impl with 10 receives.
            val factory96: DefaultLogoutUseCase.MetroFactory = DefaultLogoutUseCase.MetroFactory(provider,
                    noopAnalyticsServiceProvider2, 2)
            val editor: RealDiskCache.RealEditor = RealDiskCache.RealEditor(factory96)
            builder.put(orCreateKotlinClass27,
                    InstanceFactory.box_impl(RootFlowNodeAssistedFactory.Impl(10, editor)).invoke())
            val orCreateKotlinClass28 = BugReportFlowNode::class
            val factory97: DefaultShareEntryPoint.MetroFactory = DefaultShareEntryPoint.MetroFactory(24)
            // A directly constructed DefaultBugReportEntryPoint, separate from the argument-free
            // factory6 that RootFlowNode holds.
            val point: DefaultBugReportEntryPoint = DefaultBugReportEntryPoint(factory97)
            builder.put(orCreateKotlinClass28,
                    InstanceFactory.box_impl(BugReportFlowNodeAssistedFactory.Impl(point)).invoke())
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
            val impl = TransformScopeImpl(providesBuildMetaProvider2, defaultEnterpriseServiceProvider2,
                    defaultAccountProviderAccessControlProvider2, defaultRageshakeFeatureAvailabilityProvider1,
                    loginModePresenterProvider3, factory99, databaseSessionStoreProvider2,
                    accountProviderDataSourceProvider3)
            val factory100 = InstanceFactory.box_impl(OnBoardingPresenter.Factory.Impl(impl))
            val factory101: SignedOutNode.MetroFactory = SignedOutNode.MetroFactory(factory100)
            builder.put(orCreateKotlinClass29,
                    InstanceFactory.box_impl(LogoutNodeAssistedFactory.Impl(18, factory101)).invoke())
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
    }
}
