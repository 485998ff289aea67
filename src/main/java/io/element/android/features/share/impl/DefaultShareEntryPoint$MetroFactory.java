/*
 * Builds one of many unrelated objects on demand, picking the constructor by the integer id fixed
 * when the factory is created. Each invoke call makes a fresh instance, with no caching and no
 * state shared between calls. Ids 0 to 28 each map to one branch, and several ids build the same
 * type with the same arguments. Any other id, including a negative one, falls through to the
 * default branch. The id is final, so a given factory returns the same kind of object from every
 * call.
 */
package io.element.android.features.share.impl;

import com.freeletics.flowredux.dsl.FlowReduxStateMachine;

import dev.zacsweers.metro.internal.Factory;

import io.element.android.features.logout.impl.DefaultLogoutUseCase;
import io.element.android.features.messages.impl.link.LinkPresenter;
import io.element.android.features.messages.impl.timeline.groups.TimelineItemGrouper;
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint;
import io.element.android.features.preferences.impl.developer.NoopExtraDeveloperOptionsRenderer;
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint;
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint;
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint;
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer;
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupStateMachine;
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder;
import io.element.android.features.space.impl.root.SpaceViewKt$$ExternalSyntheticLambda33;
import io.element.android.features.verifysession.impl.incoming.DefaultIncomingVerificationEntryPoint;
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint;
import io.element.android.libraries.androidutils.json.DefaultJsonProvider;
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService;

import kotlinx.io.files.NioMover;

import okio.ByteString;
import okio.Path;

public final class DefaultShareEntryPoint$MetroFactory implements Factory {
   // Selects which binding this shared factory creates.
   public final int classId;

   /**
    * Does not read its argument and always fixes the id at 28, so invoke on such a factory yields
    * a Path$Companion built around a new ByteString$Companion.
    */
   public DefaultShareEntryPoint$MetroFactory(DefaultShareEntryPoint$MetroFactory factory) {
      classId = 28;
   }

   @Override
   public final Object invoke() {
      switch (classId) {
         case 0:
            // Ids 0, 3, 15 and 24 all return a new NioMover, and each call creates a separate
            // instance.
            return new NioMover();
         case 1:
            // Ids 1 and 8 both build a LinkPresenter and differ only in the int passed, 1 here and
            // 2 for id 8.
            return new LinkPresenter(1);
         case 2:
            return new Path.Companion();
         case 3:
            return new NioMover();
         case 4:
            return new ByteString.Companion();
         case 5:
            return new Path.Companion();
         case 6:
            return new TimelineItemGrouper();
         case 7:
            return new DefaultCreatePollEntryPoint();
         case 8:
            return new LinkPresenter(2);
         case 9:
            return new NoopExtraDeveloperOptionsRenderer();
         case 10:
            return new ByteString.Companion();
         case 11:
            return new DefaultReportRoomEntryPoint();
         case 12:
            return new DefaultChangeRoomMemberRolesEntyPoint();
         case 13:
            return new Path.Companion();
         case 14:
            return new DefaultRoomDetailsEditEntryPoint();
         case 15:
            return new NioMover();
         case 16:
            return new DefaultRoomMemberModerationRenderer();
         case 17:
            {
               // The machine starts in the Initial state, and spec is called with a lambda before
               // the machine is returned, so spec has always run before any caller can use it.
               FlowReduxStateMachine machine = new SecureBackupSetupStateMachine(SecureBackupSetupStateMachine.State.Initial.INSTANCE);
               machine.spec(new SpaceViewKt$$ExternalSyntheticLambda33(3));
               return machine;
            }
         case 18:
            return new Path.Companion();
         case 19:
            return new SpaceSelectionStateHolder();
         case 20:
            return new ByteString.Companion();
         case 21:
            return new DefaultLogoutUseCase();
         case 22:
            return new DefaultIncomingVerificationEntryPoint();
         case 23:
            return new DefaultOutgoingVerificationEntryPoint();
         case 24:
            return new NioMover();
         case 25:
            return new ByteString.Companion();
         case 26:
            return new DefaultJsonProvider();
         case 27:
            return new ByteString.Companion();
         case 28:
            {
               // Unlike ids 2, 5, 13 and 18, which use the no-argument constructor, id 28 passes a
               // freshly created ByteString$Companion into Path$Companion.
               ByteString.Companion companion = new ByteString.Companion();
               return new Path.Companion(companion);
            }
         default:
            // Any id outside 0 to 28, for example 29 or -1, reaches this branch and gets a new
            // AESEncryptionDecryptionService.
            return new AESEncryptionDecryptionService();
      }
   }

   /**
    * Main constructor: the id is stored once and never changes, so every invoke on this factory
    * takes the same branch.
    */
   public DefaultShareEntryPoint$MetroFactory(int classId) {
      this.classId = classId;
   }
}
