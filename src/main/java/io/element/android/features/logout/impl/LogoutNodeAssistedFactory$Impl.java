/*
 * Builds one of thirty screen nodes on request, picking the kind by an integer fixed when the
 * factory is constructed. The constructor stores that integer and an untyped delegate. On each
 * call, create switches on the integer, casts the delegate to the dependency holder that branch
 * expects, and invokes its providers to get the collaborators. It then null-checks them and passes
 * them, with the build context and list, into the chosen node's constructor. The id and delegate
 * must belong together: the casts only happen inside create, so a mismatched pair is accepted at
 * construction and fails later with a ClassCastException.
 */
package io.element.android.features.logout.impl;

import android.content.Context;

import coil3.Extras;
import coil3.ImageLoader;
import coil3.memory.MemoryCacheService;

import com.fendetor.appyx.core.modality.BuildContext;
import com.fendetor.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.LoggedInAppScopeFlowNode;
import io.element.android.appnav.LoggedInEventProcessor;
import io.element.android.appnav.intent.IntentResolver$MetroFactory;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.root.RootNavStateFlowFactory;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.enterprise.impl.DefaultEnterpriseService;
import io.element.android.features.forward.impl.DefaultForwardEntryPoint;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.location.impl.DefaultLocationService;
import io.element.android.features.location.impl.share.ShareLocationNode;
import io.element.android.features.location.impl.share.ShareLocationPresenter;
import io.element.android.features.location.impl.show.ShowLocationNode;
import io.element.android.features.location.impl.show.ShowLocationPresenter;
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager;
import io.element.android.features.lockscreen.impl.device.DeviceUnlockNode;
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsFlowNode;
import io.element.android.features.lockscreen.impl.settings.LockScreenSettingsNode;
import io.element.android.features.lockscreen.impl.setup.LockScreenSetupFlowNode;
import io.element.android.features.lockscreen.impl.setup.biometric.SetupBiometricNode;
import io.element.android.features.lockscreen.impl.setup.pin.SetupPinNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter;
import io.element.android.features.login.impl.LoginFlowNode;
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource;
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode;
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode;
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode;
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter;
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode;
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode;
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode;
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter;
import io.element.android.features.login.impl.screens.qrcode.error.QrCodeErrorNode;
import io.element.android.features.login.impl.screens.qrcode.intro.QrCodeIntroNode;
import io.element.android.features.login.impl.screens.qrcode.scan.QrCodeScanNode;
import io.element.android.features.messages.impl.MessagesFlowNode;
import io.element.android.features.messages.impl.MessagesNode;
import io.element.android.features.messages.impl.MessagesPresenter;
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewNode;
import io.element.android.features.messages.impl.attachments.preview.AttachmentsPreviewPresenter;
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter;
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListNode;
import io.element.android.features.messages.impl.pinned.list.PinnedMessagesListPresenter;
import io.element.android.features.messages.impl.report.ReportMessageNode;
import io.element.android.features.messages.impl.report.ReportMessagePresenter;
import io.element.android.features.messages.impl.threads.ThreadedMessagesNode;
import io.element.android.features.messages.impl.threads.list.ThreadsListNode;
import io.element.android.features.messages.impl.timeline.TimelineController;
import io.element.android.features.messages.impl.timeline.TimelinePresenter;
import io.element.android.features.messages.impl.timeline.debug.EventDebugInfoNode;
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories;
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint;
import io.element.android.features.preferences.impl.DefaultPreferencesEntryPoint;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.signedout.impl.SignedOutPresenter;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper;
import io.element.android.libraries.androidutils.toast.AndroidToastHelper;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.core.meta.BuildMeta;
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.indicator.impl.DefaultIndicatorService;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.permalink.PermalinkParser;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.room.RustRoomFactory;
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService;
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache;
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache;
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache;
import io.element.android.libraries.mediaplayer.api.MediaPlayer;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryPresenter;
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme;
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService;
import io.element.android.wysiwyg.utils.AndroidResourcesHelper;
import io.element.android.x.di.AppGraph;

import java.util.List;

import io.element.android.x.di.CreateKCallableVisitor;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.io.files.NioMover;

import okio.Path;

/**
 * One class serves every node kind. Each instance's behavior is fixed entirely by its two final
 * fields, which never change after construction, and nothing is cached between calls: every create
 * call invokes the delegate's providers again.
 */
public final class LogoutNodeAssistedFactory$Impl implements AssistedNodeFactory {
	/**
	 * Selects the branch taken in create. Values 0 through 28 each name one node type; any other
	 * value, negative or larger than 28, falls to the default branch, which builds
	 * EventDebugInfoNode.
	 */
	public final int $r8$classId;
	/**
	 * Held as Object because its real type differs per branch: for example, id 1 expects a
	 * ShareNode$MetroFactory, id 3 a DefaultLogoutUseCase and id 24 an ImageLoader$Builder. It is
	 * cast on every create call, never here.
	 */
	public final Object delegateFactory;

