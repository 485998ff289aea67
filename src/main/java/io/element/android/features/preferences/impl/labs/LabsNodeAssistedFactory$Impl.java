/*
 * Builds Appyx Node instances for a set of preference, poll and room screens from a single
 * AssistedNodeFactory implementation. The caller fixes a classId and a matching delegateFactory at
 * construction. The create method then switches on that id and casts the delegate to the type that
 * branch expects. It pulls dependencies out of the delegate's fields by calling invoke on them and
 * passes them, with the BuildContext and plugin list, to the chosen node's constructor. Both
 * fields are final, so one instance always builds the same node type, and nothing is cached: every
 * create call reads the providers again.
 */
package io.element.android.features.preferences.impl.labs;

import coil3.memory.MemoryCacheService;

import com.fendetor.appyx.core.modality.BuildContext;
import com.fendetor.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.LoggedInAppScopeFlowNode;
import io.element.android.appnav.loggedin.SendQueues;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.appnav.session.MatrixSessionCache;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.home.impl.HomePresenter;
import io.element.android.features.invite.impl.DefaultAcceptInvite;
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter;
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint;
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer;
import io.element.android.features.licenses.impl.DependenciesFlowNode;
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint;
import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode;
import io.element.android.features.login.impl.login.LoginModePresenter;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint;
import io.element.android.features.poll.impl.create.CreatePollNode;
import io.element.android.features.poll.impl.create.CreatePollPresenter;
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint;
import io.element.android.features.poll.impl.data.PollRepository;
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint;
import io.element.android.features.poll.impl.history.PollHistoryFlowNode;
import io.element.android.features.poll.impl.history.PollHistoryNode;
import io.element.android.features.preferences.impl.PreferencesFlowNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsNode;
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter;
import io.element.android.features.preferences.impl.blockedusers.BlockedUsersNode;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.DeveloperSettingsPresenter;
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode;
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter;
import io.element.android.features.preferences.impl.location.LocationSettingsNode;
import io.element.android.features.preferences.impl.media.MediaSettingsNode;
import io.element.android.features.preferences.impl.moderation.ModerationAndSafetyNode;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsNode;
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingNode;
import io.element.android.features.preferences.impl.notifications.edit.EditDefaultNotificationSettingPresenter;
import io.element.android.features.preferences.impl.root.PreferencesRootNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfileNode;
import io.element.android.features.preferences.impl.user.editprofile.EditUserProfilePresenter;
import io.element.android.features.rageshake.impl.bugreport.BugReportNode;
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter;
import io.element.android.features.reportroom.impl.DefaultReportRoom;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.reportroom.impl.ReportRoomPresenter;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.RolesAndPermissionsFlowNode;
import io.element.android.features.rolesandpermissions.impl.permissions.ChangeRoomPermissionsNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesNode;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRolesPresenter;
import io.element.android.features.rolesandpermissions.impl.roles.ChangeRoomMemberRolesRootNode;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.rolesandpermissions.impl.root.RolesAndPermissionsNode;
import io.element.android.features.roomaliasresolver.impl.RoomAliasResolverNode;
import io.element.android.features.roomdetails.impl.NoopRoomDetailsExtension;
import io.element.android.features.roomdetails.impl.RoomDetailsFlowNode;
import io.element.android.features.roomdetails.impl.RoomDetailsNode;
import io.element.android.features.roomdetails.impl.RoomDetailsPresenter;
import io.element.android.features.roomdetails.impl.di.RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1;
import io.element.android.features.roomdetails.impl.invite.RoomInviteMembersNode;
import io.element.android.features.roomdetails.impl.members.RoomMemberListNode;
import io.element.android.features.roomdetails.impl.members.details.RoomMemberDetailsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsNode;
import io.element.android.features.roomdetails.impl.notificationsettings.RoomNotificationSettingsPresenter;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.share.impl.ShareNode;
import io.element.android.features.share.impl.SharePresenter;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.signedout.impl.SignedOutPresenter;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.features.userprofile.impl.root.UserProfileNode;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer;
import io.element.android.libraries.matrix.api.room.BaseRoom;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.push.impl.test.DefaultTestPush;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.slashcommands.impl.CommandParser;
import io.element.android.services.analytics.api.AnalyticsService;
import io.element.android.x.di.DefaultRoomGraphFactory;

import java.util.List;

import io.element.android.x.di.CreateKCallableVisitor;

