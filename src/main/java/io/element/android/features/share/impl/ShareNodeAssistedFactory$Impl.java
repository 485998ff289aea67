/*
 * Builds navigation nodes for many different screens through one AssistedNodeFactory, choosing the
 * screen by an integer tag fixed when the instance is created. create receives the BuildContext
 * and plugin list from its caller and switches on classId. Each branch casts the stored
 * delegateFactory to the holder type it expects and calls invoke() on one or more provider fields
 * of that holder to get the node's dependencies. Those results are passed to the node's
 * constructor after buildContext and plugins, and the new Node is returned. The instance keeps no
 * mutable state, so create can be called any number of times, and each call repeats the provider
 * lookups.
 */
package io.element.android.features.share.impl;

import coil3.ComponentRegistry;

import com.fendetor.appyx.core.modality.BuildContext;
import com.fendetor.appyx.core.node.Node;

import dev.zacsweers.metro.Provider;
import dev.zacsweers.metro.internal.InstanceFactory;

import io.element.android.appnav.NotLoggedInFlowNode;
import io.element.android.appnav.loggedin.LoggedInPresenter;
import io.element.android.appnav.root.RootPresenter;
import io.element.android.features.call.impl.DefaultElementCallEntryPoint;
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint;
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService;
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView;
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom;
import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.poll.impl.data.PollRepository;
import io.element.android.features.reportroom.impl.ReportRoomNode;
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditNode;
import io.element.android.features.roomdetailsedit.impl.RoomDetailsEditPresenter;
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryNode;
import io.element.android.features.securebackup.impl.disable.SecureBackupDisableNode;
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode;
import io.element.android.features.securebackup.impl.reset.ResetIdentityFlowNode;
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordNode;
import io.element.android.features.securebackup.impl.root.SecureBackupRootNode;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupPresenter;
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint;
import io.element.android.features.securityandprivacy.impl.SecurityAndPrivacyFlowNode;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressNode;
import io.element.android.features.securityandprivacy.impl.editroomaddress.EditRoomAddressPresenter;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.ManageAuthorizedSpacesNode;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyNode;
import io.element.android.features.securityandprivacy.impl.root.SecurityAndPrivacyPresenter;
import io.element.android.features.signedout.impl.SignedOutNode;
import io.element.android.features.signedout.impl.SignedOutPresenter;
import io.element.android.features.space.impl.SpaceFlowNode;
import io.element.android.features.space.impl.addroom.AddRoomToSpaceNode;
import io.element.android.features.space.impl.addroom.AddRoomToSpacePresenter;
import io.element.android.features.space.impl.di.SpaceFlowGraph;
import io.element.android.features.space.impl.leave.LeaveSpaceNode;
import io.element.android.features.space.impl.leave.LeaveSpacePresenter;
import io.element.android.features.space.impl.root.SpaceNode;
import io.element.android.features.space.impl.root.SpacePresenter;
import io.element.android.features.space.impl.settings.SpaceSettingsFlowNode;
import io.element.android.features.space.impl.settings.SpaceSettingsNode;
import io.element.android.features.startchat.impl.StartChatFlowNode;
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressNode;
import io.element.android.features.startchat.impl.joinbyaddress.JoinRoomByAddressPresenter;
import io.element.android.features.startchat.impl.root.StartChatNode;
import io.element.android.features.userprofile.impl.UserProfileFlowNode;
import io.element.android.features.userprofile.impl.root.UserProfileNode;
import io.element.android.features.userprofile.impl.root.UserProfilePresenter;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationNode;
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationPresenter;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationNode;
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationPresenter;
import io.element.android.features.viewfolder.impl.file.ViewFileNode;
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter;
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode;
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter;
import io.element.android.libraries.accountselect.impl.AccountSelectNode;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.core.coroutine.CoroutineDispatchers;
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase;
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher;
import io.element.android.libraries.matrix.api.MatrixClient;
import io.element.android.libraries.matrix.api.core.UserId;
import io.element.android.libraries.matrix.api.spaces.SpaceRoomList;
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder;
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom;
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService;
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint;
import io.element.android.libraries.network.RetrofitFactory;
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser$MetroFactory;
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint;
import io.element.android.libraries.roomselect.impl.RoomSelectNode;
import io.element.android.libraries.slashcommands.impl.CommandExecutor;
import io.element.android.libraries.slashcommands.impl.CommandParser;
import io.element.android.services.analytics.api.AnalyticsService;