	/**
	 * Stores both values without validation, so an id paired with the wrong delegate type is only
	 * detected when create reaches that branch's cast.
	 */
	public LogoutNodeAssistedFactory$Impl(int classId, Object delegateFactory) {
		this.$r8$classId = classId;
		this.delegateFactory = delegateFactory;
	}

	/**
	 * Returns a newly constructed node on each call. The build context and the list are forwarded
	 * unchanged as the first two constructor arguments of every node type; the remaining arguments
	 * come from the delegate.
	 */
	@Override
	public final Node create(BuildContext buildContext, List list) {
		int classId = this.$r8$classId;
		Object delegate = this.delegateFactory;
		// Dispatch on the fixed id. Each branch reads only its own delegate's fields, so the
		// branches never share state through this object.
		switch (classId) {
			case 0:
				// getClass() on a null reference throws NullPointerException. Every branch does
				// this check first, so a missing context fails before any provider is invoked.
				buildContext.getClass();
				// The delegate is a MemoryCacheService whose imageLoader field holds a
				// MatrixSessionCache$MetroFactory. The result of invoking it is cast to
				// RootPresenter and passed in directly, without a separate null check.
				return new LogoutNode(buildContext, list, (RootPresenter) ((MatrixSessionCache.MetroFactory) ((MemoryCacheService) delegate).imageLoader).invoke());
			case 1:
				buildContext.getClass();
				// Cases 1, 2 and 11 all take a ShareNode$MetroFactory and read the same two
				// fields, presenterFactory and roomSelectEntryPoint. Each casts the results to
				// different types, so a delegate's providers must yield the types of the branch it
				// is paired with.
				ShareNode.MetroFactory shareLocationNodeFactory = (ShareNode.MetroFactory) delegate;
				ShareLocationPresenter.Factory.Impl shareLocationPresenterFactory = (ShareLocationPresenter.Factory.Impl) shareLocationNodeFactory.presenterFactory.invoke();
				AnalyticsService shareLocationAnalyticsService = (AnalyticsService) shareLocationNodeFactory.roomSelectEntryPoint.invoke();
				// Both providers are invoked before either result is checked. A null from the
				// first provider therefore still lets the second provider run before the
				// NullPointerException is thrown.
				shareLocationPresenterFactory.getClass();
				shareLocationAnalyticsService.getClass();
				return new ShareLocationNode(buildContext, list, shareLocationPresenterFactory, shareLocationAnalyticsService);
			case 2:
				buildContext.getClass();
				// Same field reads as case 1, with the presenter factory cast to the show-location
				// factory type instead of the share-location one.
				ShareNode.MetroFactory showLocationNodeFactory = (ShareNode.MetroFactory) delegate;
				ShowLocationPresenter.Factory.Impl showLocationPresenterFactory = (ShowLocationPresenter.Factory.Impl) showLocationNodeFactory.presenterFactory.invoke();
				AnalyticsService showLocationAnalyticsService = (AnalyticsService) showLocationNodeFactory.roomSelectEntryPoint.invoke();
				showLocationPresenterFactory.getClass();
				showLocationAnalyticsService.getClass();
				return new ShowLocationNode(buildContext, list, showLocationPresenterFactory, showLocationAnalyticsService);
			case 3:
				buildContext.getClass();
				// Here the delegate itself is a DefaultLogoutUseCase. Its sessionStore field is
				// invoked as a LoginModePresenter$MetroFactory and its matrixClientProvider field
				// through the generic Provider interface.
				DefaultLogoutUseCase defaultLogoutUseCase = (DefaultLogoutUseCase) delegate;
				LoginModePresenter deviceUnlockPresenter = (LoginModePresenter) ((LoginModePresenter.MetroFactory) defaultLogoutUseCase.sessionStore).invoke();
				PinUnlockPresenter.Factory.Impl deviceUnlockPinPresenterFactory = (PinUnlockPresenter.Factory.Impl) ((Provider) defaultLogoutUseCase.matrixClientProvider).invoke();
				// Only the PIN presenter factory is checked. The LoginModePresenter obtained from
				// the first provider goes to the constructor as it came.
				deviceUnlockPinPresenterFactory.getClass();
				return new DeviceUnlockNode(buildContext, list, deviceUnlockPresenter, deviceUnlockPinPresenterFactory);
			case 4:
				buildContext.getClass();
				// The createRoomEntryPoint field of a StartChatFlowNode$MetroFactory yields the
				// PIN code manager here. Case 19 reads the same field from the same holder type as
				// a BuildMeta, so the bound delegate decides which type is produced.
				DefaultPinCodeManager settingsPinCodeManager = (DefaultPinCodeManager) ((StartChatFlowNode.MetroFactory) delegate).createRoomEntryPoint.invoke();
				settingsPinCodeManager.getClass();
				return new LockScreenSettingsFlowNode(buildContext, list, settingsPinCodeManager);
			case 5:
				buildContext.getClass();
				// Extras$Key delegates appear in cases 5, 13, 20 and 28. Each branch reads
				// default_ and casts it to a different factory type, so only the delegate bound
				// with that id makes the cast valid.
				LoginModePresenter settingsPresenter = (LoginModePresenter) ((RootNavStateFlowFactory.MetroFactory) ((Extras.Key) delegate).default_).invoke();
				return new LockScreenSettingsNode(buildContext, list, settingsPresenter);
			case 6:
				buildContext.getClass();
				LoggedInAppScopeFlowNode.MetroFactory lockScreenSetupNodeFactory = (LoggedInAppScopeFlowNode.MetroFactory) delegate;
				// Case 6 and the default branch both read sessionGraphFactory and
				// imageLoaderHolder from a LoggedInAppScopeFlowNode$MetroFactory. Here they
				// produce the PIN and biometric managers; in the default branch they produce the
				// clipboard and toast helpers.
				DefaultPinCodeManager setupPinCodeManager = (DefaultPinCodeManager) lockScreenSetupNodeFactory.sessionGraphFactory.invoke();
				DefaultBiometricAuthenticatorManager setupBiometricManager = (DefaultBiometricAuthenticatorManager) lockScreenSetupNodeFactory.imageLoaderHolder.invoke();
				setupPinCodeManager.getClass();
				setupBiometricManager.getClass();
				return new LockScreenSetupFlowNode(buildContext, list, setupPinCodeManager, setupBiometricManager);
			case 7:
				buildContext.getClass();
				// CreateKCallableVisitor delegates, here and in case 21, supply a
				// DefaultLogoutUseCase$MetroFactory through their container field. Here its result
				// is taken as a SignedOutPresenter and passed in unchecked.
				SignedOutPresenter setupBiometricPresenter = (SignedOutPresenter) ((DefaultLogoutUseCase.MetroFactory) ((CreateKCallableVisitor) delegate).container).invoke();
				return new SetupBiometricNode(buildContext, list, setupBiometricPresenter);
			case 8:
				buildContext.getClass();
				// Same holder shape as case 0, but imageLoader is cast to
				// IntentResolver$MetroFactory; the resulting presenter goes in without a null
				// check.
				return new SetupPinNode(buildContext, list, (RootPresenter) ((IntentResolver$MetroFactory) ((MemoryCacheService) delegate).imageLoader).invoke());
			case 9:
				buildContext.getClass();
				// The PIN unlock presenter factory is this node's only extra dependency, and it is
				// checked before the node is built.
				PinUnlockPresenter.Factory.Impl pinUnlockPresenterFactory = (PinUnlockPresenter.Factory.Impl) ((PinUnlockNode.MetroFactory) delegate).presenterFactory.invoke();
				pinUnlockPresenterFactory.getClass();
				return new PinUnlockNode(buildContext, list, pinUnlockPresenterFactory);
			case 10:
				buildContext.getClass();
				// Five providers on the LoggedInEventProcessor$MetroFactory are invoked first and
				// then checked in the same order. The first NullPointerException therefore points
				// to the earliest null in that order, after all five providers have already run.
				LoggedInEventProcessor.MetroFactory loginFlowNodeFactory = (LoggedInEventProcessor.MetroFactory) delegate;
				AccountProviderDataSource accountProviderDataSource = (AccountProviderDataSource) loginFlowNodeFactory.roomMembershipObserver.invoke();
				DefaultOAuthActionFlow oAuthActionFlow = (DefaultOAuthActionFlow) loginFlowNodeFactory.sessionId.invoke();
				CoroutineScope loginCoroutineScope = (CoroutineScope) loginFlowNodeFactory.syncService.invoke();
				DefaultElementClassicConnection elementClassicConnection = (DefaultElementClassicConnection) loginFlowNodeFactory.notificationCleaner.invoke();
				DefaultPreferencesEntryPoint preferencesEntryPoint = (DefaultPreferencesEntryPoint) loginFlowNodeFactory.dispatchers.invoke();
				accountProviderDataSource.getClass();
				oAuthActionFlow.getClass();
				loginCoroutineScope.getClass();
				elementClassicConnection.getClass();
				preferencesEntryPoint.getClass();
				// Argument order matches the locals above: data source, OAuth action flow,
				// coroutine scope, classic connection, then preferences entry point.
				return new LoginFlowNode(buildContext, list, accountProviderDataSource, oAuthActionFlow, loginCoroutineScope, elementClassicConnection, preferencesEntryPoint);
			case 11:
				buildContext.getClass();
				ShareNode.MetroFactory qrCodeLoginNodeFactory = (ShareNode.MetroFactory) delegate;
				// The AppGraph$Impl instance itself is handed to QrCodeLoginFlowNode together with
				// the dispatchers. Both come from the same two ShareNode$MetroFactory fields that
				// cases 1 and 2 use.
				AppGraph.Impl appGraph = (AppGraph.Impl) qrCodeLoginNodeFactory.presenterFactory.invoke();
				CoroutineDispatchers qrCodeLoginDispatchers = (CoroutineDispatchers) qrCodeLoginNodeFactory.roomSelectEntryPoint.invoke();
				appGraph.getClass();
				qrCodeLoginDispatchers.getClass();
				return new QrCodeLoginFlowNode(buildContext, list, appGraph, qrCodeLoginDispatchers);
			case 12:
				buildContext.getClass();
				// MemoryCacheService again, this time with imageLoader cast to
				// DefaultLogoutUseCase$MetroFactory; its invoke result is used as the
				// AnalyticsSettingsPresenter.
				AnalyticsSettingsPresenter analyticsSettingsPresenter = (AnalyticsSettingsPresenter) ((DefaultLogoutUseCase.MetroFactory) ((MemoryCacheService) delegate).imageLoader).invoke();
				return new ChooseAccountProviderNode(buildContext, list, analyticsSettingsPresenter);
			case 13:
				buildContext.getClass();
				// The use case comes from invoking the factory stored in default_, and it reaches
				// the constructor without a null check.
				DefaultLogoutUseCase classicLogoutUseCase = (DefaultLogoutUseCase) ((DefaultLogoutUseCase.MetroFactory) ((Extras.Key) delegate).default_).invoke();
				return new ClassicFlowNode(buildContext, list, classicLogoutUseCase);
			case 14:
				buildContext.getClass();
				// SignedOutNode$MetroFactory delegates serve both this branch and case 18; each
				// reads presenterFactory and casts it to its own presenter factory type.
				LoginWithClassicPresenter.Factory.Impl loginWithClassicPresenterFactory = (LoginWithClassicPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) delegate).presenterFactory.invoke();
				loginWithClassicPresenterFactory.getClass();
				return new LoginWithClassicNode(buildContext, list, loginWithClassicPresenterFactory);
			case 15:
				buildContext.getClass();
				// MemoryCacheService whose imageLoader holds a
				// DefaultLocationService$MetroFactory; the result is used as the
				// AnalyticsOptInPresenter and passed in unchecked.
				AnalyticsOptInPresenter analyticsOptInPresenter = (AnalyticsOptInPresenter) ((DefaultLocationService.MetroFactory) ((MemoryCacheService) delegate).imageLoader).invoke();
				return new MissingKeyBackupNode(buildContext, list, analyticsOptInPresenter);
			case 16:
				buildContext.getClass();
				// A RoomSelectNode$MetroFactory delegate supplies the presenter factory through
				// its presenterFactory field.
				ConfirmAccountProviderPresenter.Factory.Impl confirmAccountProviderPresenterFactory = (ConfirmAccountProviderPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) delegate).presenterFactory.invoke();
				confirmAccountProviderPresenterFactory.getClass();
				return new ConfirmAccountProviderNode(buildContext, list, confirmAccountProviderPresenterFactory);
			case 17:
				buildContext.getClass();
				// ReportRoomNode$MetroFactory delegates serve this branch and case 26, each
				// reading presenterFactory and casting it to its own presenter factory type.
				LoginPasswordPresenter.Factory.Impl loginPasswordPresenterFactory = (LoginPasswordPresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) delegate).presenterFactory.invoke();
				loginPasswordPresenterFactory.getClass();
				return new LoginPasswordNode(buildContext, list, loginPasswordPresenterFactory);
			case 18:
				buildContext.getClass();
				// Same holder type and field as case 14, with the result cast to the onboarding
				// presenter factory.
				OnBoardingPresenter.Factory.Impl onBoardingPresenterFactory = (OnBoardingPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) delegate).presenterFactory.invoke();
				onBoardingPresenterFactory.getClass();
				return new OnBoardingNode(buildContext, list, onBoardingPresenterFactory);
			case 19:
				buildContext.getClass();
				// Same holder type and field as case 4. Here the value is cast to BuildMeta and
				// checked before QrCodeErrorNode is constructed.
				BuildMeta buildMeta = (BuildMeta) ((StartChatFlowNode.MetroFactory) delegate).createRoomEntryPoint.invoke();
				buildMeta.getClass();
				return new QrCodeErrorNode(buildContext, list, buildMeta);
			case 20:
				buildContext.getClass();
				// default_ is cast to SendQueues$MetroFactory, and its result is passed as a
				// RootPresenter without a null check.
				RootPresenter qrCodeIntroPresenter = (RootPresenter) ((SendQueues.MetroFactory) ((Extras.Key) delegate).default_).invoke();
				return new QrCodeIntroNode(buildContext, list, qrCodeIntroPresenter);
			case 21:
				buildContext.getClass();
				// Same holder shape as case 7, with the container's factory result taken as a
				// LoginModePresenter instead.
				LoginModePresenter qrCodeScanPresenter = (LoginModePresenter) ((DefaultLogoutUseCase.MetroFactory) ((CreateKCallableVisitor) delegate).container).invoke();
				return new QrCodeScanNode(buildContext, list, qrCodeScanPresenter);
			case 22:
				buildContext.getClass();
				// The largest branch. All of the node's collaborators except the two constructed
				// inline come from fields of this RustRoomFactory: most through Provider, the room
				// through InstanceFactory, and two through specific factory types.
				RustRoomFactory rustRoomFactory = (RustRoomFactory) delegate;
				RustRoomListService rustRoomListService = (RustRoomListService) ((Provider) rustRoomFactory.sessionId).invoke();
				// Only the String inside the UserId is kept. Reading value dereferences the
				// provider's result immediately, so a null UserId fails here, before any of the
				// later providers run.
				String userIdValue = ((UserId) ((Provider) rustRoomFactory.deviceId).invoke()).value;
				// These two objects are constructed on every call rather than obtained from a
				// provider, so each MessagesFlowNode built here receives its own instances.
				Path.Companion companion = new Path.Companion();
				NioMover nioMover = new NioMover();
				DefaultCreatePollEntryPoint createPollEntryPoint = (DefaultCreatePollEntryPoint) ((Provider) rustRoomFactory.notificationSettingsService).invoke();
				DefaultElementCallEntryPoint elementCallEntryPoint = (DefaultElementCallEntryPoint) ((Provider) rustRoomFactory.sessionCoroutineScope).invoke();
				DefaultMediaViewerEntryPoint mediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) ((Provider) rustRoomFactory.dispatchers).invoke();
				DefaultForwardEntryPoint forwardEntryPoint = (DefaultForwardEntryPoint) ((Provider) rustRoomFactory.systemClock).invoke();
				AnalyticsService messagesFlowAnalyticsService = (AnalyticsService) ((Provider) rustRoomFactory.roomContentForwarder).invoke();
				DefaultLocationService locationService = (DefaultLocationService) ((Provider) rustRoomFactory.roomListService).invoke();
				// The room is obtained through InstanceFactory rather than the Provider interface
				// used by its neighbours.
				BaseRoom baseRoom = (BaseRoom) ((InstanceFactory) rustRoomFactory.innerRoomListService).invoke();
				RoomMemberProfilesCache roomMemberProfilesCache = (RoomMemberProfilesCache) ((Provider) rustRoomFactory.roomSyncSubscriber).invoke();
				RoomNamesCache roomNamesCache = (RoomNamesCache) ((Provider) rustRoomFactory.timelineEventFilterFactory).invoke();
				MentionSpanUpdater mentionSpanUpdater = (MentionSpanUpdater) ((LoginModePresenter.MetroFactory) rustRoomFactory.featureFlagService).invoke();
				MentionSpanTheme mentionSpanTheme = (MentionSpanTheme) ((Provider) rustRoomFactory.roomMembershipObserver).invoke();
				DefaultPinnedEventsTimelineProvider pinnedEventsTimelineProvider = (DefaultPinnedEventsTimelineProvider) ((Provider) rustRoomFactory.roomInfoMapper).invoke();
				TimelineController timelineController = (TimelineController) ((Provider) rustRoomFactory.contactNameStore).invoke();
				DefaultKnockRequestsListEntryPoint knockRequestsListEntryPoint = (DefaultKnockRequestsListEntryPoint) ((Provider) rustRoomFactory.analyticsService).invoke();
				DefaultDateFormatter dateFormatter = (DefaultDateFormatter) ((Provider) rustRoomFactory.dispatcher).invoke();
				CoroutineDispatchers messagesFlowDispatchers = (CoroutineDispatchers) ((Provider) rustRoomFactory.mutex).invoke();
				AndroidResourcesHelper androidResourcesHelper = (AndroidResourcesHelper) ((DefaultKnockRoom.MetroFactory) rustRoomFactory.isDestroyed).invoke();
				// Checks run only after all providers have been invoked. mentionSpanUpdater and
				// androidResourcesHelper are not among them, and companion and nioMover need no
				// check because they were just constructed.
				rustRoomListService.getClass();
				userIdValue.getClass();
				createPollEntryPoint.getClass();
				elementCallEntryPoint.getClass();
				mediaViewerEntryPoint.getClass();
				forwardEntryPoint.getClass();
				messagesFlowAnalyticsService.getClass();
				locationService.getClass();
				baseRoom.getClass();
				roomMemberProfilesCache.getClass();
				roomNamesCache.getClass();
				mentionSpanTheme.getClass();
				pinnedEventsTimelineProvider.getClass();
				timelineController.getClass();
				knockRequestsListEntryPoint.getClass();
				dateFormatter.getClass();
				messagesFlowDispatchers.getClass();
				// The two freshly built objects sit between the user id string and the poll entry
				// point, and the mention updater precedes its theme, matching the order of the
				// locals above.
				return new MessagesFlowNode(buildContext, list, rustRoomListService, userIdValue, companion, nioMover, createPollEntryPoint, elementCallEntryPoint, mediaViewerEntryPoint, forwardEntryPoint, messagesFlowAnalyticsService, locationService, baseRoom, roomMemberProfilesCache, roomNamesCache, mentionSpanUpdater, mentionSpanTheme, pinnedEventsTimelineProvider, timelineController, knockRequestsListEntryPoint, dateFormatter, messagesFlowDispatchers, androidResourcesHelper);
			case 23:
				buildContext.getClass();
				// Each field of MessagesNode$MetroFactory is named after the constructor parameter
				// it fills and is invoked once per create call.
				MessagesNode.MetroFactory messagesNodeFactory = (MessagesNode.MetroFactory) delegate;
				Context nodeContext = (Context) messagesNodeFactory.context.invoke();
				CoroutineScope sessionCoroutineScope = (CoroutineScope) messagesNodeFactory.sessionCoroutineScope.invoke();
				JoinedRustRoom joinedRoom = (JoinedRustRoom) messagesNodeFactory.room.invoke();
				AnalyticsService messagesAnalyticsService = (AnalyticsService) messagesNodeFactory.analyticsService.invoke();
				MessageComposerPresenter.Factory.Impl messageComposerPresenterFactory = (MessageComposerPresenter.Factory.Impl) messagesNodeFactory.messageComposerPresenterFactory.invoke();
				TimelinePresenter.Factory.Impl timelinePresenterFactory = (TimelinePresenter.Factory.Impl) messagesNodeFactory.timelinePresenterFactory.invoke();
				MessagesPresenter.Factory.Impl messagesPresenterFactory = (MessagesPresenter.Factory.Impl) messagesNodeFactory.presenterFactory.invoke();
				DefaultActionListPresenter.Factory.Impl actionListPresenterFactory = (DefaultActionListPresenter.Factory.Impl) messagesNodeFactory.actionListPresenterFactory.invoke();
				TimelineItemPresenterFactories timelineItemPresenterFactories = (TimelineItemPresenterFactories) messagesNodeFactory.timelineItemPresenterFactories.invoke();
				MediaPlayer mediaPlayer = (MediaPlayer) messagesNodeFactory.mediaPlayer.invoke();
				PermalinkParser permalinkParser = (PermalinkParser) messagesNodeFactory.permalinkParser.invoke();
				// The banner renderer is typed as Extras$Key and is the only value in this branch
				// passed on without a getClass check.
				Extras.Key knockRequestsBannerRenderer = (Extras.Key) messagesNodeFactory.knockRequestsBannerRenderer.invoke();
				DefaultRoomMemberModerationRenderer roomMemberModerationRenderer = (DefaultRoomMemberModerationRenderer) messagesNodeFactory.roomMemberModerationRenderer.invoke();
				EventContentValidationCache eventContentValidationCache = (EventContentValidationCache) messagesNodeFactory.eventContentValidationCache.invoke();
				DefaultEmojiPickerRenderer emojiPickerRenderer = (DefaultEmojiPickerRenderer) messagesNodeFactory.emojiPickerRenderer.invoke();
				CoroutineDispatchers messagesDispatchers = (CoroutineDispatchers) messagesNodeFactory.dispatchers.invoke();
				// All checks follow all provider calls, so every provider in this branch runs even
				// when an earlier one returned null.
				nodeContext.getClass();
				sessionCoroutineScope.getClass();
				joinedRoom.getClass();
				messagesAnalyticsService.getClass();
				messageComposerPresenterFactory.getClass();
				timelinePresenterFactory.getClass();
				messagesPresenterFactory.getClass();
				actionListPresenterFactory.getClass();
				timelineItemPresenterFactories.getClass();
				mediaPlayer.getClass();
				permalinkParser.getClass();
				roomMemberModerationRenderer.getClass();
				eventContentValidationCache.getClass();
				emojiPickerRenderer.getClass();
				messagesDispatchers.getClass();
				return new MessagesNode(buildContext, list, nodeContext, sessionCoroutineScope, joinedRoom, messagesAnalyticsService, messageComposerPresenterFactory, timelinePresenterFactory, messagesPresenterFactory, actionListPresenterFactory, timelineItemPresenterFactories, mediaPlayer, permalinkParser, knockRequestsBannerRenderer, roomMemberModerationRenderer, eventContentValidationCache, emojiPickerRenderer, messagesDispatchers);
			case 24:
				buildContext.getClass();
				// Here the delegate is an ImageLoader$Builder. Its application field is an
				// InstanceFactory, defaults a DefaultIndicatorService$MetroFactory, and
				// componentRegistry and extras are generic Providers.
				ImageLoader.Builder attachmentsPreviewNodeFactory = (ImageLoader.Builder) delegate;
				AttachmentsPreviewPresenter.Factory.Impl attachmentsPreviewPresenterFactory = (AttachmentsPreviewPresenter.Factory.Impl) ((InstanceFactory) attachmentsPreviewNodeFactory.application).invoke();
				DefaultLogoutUseCase attachmentsLogoutUseCase = (DefaultLogoutUseCase) ((DefaultIndicatorService.MetroFactory) attachmentsPreviewNodeFactory.defaults).invoke();
				// As in case 22, only the user id's string value is kept, and a null UserId fails
				// on the dereference, before the enterprise service provider runs.
				String attachmentsUserIdValue = ((UserId) ((Provider) attachmentsPreviewNodeFactory.componentRegistry).invoke()).value;
				DefaultEnterpriseService enterpriseService = (DefaultEnterpriseService) ((Provider) attachmentsPreviewNodeFactory.extras).invoke();
				// The logout use case is not checked; the presenter factory, user id string and
				// enterprise service are checked in that order.
				attachmentsPreviewPresenterFactory.getClass();
				attachmentsUserIdValue.getClass();
				enterpriseService.getClass();
				return new AttachmentsPreviewNode(buildContext, list, attachmentsPreviewPresenterFactory, attachmentsLogoutUseCase, attachmentsUserIdValue, enterpriseService);
			case 25:
				buildContext.getClass();
				// MediaGalleryPresenter$MetroFactory fields supply seven collaborators, each cast
				// to the type the pinned-messages list needs: presenter factories, permalink
				// parser, emoji picker, clipboard helper and toast helper.
				MediaGalleryPresenter.MetroFactory pinnedMessagesListNodeFactory = (MediaGalleryPresenter.MetroFactory) delegate;
				PinnedMessagesListPresenter.Factory.Impl pinnedMessagesListPresenterFactory = (PinnedMessagesListPresenter.Factory.Impl) pinnedMessagesListNodeFactory.room.invoke();
				DefaultActionListPresenter.Factory.Impl pinnedActionListPresenterFactory = (DefaultActionListPresenter.Factory.Impl) pinnedMessagesListNodeFactory.mediaGalleryDataSource.invoke();
				TimelineItemPresenterFactories pinnedTimelineItemPresenterFactories = (TimelineItemPresenterFactories) pinnedMessagesListNodeFactory.localMediaFactory.invoke();
				PermalinkParser pinnedPermalinkParser = (PermalinkParser) pinnedMessagesListNodeFactory.mediaLoader.invoke();
				DefaultEmojiPickerRenderer pinnedEmojiPickerRenderer = (DefaultEmojiPickerRenderer) pinnedMessagesListNodeFactory.localMediaActions.invoke();
				AndroidClipboardHelper pinnedClipboardHelper = (AndroidClipboardHelper) pinnedMessagesListNodeFactory.snackbarDispatcher.invoke();
				AndroidToastHelper pinnedToastHelper = (AndroidToastHelper) pinnedMessagesListNodeFactory.contentScannerService.invoke();
				pinnedMessagesListPresenterFactory.getClass();
				pinnedActionListPresenterFactory.getClass();
				pinnedTimelineItemPresenterFactories.getClass();
				pinnedPermalinkParser.getClass();
				pinnedEmojiPickerRenderer.getClass();
				pinnedClipboardHelper.getClass();
				pinnedToastHelper.getClass();
				return new PinnedMessagesListNode(buildContext, list, pinnedMessagesListPresenterFactory, pinnedActionListPresenterFactory, pinnedTimelineItemPresenterFactories, pinnedPermalinkParser, pinnedEmojiPickerRenderer, pinnedClipboardHelper, pinnedToastHelper);
			case 26:
				buildContext.getClass();
				// Same holder type and field as case 17, with the presenter factory cast to the
				// report-message type.
				ReportMessagePresenter.Factory.Impl reportMessagePresenterFactory = (ReportMessagePresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) delegate).presenterFactory.invoke();
				reportMessagePresenterFactory.getClass();
				return new ReportMessageNode(buildContext, list, reportMessagePresenterFactory);
			case 27:
				buildContext.getClass();
				// The dependencies match case 23 minus context, coroutine scope, media player,
				// banner renderer and validation cache, plus an app navigation state service. Here
				// they are taken from fields of a RoomDetailsFlowNode$MetroFactory.
				RoomDetailsFlowNode.MetroFactory threadedMessagesNodeFactory = (RoomDetailsFlowNode.MetroFactory) delegate;
				JoinedRustRoom threadRoom = (JoinedRustRoom) threadedMessagesNodeFactory.room.invoke();
				AnalyticsService threadAnalyticsService = (AnalyticsService) threadedMessagesNodeFactory.elementCallEntryPoint.invoke();
				MessageComposerPresenter.Factory.Impl threadMessageComposerPresenterFactory = (MessageComposerPresenter.Factory.Impl) threadedMessagesNodeFactory.analyticsService.invoke();
				TimelinePresenter.Factory.Impl threadTimelinePresenterFactory = (TimelinePresenter.Factory.Impl) threadedMessagesNodeFactory.messagesEntryPoint.invoke();
				MessagesPresenter.Factory.Impl threadMessagesPresenterFactory = (MessagesPresenter.Factory.Impl) threadedMessagesNodeFactory.knockRequestsListEntryPoint.invoke();
				DefaultActionListPresenter.Factory.Impl threadActionListPresenterFactory = (DefaultActionListPresenter.Factory.Impl) threadedMessagesNodeFactory.mediaViewerEntryPoint.invoke();
				TimelineItemPresenterFactories threadTimelineItemPresenterFactories = (TimelineItemPresenterFactories) threadedMessagesNodeFactory.outgoingVerificationEntryPoint.invoke();
				PermalinkParser threadPermalinkParser = (PermalinkParser) threadedMessagesNodeFactory.reportRoomEntryPoint.invoke();
				DefaultAppNavigationStateService appNavigationStateService = (DefaultAppNavigationStateService) threadedMessagesNodeFactory.changeRoomMemberRolesEntryPoint.invoke();
				DefaultRoomMemberModerationRenderer threadRoomMemberModerationRenderer = (DefaultRoomMemberModerationRenderer) threadedMessagesNodeFactory.rolesAndPermissionsEntryPoint.invoke();
				DefaultEmojiPickerRenderer threadEmojiPickerRenderer = (DefaultEmojiPickerRenderer) threadedMessagesNodeFactory.securityAndPrivacyEntryPoint.invoke();
				CoroutineDispatchers threadDispatchers = (CoroutineDispatchers) threadedMessagesNodeFactory.roomDetailsEditEntryPoint.invoke();
				// Every one of the twelve values is checked, in the order they were obtained,
				// after all providers have run.
				threadRoom.getClass();
				threadAnalyticsService.getClass();
				threadMessageComposerPresenterFactory.getClass();
				threadTimelinePresenterFactory.getClass();
				threadMessagesPresenterFactory.getClass();
				threadActionListPresenterFactory.getClass();
				threadTimelineItemPresenterFactories.getClass();
				threadPermalinkParser.getClass();
				appNavigationStateService.getClass();
				threadRoomMemberModerationRenderer.getClass();
				threadEmojiPickerRenderer.getClass();
				threadDispatchers.getClass();
				return new ThreadedMessagesNode(buildContext, list, threadRoom, threadAnalyticsService, threadMessageComposerPresenterFactory, threadTimelinePresenterFactory, threadMessagesPresenterFactory, threadActionListPresenterFactory, threadTimelineItemPresenterFactories, threadPermalinkParser, appNavigationStateService, threadRoomMemberModerationRenderer, threadEmojiPickerRenderer, threadDispatchers);
			case 28:
				buildContext.getClass();
				// default_ is cast to DefaultAcceptInvite$MetroFactory, and its result is used as
				// the threads-list presenter without a null check.
				LoginModePresenter threadsListPresenter = (LoginModePresenter) ((DefaultAcceptInvite.MetroFactory) ((Extras.Key) delegate).default_).invoke();
				return new ThreadsListNode(buildContext, list, threadsListPresenter);
			// Reached for id 29 and for every value outside 0 to 28, such as -1 or 100. Such an id
			// produces an EventDebugInfoNode if its delegate is a
			// LoggedInAppScopeFlowNode$MetroFactory, and a ClassCastException otherwise.
			default:
				buildContext.getClass();
				LoggedInAppScopeFlowNode.MetroFactory eventDebugInfoNodeFactory = (LoggedInAppScopeFlowNode.MetroFactory) delegate;
				AndroidClipboardHelper clipboardHelper = (AndroidClipboardHelper) eventDebugInfoNodeFactory.sessionGraphFactory.invoke();
				AndroidToastHelper toastHelper = (AndroidToastHelper) eventDebugInfoNodeFactory.imageLoaderHolder.invoke();
				// Both helpers are checked after both providers have been invoked, so a null
				// clipboard helper is reported only after the toast helper provider has also run.
				clipboardHelper.getClass();
				toastHelper.getClass();
				return new EventDebugInfoNode(buildContext, list, clipboardHelper, toastHelper);
		}
	}
}