import kotlinx.io.files.NioMover;

import okhttp3.Dispatcher;

import okio.ByteString;
import okio.Path;

import org.jsoup.safety.Cleaner;
import org.maplibre.compose.mlnffi.MlnFfiLock;

// One shared factory class for many nodes; classId selects which node is built from delegateFactory.
public final class LabsNodeAssistedFactory$Impl implements AssistedNodeFactory {
  /**
   * Selects the branch in create. The values 0 through 28 each map to one node type, and every
   * other value, negative or larger, falls to the default branch that builds
   * RoomNotificationSettingsNode. For example, 14 yields PreferencesRootNode, and 29 or -1 yields
   * RoomNotificationSettingsNode.
   */
  public final int classId;
  /**
   * Typed as Object because each branch expects a different runtime type. The branch chosen by
   * classId casts it, so a delegate whose type does not match the id makes create throw
   * ClassCastException instead of building a node.
   */
  public final Object delegateFactory;

  /**
   * Stores the pair without checking that the two match. A wrong pairing only shows up later, when
   * create performs its casts.
   */
  public LabsNodeAssistedFactory$Impl(int classId, Object delegateFactory) {
    this.classId = classId;
    this.delegateFactory = delegateFactory;
  }

  /**
   * Every branch passes context and plugins through unchanged as the first two constructor
   * arguments and returns a newly constructed node. Dependencies come from invoke calls made
   * during this call, so each node gets whatever those providers hand out at that moment.
   */
  @Override
  public final Node create(BuildContext context, List plugins) {
    // Copies both fields into locals before the switch. Since both fields are final, this does not
    // change which branch runs or what it reads.
    int id = this.classId;
    Object delegateFactory = this.delegateFactory;
    switch (id) {
      case 0 -> {
        // Reads two levels deep: the delegate is cast to CreateKCallableVisitor, and its container
        // field to CommandParser$MetroFactory. That factory's invoke result is cast to
        // RootPresenter and becomes LabsNode's third argument.
        return new LabsNode(context, plugins, (RootPresenter) ((CommandParser.MetroFactory) ((CreateKCallableVisitor) delegateFactory).container).invoke());
      }
      case 1 -> {
        // The same ShareNode$MetroFactory layout serves ids 1, 7 and the default branch. Only the
        // casts on the two invoke results differ, so what presenterFactory and
        // roomSelectEntryPoint hold depends on which id the delegate was paired with.
        ShareNode.MetroFactory factory = (ShareNode.MetroFactory) delegateFactory;
        // presenterFactory is invoked before roomSelectEntryPoint, matching the order of the
        // CreatePollNode parameters. Java evaluates arguments left to right, so any side effects
        // of the two invoke calls also happen in that order.
        return new CreatePollNode(context, plugins, (CreatePollPresenter.Factory.Impl) factory.presenterFactory.invoke(), (AnalyticsService) factory.roomSelectEntryPoint.invoke());
      }
      case 2 -> {
        // Has a single dependency: the createRoomEntryPoint field of a
        // StartChatFlowNode$MetroFactory delegate, whose result is cast to
        // DefaultCreatePollEntryPoint.
        return new PollHistoryFlowNode(context, plugins, (DefaultCreatePollEntryPoint) ((StartChatFlowNode.MetroFactory) delegateFactory).createRoomEntryPoint.invoke());
      }
      case 3 -> {
        // Reads the delegate field of an MlnFfiLock delegate. Ids 6, 10 and 23 read the same field
        // but cast it to other factory types, so only the id decides how that field is
        // interpreted.
        return new PollHistoryNode(context, plugins, (SharePresenter) ((RootPresenter.MetroFactory) ((MlnFfiLock) delegateFactory).delegate).invoke());
      }
      case 4 -> {
        // Besides the one value invoked from presenterFactory, six arguments are created with new
        // on every call, so no two PreferencesFlowNode instances share them. Their positions must
        // keep matching the constructor's parameter order.
        return new PreferencesFlowNode(context, plugins, (DefaultLockScreenEntryPoint) ((PinUnlockNode.MetroFactory) delegateFactory).presenterFactory.invoke(), new ByteString.Companion(), new Path.Companion(), new Path.Companion(), new ByteString.Companion(), new DependenciesFlowNode.MetroFactory(), new NioMover());
      }
      case 5 -> {
        // Reads the imageLoader field of a MemoryCacheService delegate, as id 9 also does, and
        // passes the invoke result on as an AnalyticsSettingsPresenter.
        return new AnalyticsSettingsNode(context, plugins, (AnalyticsSettingsPresenter) ((DefaultTestPush.MetroFactory) ((MemoryCacheService) delegateFactory).imageLoader).invoke());
      }
      case 6 -> {
        // Uses the same MlnFfiLock.delegate path as id 3, but treats the field as
        // DefaultAcceptInvite$MetroFactory and its result as a LoginModePresenter.
        return new BlockedUsersNode(context, plugins, (LoginModePresenter) ((DefaultAcceptInvite.MetroFactory) ((MlnFfiLock) delegateFactory).delegate).invoke());
      }
      case 7 -> {
        ShareNode.MetroFactory factory = (ShareNode.MetroFactory) delegateFactory;
        // Mirrors id 1 on the same ShareNode$MetroFactory fields. Here presenterFactory must
        // produce a DeveloperSettingsPresenter$Factory$Impl and roomSelectEntryPoint a
        // NoopExtraDeveloperOptionsRenderer.
        return new DeveloperSettingsNode(context, plugins, (DeveloperSettingsPresenter.Factory.Impl) factory.presenterFactory.invoke(), (NoopExtraDeveloperOptionsRenderer) factory.roomSelectEntryPoint.invoke());
      }
      case 8 -> {
        LoggedInAppScopeFlowNode.MetroFactory factory = (LoggedInAppScopeFlowNode.MetroFactory) delegateFactory;
        // sessionGraphFactory and imageLoaderHolder supply, in that order, the presenter and the
        // renderer. This is the same NoopExtraDeveloperOptionsRenderer type that id 7 passes to
        // DeveloperSettingsNode.
        return new AppDeveloperSettingsNode(context, plugins, (AppDeveloperSettingsPresenter) factory.sessionGraphFactory.invoke(), (NoopExtraDeveloperOptionsRenderer) factory.imageLoaderHolder.invoke());
      }
      case 9 -> {
        // Reads the same imageLoader field as id 5, but casts it to
        // DefaultLogoutUseCase$MetroFactory and passes the result on as a SignedOutPresenter.
        return new LocationSettingsNode(context, plugins, (SignedOutPresenter) ((DefaultLogoutUseCase.MetroFactory) ((MemoryCacheService) delegateFactory).imageLoader).invoke());
      }
      case 10 -> {
        // Uses the same factory chain as id 0, with CommandParser$MetroFactory yielding a
        // RootPresenter. It is reached through MlnFfiLock.delegate instead of
        // CreateKCallableVisitor.container.
        return new MediaSettingsNode(context, plugins, (RootPresenter) ((CommandParser.MetroFactory) ((MlnFfiLock) delegateFactory).delegate).invoke());
      }
      case 11 -> {
        // Mirrors id 6, but reaches the DefaultAcceptInvite$MetroFactory through
        // CreateKCallableVisitor.container instead of MlnFfiLock.delegate; both yield a
        // LoginModePresenter.
        return new ModerationAndSafetyNode(context, plugins, (LoginModePresenter) ((DefaultAcceptInvite.MetroFactory) ((CreateKCallableVisitor) delegateFactory).container).invoke());
      }
      case 12 -> {
        // Reads the safelist field of a Cleaner delegate. Ids 19 and 22 read the same field and
        // cast it to different factory types.
        return new NotificationSettingsNode(context, plugins, (NotificationSettingsPresenter) ((NotificationSettingsPresenter.MetroFactory) ((Cleaner) delegateFactory).safelist).invoke());
      }
      case 13 -> {
        // Invokes the single presenterFactory of a RoomSelectNode$MetroFactory delegate. Id 20
        // does the same, with a different cast on the result.
        return new EditDefaultNotificationSettingNode(context, plugins, (EditDefaultNotificationSettingPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) delegateFactory).presenterFactory.invoke());
      }
      case 14 -> {
        DefaultLogoutUseCase useCase = (DefaultLogoutUseCase) delegateFactory;
        // Here the delegate is a DefaultLogoutUseCase itself. Its sessionStore field is invoked as
        // DefaultBugReporter$MetroFactory and its matrixClientProvider as Provider, giving
        // HomePresenter and DefaultEmojiPickerRenderer in constructor order.
        return new PreferencesRootNode(context, plugins, (HomePresenter) ((DefaultBugReporter.MetroFactory) useCase.sessionStore).invoke(), (DefaultEmojiPickerRenderer) ((Provider) useCase.matrixClientProvider).invoke());
      }
      case 15 -> {
        // Shares the ReportRoomNode$MetroFactory layout with id 17; the only difference is the
        // cast on presenterFactory's result.
        return new EditUserProfileNode(context, plugins, (EditUserProfilePresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) delegateFactory).presenterFactory.invoke());
      }
      case 16 -> {
        DefaultLogoutUseCase useCase = (DefaultLogoutUseCase) delegateFactory;
        // Reads the same two DefaultLogoutUseCase fields as id 14. This time sessionStore is read
        // as LoginModePresenter$MetroFactory, and matrixClientProvider's result is cast to
        // DefaultBugReporter.
        return new BugReportNode(context, plugins, (LoginModePresenter) ((LoginModePresenter.MetroFactory) useCase.sessionStore).invoke(), (DefaultBugReporter) ((Provider) useCase.matrixClientProvider).invoke());
      }
      case 17 -> {
        // Reads the same presenterFactory field as id 15, here cast to
        // ReportRoomPresenter$Factory$Impl.
        return new ReportRoomNode(context, plugins, (ReportRoomPresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) delegateFactory).presenterFactory.invoke());
      }
      case 18 -> {
        // This presenterFactory yields a JoinedRustRoom, which is the only dependency
        // RolesAndPermissionsFlowNode receives.
        return new RolesAndPermissionsFlowNode(context, plugins, (JoinedRustRoom) ((SignedOutNode.MetroFactory) delegateFactory).presenterFactory.invoke());
      }
      case 19 -> {
        // Reads Cleaner.safelist again, this time as a SendQueues$MetroFactory that produces a
        // SharePresenter.
        return new ChangeRoomPermissionsNode(context, plugins, (SharePresenter) ((SendQueues.MetroFactory) ((Cleaner) delegateFactory).safelist).invoke());
      }
      case 20 -> {
        // Uses the same RoomSelectNode$MetroFactory field as id 13, but expects a
        // ChangeRolesPresenter$Factory$Impl.
        return new ChangeRolesNode(context, plugins, (ChangeRolesPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) delegateFactory).presenterFactory.invoke());
      }
      case 21 -> {
        // Reuses the PinUnlockNode$MetroFactory layout of id 4, but the single result is a
        // DefaultRoomGraphFactory, and no extra instances are created.
        return new ChangeRoomMemberRolesRootNode(context, plugins, (DefaultRoomGraphFactory) ((PinUnlockNode.MetroFactory) delegateFactory).presenterFactory.invoke());
      }
      case 22 -> {
        // A third reading of Cleaner.safelist, now as a MatrixSessionCache$MetroFactory giving a
        // SignedOutPresenter.
        return new RolesAndPermissionsNode(context, plugins, (SignedOutPresenter) ((MatrixSessionCache.MetroFactory) ((Cleaner) delegateFactory).safelist).invoke());
      }
      case 23 -> {
        // Reads MlnFfiLock.delegate as a DefaultKnockRoom$MetroFactory whose result is passed on
        // as a DefaultReportRoom.
        return new RoomAliasResolverNode(context, plugins, (DefaultReportRoom) ((DefaultKnockRoom.MetroFactory) ((MlnFfiLock) delegateFactory).delegate).invoke());
      }
      case 24 -> {
        RoomDetailsFlowNode.MetroFactory factory = (RoomDetailsFlowNode.MetroFactory) delegateFactory;
        // Invokes twelve providers in the constructor's parameter order and creates a
        // DefaultPollHistoryEntryPoint and a ByteString$Companion fresh on each call. Because
        // every provided value is cast, adding or reordering a constructor parameter means
        // updating this argument list and its casts together.
        return new RoomDetailsFlowNode(context, plugins, new DefaultPollHistoryEntryPoint(), (DefaultElementCallEntryPoint) factory.elementCallEntryPoint.invoke(), (JoinedRustRoom) factory.room.invoke(), (AnalyticsService) factory.analyticsService.invoke(), (DefaultMessagesEntryPoint) factory.messagesEntryPoint.invoke(), (DefaultKnockRequestsListEntryPoint) factory.knockRequestsListEntryPoint.invoke(), (DefaultMediaViewerEntryPoint) factory.mediaViewerEntryPoint.invoke(), new ByteString.Companion(), (DefaultOutgoingVerificationEntryPoint) factory.outgoingVerificationEntryPoint.invoke(), (DefaultReportRoomEntryPoint) factory.reportRoomEntryPoint.invoke(), (DefaultChangeRoomMemberRolesEntyPoint) factory.changeRoomMemberRolesEntryPoint.invoke(), (DefaultRolesAndPermissionsEntryPoint) factory.rolesAndPermissionsEntryPoint.invoke(), (DefaultSecurityAndPrivacyEntryPoint) factory.securityAndPrivacyEntryPoint.invoke(), (DefaultRoomDetailsEditEntryPoint) factory.roomDetailsEditEntryPoint.invoke());
      }
      case 25 -> {
        RoomDetailsNode.MetroFactory factory = (RoomDetailsNode.MetroFactory) delegateFactory;
        // Passes four provided values plus a new NoopRoomDetailsExtension per call. The room value
        // is cast to BaseRoom here, while id 24 casts its room to JoinedRustRoom.
        return new RoomDetailsNode(context, plugins, (RoomDetailsPresenter.Factory.Impl) factory.presenterFactory.invoke(), (BaseRoom) factory.room.invoke(), (AnalyticsService) factory.analyticsService.invoke(), (InternalLeaveRoomRenderer) factory.leaveRoomRenderer.invoke(), new NoopRoomDetailsExtension());
      }
      case 26 -> {
        Dispatcher dispatcher = (Dispatcher) delegateFactory;
        // Uses four fields of a Dispatcher delegate. Three are cast to Provider and
        // runningAsyncCalls to InstanceFactory, and all four are invoked to supply, in order, the
        // AnalyticsService, DefaultInvitePeopleRenderer, JoinedRustRoom and
        // DefaultInvitePeoplePresenter$Factory$Impl arguments.
        return new RoomInviteMembersNode(context, plugins, (AnalyticsService) ((Provider) dispatcher.executorServiceOrNull).invoke(), (DefaultInvitePeopleRenderer) ((Provider) dispatcher.readyAsyncCalls).invoke(), (JoinedRustRoom) ((InstanceFactory) dispatcher.runningAsyncCalls).invoke(), (DefaultInvitePeoplePresenter.Factory.Impl) ((Provider) dispatcher.runningSyncCalls).invoke());
      }
      case 27 -> {
        PollRepository repository = (PollRepository) delegateFactory;
        // The room field of a PollRepository delegate is invoked as
        // DefaultAcceptInvite$MetroFactory, while defaultTimelineProvider and timelineMode go
        // through Provider. Together they give the SharePresenter, AnalyticsService and
        // DefaultRoomMemberModerationRenderer arguments.
        return new RoomMemberListNode(context, plugins, (SharePresenter) ((DefaultAcceptInvite.MetroFactory) repository.room).invoke(), (AnalyticsService) ((Provider) repository.defaultTimelineProvider).invoke(), (DefaultRoomMemberModerationRenderer) ((Provider) repository.timelineMode).invoke());
      }
      case 28 -> {
        UserProfileNode.MetroFactory factory = (UserProfileNode.MetroFactory) delegateFactory;
        // Invokes analyticsService, then permalinkBuilder, then presenterFactory. This follows the
        // constructor's argument order, which fixes the order in which the three providers run.
        return new RoomMemberDetailsNode(context, plugins, (AnalyticsService) factory.analyticsService.invoke(), (DefaultPermalinkBuilder) factory.permalinkBuilder.invoke(), (RoomMemberBindingContainer$providesRoomMemberDetailsPresenterFactory$1) factory.presenterFactory.invoke());
      }
      default -> {
        // Catches every classId outside 0 to 28, so an unexpected id does not fail at the switch.
        // The delegate must still be a ShareNode$MetroFactory, or the cast throws.
        ShareNode.MetroFactory factory = (ShareNode.MetroFactory) delegateFactory;
        // Reads the same two ShareNode$MetroFactory fields as ids 1 and 7, with the results cast
        // to RoomNotificationSettingsPresenter$Factory$Impl and AnalyticsService.
        return new RoomNotificationSettingsNode(context, plugins, (RoomNotificationSettingsPresenter.Factory.Impl) factory.presenterFactory.invoke(), (AnalyticsService) factory.roomSelectEntryPoint.invoke());
      }
    }
  }
}