import java.util.List;

import io.element.android.x.di.CreateKCallableVisitor;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Dispatcher;

import org.jsoup.safety.Cleaner;
import org.maplibre.compose.mlnffi.MlnFfiLock;

import retrofit2.Retrofit;

/**
 * One instance serves one screen. The pair of classId and delegateFactory decides which node
 * create returns and where its dependencies come from, and only the constructor sets them. Many
 * screens share this single class, which is why the branches below work on unrelated holder types.
 */
public final class ShareNodeAssistedFactory$Impl implements AssistedNodeFactory {

    // Selects which node this shared factory builds.
    public final int classId;

    /**
     * Holder whose provider fields supply the node's dependencies. It is typed as Object because
     * different classId values pair it with unrelated holder classes. Its runtime type must match
     * the cast in the branch that classId selects, or create throws ClassCastException before any
     * node is built.
     */
    public final Object delegateFactory;

    /**
     * Stores the pair without checking it. A classId that does not suit the given holder is only
     * caught when create runs its cast. A classId outside 0 to 28 is accepted and later leads to
     * the default branch.
     */
    public ShareNodeAssistedFactory$Impl(int classId, Object delegateFactory) {
        this.classId = classId;
        this.delegateFactory = delegateFactory;
    }

    /**
     * Returns a new node for the screen that classId selects. Every branch passes buildContext and
     * plugins through unchanged as the first two constructor arguments. The remaining arguments
     * come from invoke() on the holder's providers at each call, so whether two nodes share a
     * dependency instance depends on those providers, not on this class.
     */
    @Override
    public final Node create(final BuildContext buildContext, final List plugins) {
        // Cases 0 through 28 each build one node type, and any other value, negative ones
        // included, falls to default. For example, classId 13 casts the holder to
        // SignedOutNode$MetroFactory, invokes its presenterFactory field and returns a
        // SignedOutNode built with that presenter factory.
        switch (this.classId) {
            case 0: {
                // Two providers on the same holder are read in order: presenterFactory gives the
                // share presenter factory and roomSelectEntryPoint gives the room-selection entry
                // point. Both go to ShareNode after the two framework arguments. Case 8 uses the
                // same holder type for a different node.
                ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
                SharePresenter.Factory.Impl presenterFactory = (SharePresenter.Factory.Impl) factory.presenterFactory.invoke();
                DefaultRoomSelectEntryPoint roomSelectEntryPoint = (DefaultRoomSelectEntryPoint) factory.roomSelectEntryPoint.invoke();
                return new ShareNode(buildContext, plugins, presenterFactory, roomSelectEntryPoint);
            }
            case 1: {
                // The holder's sessionStore and matrixClientProvider fields are used here as
                // providers. The first gives the presenter and the second the analytics service,
                // which matches the order of the RoomDetailsEditNode constructor's last two
                // parameters.
                DefaultLogoutUseCase holder = (DefaultLogoutUseCase) this.delegateFactory;
                RoomDetailsEditPresenter presenter = (RoomDetailsEditPresenter) ((RoomDetailsEditPresenter.MetroFactory) holder.sessionStore).invoke();
                AnalyticsService analyticsService = (AnalyticsService) ((Provider) holder.matrixClientProvider).invoke();
                return new RoomDetailsEditNode(buildContext, plugins, presenter, analyticsService);
            }
            case 2: {
                // The casts are chained. delegateFactory is cast to Cleaner to reach its safelist
                // field, and that field is then cast to RetrofitFactory$MetroFactory so that
                // invoke() returns the presenter given to RoomDirectoryNode.
                SignedOutPresenter presenter = (SignedOutPresenter) ((RetrofitFactory.MetroFactory) ((Cleaner) this.delegateFactory).safelist).invoke();
                return new RoomDirectoryNode(buildContext, plugins, presenter);
            }
            case 3: {
                // Same nesting as cases 7, 15 and default: the delegate field of an MlnFfiLock
                // holder is the provider. Only the provider's concrete type and the node built
                // differ among these branches, so swapping holders between them fails at the inner
                // cast.
                SignedOutPresenter presenter = (SignedOutPresenter) ((DefaultLogoutUseCase.MetroFactory) ((MlnFfiLock) this.delegateFactory).delegate).invoke();
                return new SecureBackupDisableNode(buildContext, plugins, presenter);
            }
            case 4: {
                // The container field of a CreateKCallableVisitor holder supplies the presenter.
                // Cases 11 and 19 read the same field but cast it to other provider types, so each
                // of these tags needs a holder whose container has the matching type.
                LeaveSpacePresenter presenter = (LeaveSpacePresenter) ((RetrofitFactory.MetroFactory) ((CreateKCallableVisitor) this.delegateFactory).container).invoke();
                return new SecureBackupEnterRecoveryKeyNode(buildContext, plugins, presenter);
            }
            case 5: {
                // Three providers are read in the field order room, defaultTimelineProvider,
                // timelineMode. Their results fill the last three ResetIdentityFlowNode arguments
                // in that same order. Cases 16 and 22 read the same three fields of the same
                // holder type for their own nodes, with different provider casts.
                PollRepository holder = (PollRepository) this.delegateFactory;
                ComponentRegistry.Builder builder = (ComponentRegistry.Builder) ((DefaultLogoutUseCase.MetroFactory) holder.room).invoke();
                CoroutineScope coroutineScope = (CoroutineScope) ((Provider) holder.defaultTimelineProvider).invoke();
                DefaultSessionEnterpriseService enterpriseService = (DefaultSessionEnterpriseService) ((Provider) holder.timelineMode).invoke();
                return new ResetIdentityFlowNode(buildContext, plugins, builder, coroutineScope, enterpriseService);
            }
            case 6: {
                // Only the createRoomEntryPoint provider is read. Case 20 reads the same field
                // from the same holder type but passes the result to StartChatFlowNode instead.
                CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
                return new ResetIdentityPasswordNode(buildContext, plugins, coroutineDispatchers);
            }
            case 7: {
                // The presenter comes from a CommandParser$MetroFactory kept in the holder's
                // delegate field.
                RootPresenter presenter = (RootPresenter) ((CommandParser.MetroFactory) ((MlnFfiLock) this.delegateFactory).delegate).invoke();
                return new SecureBackupRootNode(buildContext, plugins, presenter);
            }
            case 8: {
                // Reuses the ShareNode$MetroFactory holder shape from case 0. Here
                // presenterFactory gives the backup setup presenter factory and
                // roomSelectEntryPoint gives the snackbar dispatcher, so the field names do not
                // tell what each provider returns in a given branch.
                ShareNode.MetroFactory factory = (ShareNode.MetroFactory) this.delegateFactory;
                SecureBackupSetupPresenter.Factory.Impl presenterFactory = (SecureBackupSetupPresenter.Factory.Impl) factory.presenterFactory.invoke();
                SnackbarDispatcher snackbarDispatcher = (SnackbarDispatcher) factory.roomSelectEntryPoint.invoke();
                return new SecureBackupSetupNode(buildContext, plugins, presenterFactory, snackbarDispatcher);
            }
            case 9: {
                // This node gets the room itself rather than a presenter. The room is taken from
                // the holder's presenterFactory provider.
                JoinedRustRoom room = (JoinedRustRoom) ((ReportRoomNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new SecurityAndPrivacyFlowNode(buildContext, plugins, room);
            }
            case 10: {
                // Cases 10 and 21 share the RoomSelectNode$MetroFactory holder type. Each reads
                // presenterFactory once and passes the result straight to its node.
                EditRoomAddressPresenter.Factory.Impl presenterFactory = (EditRoomAddressPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new EditRoomAddressNode(buildContext, plugins, presenterFactory);
            }
            case 11: {
                // The container field is cast to DefaultOAuthUrlParser$MetroFactory here, the same
                // provider type that the default branch reaches through an MlnFfiLock holder.
                LeaveSpacePresenter presenter = (LeaveSpacePresenter) ((DefaultOAuthUrlParser$MetroFactory) ((CreateKCallableVisitor) this.delegateFactory).container).invoke();
                return new ManageAuthorizedSpacesNode(buildContext, plugins, presenter);
            }
            case 12: {
                // Cases 12, 26 and 28 share the ReportRoomNode$MetroFactory holder type. They
                // differ only in the presenter factory type they cast to and the node they build.
                SecurityAndPrivacyPresenter.Factory.Impl presenterFactory = (SecurityAndPrivacyPresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new SecurityAndPrivacyNode(buildContext, plugins, presenterFactory);
            }
            case 13: {
                // Cases 13, 25 and 27 follow the same single-provider pattern with a
                // SignedOutNode$MetroFactory holder.
                SignedOutPresenter.Factory.Impl presenterFactory = (SignedOutPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new SignedOutNode(buildContext, plugins, presenterFactory);
            }
            case 14: {
                // This branch gathers the most dependencies. It reads six fields in the fixed
                // order serviceMethodCache, callFactory, baseUrl, converterFactories,
                // callAdapterFactories, callbackExecutor, casting each to InstanceFactory or
                // Provider before invoke(). The results become SpaceFlowNode's room, space
                // service, graph factory, create-room entry point, member-roles entry point and
                // coroutine scope, in that order.
                Retrofit holder = (Retrofit) this.delegateFactory;
                JoinedRustRoom room = (JoinedRustRoom) ((InstanceFactory) holder.serviceMethodCache).invoke();
                RustSpaceService spaceService = (RustSpaceService) ((Provider) holder.callFactory).invoke();
                SpaceFlowGraph.Factory spaceFlowGraphFactory = (SpaceFlowGraph.Factory) ((InstanceFactory) holder.baseUrl).invoke();
                DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) ((Provider) holder.converterFactories).invoke();
                DefaultChangeRoomMemberRolesEntyPoint changeRoomMemberRolesEntryPoint = (DefaultChangeRoomMemberRolesEntyPoint) ((Provider) holder.callAdapterFactories).invoke();
                CoroutineScope coroutineScope = (CoroutineScope) ((Provider) holder.callbackExecutor).invoke();
                return new SpaceFlowNode(buildContext, plugins, room, spaceService, spaceFlowGraphFactory, createRoomEntryPoint, changeRoomMemberRolesEntryPoint, coroutineScope);
            }
            case 15: {
                // A CommandExecutor$MetroFactory in the delegate field gives the add-room
                // presenter.
                AddRoomToSpacePresenter presenter = (AddRoomToSpacePresenter) ((CommandExecutor.MetroFactory) ((MlnFfiLock) this.delegateFactory).delegate).invoke();
                return new AddRoomToSpaceNode(buildContext, plugins, presenter);
            }
            case 16: {
                // Unlike case 5, all three fields are cast to InstanceFactory. They supply the
                // client, the room and the leave-space presenter factory for LeaveSpaceNode, in
                // field order.
                PollRepository holder = (PollRepository) this.delegateFactory;
                MatrixClient matrixClient = (MatrixClient) ((InstanceFactory) holder.room).invoke();
                JoinedRustRoom room = (JoinedRustRoom) ((InstanceFactory) holder.defaultTimelineProvider).invoke();
                LeaveSpacePresenter.Factory.Impl presenterFactory = (LeaveSpacePresenter.Factory.Impl) ((InstanceFactory) holder.timelineMode).invoke();
                return new LeaveSpaceNode(buildContext, plugins, matrixClient, room, presenterFactory);
            }
            case 17: {
                // Four fields of a Dispatcher holder feed SpaceNode. executorServiceOrNull gives
                // the presenter, readyAsyncCalls the client, runningAsyncCalls the space room
                // list, and runningSyncCalls the accept/decline invite view, in the order the
                // constructor takes them.
                Dispatcher holder = (Dispatcher) this.delegateFactory;
                LoggedInPresenter presenter = (LoggedInPresenter) ((SpacePresenter.MetroFactory) holder.executorServiceOrNull).invoke();
                MatrixClient matrixClient = (MatrixClient) ((InstanceFactory) holder.readyAsyncCalls).invoke();
                SpaceRoomList spaceRoomList = (SpaceRoomList) ((InstanceFactory) holder.runningAsyncCalls).invoke();
                DefaultAcceptDeclineInviteView acceptDeclineInviteView = (DefaultAcceptDeclineInviteView) ((Provider) holder.runningSyncCalls).invoke();
                return new SpaceNode(buildContext, plugins, presenter, matrixClient, spaceRoomList, acceptDeclineInviteView);
            }
            case 18: {
                // This branch uses the same holder type and the same field order as case 24. Here
                // the three providers return entry points for security and privacy, roles and
                // permissions, and room details editing, and SpaceSettingsFlowNode receives them
                // in that order.
                UserProfileNode.MetroFactory factory = (UserProfileNode.MetroFactory) this.delegateFactory;
                DefaultSecurityAndPrivacyEntryPoint securityAndPrivacyEntryPoint = (DefaultSecurityAndPrivacyEntryPoint) factory.analyticsService.invoke();
                DefaultRolesAndPermissionsEntryPoint rolesAndPermissionsEntryPoint = (DefaultRolesAndPermissionsEntryPoint) factory.permalinkBuilder.invoke();
                DefaultRoomDetailsEditEntryPoint roomDetailsEditEntryPoint = (DefaultRoomDetailsEditEntryPoint) factory.presenterFactory.invoke();
                return new SpaceSettingsFlowNode(buildContext, plugins, securityAndPrivacyEntryPoint, rolesAndPermissionsEntryPoint, roomDetailsEditEntryPoint);
            }
            case 19: {
                // The container field is cast to DefaultKnockRoom$MetroFactory to obtain the
                // presenter for the settings screen.
                LeaveSpacePresenter presenter = (LeaveSpacePresenter) ((DefaultKnockRoom.MetroFactory) ((CreateKCallableVisitor) this.delegateFactory).container).invoke();
                return new SpaceSettingsNode(buildContext, plugins, presenter);
            }
            case 20: {
                // Reads the same createRoomEntryPoint field as case 6 and hands the entry point to
                // StartChatFlowNode.
                DefaultCreateRoomEntryPoint createRoomEntryPoint = (DefaultCreateRoomEntryPoint) ((StartChatFlowNode.MetroFactory) this.delegateFactory).createRoomEntryPoint.invoke();
                return new StartChatFlowNode(buildContext, plugins, createRoomEntryPoint);
            }
            case 21: {
                JoinRoomByAddressPresenter.Factory.Impl presenterFactory = (JoinRoomByAddressPresenter.Factory.Impl) ((RoomSelectNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new JoinRoomByAddressNode(buildContext, plugins, presenterFactory);
            }
            case 22: {
                PollRepository holder = (PollRepository) this.delegateFactory;
                // The room field gives a RootPresenter, and the other two fields give the
                // analytics service and the invite-friends use case. StartChatNode receives all
                // three in that order.
                RootPresenter rootPresenter = (RootPresenter) ((RootPresenter.MetroFactory) holder.room).invoke();
                AnalyticsService analyticsService = (AnalyticsService) ((Provider) holder.defaultTimelineProvider).invoke();
                DefaultInviteFriendsUseCase inviteFriendsUseCase = (DefaultInviteFriendsUseCase) ((Provider) holder.timelineMode).invoke();
                return new StartChatNode(buildContext, plugins, rootPresenter, analyticsService, inviteFriendsUseCase);
            }
            case 23: {
                // Four providers on this holder are read one after another. Their field names do
                // not match the entry points and user id they return, so the casts, not the names,
                // show what each one supplies.
                NotLoggedInFlowNode.MetroFactory factory = (NotLoggedInFlowNode.MetroFactory) this.delegateFactory;
                DefaultElementCallEntryPoint elementCallEntryPoint = (DefaultElementCallEntryPoint) factory.imageLoaderHolder.invoke();
                // Only the UserId's value string reaches UserProfileFlowNode, as its first
                // dependency after the element call entry point.
                String userId = ((UserId) factory.analyticsColdStartWatcher.invoke()).value;
                DefaultMediaViewerEntryPoint mediaViewerEntryPoint = (DefaultMediaViewerEntryPoint) factory.featureFlagService.invoke();
                DefaultOutgoingVerificationEntryPoint outgoingVerificationEntryPoint = (DefaultOutgoingVerificationEntryPoint) factory.announcementService.invoke();
                return new UserProfileFlowNode(buildContext, plugins, elementCallEntryPoint, userId, mediaViewerEntryPoint, outgoingVerificationEntryPoint);
            }
            case 24: {
                // Three providers give the analytics service, the permalink builder and the
                // profile presenter factory, passed to UserProfileNode in the order they are read.
                UserProfileNode.MetroFactory factory = (UserProfileNode.MetroFactory) this.delegateFactory;
                AnalyticsService analyticsService = (AnalyticsService) factory.analyticsService.invoke();
                DefaultPermalinkBuilder permalinkBuilder = (DefaultPermalinkBuilder) factory.permalinkBuilder.invoke();
                UserProfilePresenter.Factory.Impl presenterFactory = (UserProfilePresenter.Factory.Impl) factory.presenterFactory.invoke();
                return new UserProfileNode(buildContext, plugins, analyticsService, permalinkBuilder, presenterFactory);
            }
            case 25: {
                IncomingVerificationPresenter.Factory.Impl presenterFactory = (IncomingVerificationPresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new IncomingVerificationNode(buildContext, plugins, presenterFactory);
            }
            case 26: {
                OutgoingVerificationPresenter.Factory.Impl presenterFactory = (OutgoingVerificationPresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new OutgoingVerificationNode(buildContext, plugins, presenterFactory);
            }
            case 27: {
                ViewFilePresenter.Factory.Impl presenterFactory = (ViewFilePresenter.Factory.Impl) ((SignedOutNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new ViewFileNode(buildContext, plugins, presenterFactory);
            }
            case 28: {
                ViewFolderPresenter.Factory.Impl presenterFactory = (ViewFolderPresenter.Factory.Impl) ((ReportRoomNode.MetroFactory) this.delegateFactory).presenterFactory.invoke();
                return new ViewFolderNode(buildContext, plugins, presenterFactory);
            }
            default: {
                // Every classId not matched above ends here, so this branch is also the catch-all.
                // The holder must be an MlnFfiLock whose delegate is a
                // DefaultOAuthUrlParser$MetroFactory; otherwise the cast throws ClassCastException
                // instead of returning an AccountSelectNode.
                LeaveSpacePresenter presenter = (LeaveSpacePresenter) ((DefaultOAuthUrlParser$MetroFactory) ((MlnFfiLock) this.delegateFactory).delegate).invoke();
                return new AccountSelectNode(buildContext, plugins, presenter);
            }
        }
    }
}
