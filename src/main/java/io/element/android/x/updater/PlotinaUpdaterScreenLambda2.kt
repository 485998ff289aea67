/*
 * Bundles many small Compose content blocks into one Function2 type. Each instance keeps an
 * integer tag and up to three captured objects, and invoke() switches on the tag, casts those
 * objects to the types that branch expects, then calls one composable or updates one editor state.
 * In the composable branches the two invoke arguments are the GapComposer and the changed bit set;
 * in tag 26 they are the start and end of a text selection. Several branches guard their body with
 * composer.shouldExecute and fall back to skipToGroupEnd, and some cache callbacks in the
 * composer's remembered slots. The constructors only decide which argument goes into which slot,
 * so each tag must be paired with the slot order its branch reads.
 */
package io.element.android.x.updater

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.material3.CardKt
import androidx.compose.material3.TabKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpKt
import androidx.room.util.TableInfoKt
import cc.plotina.x.R
import coil3.util.UtilsKt
import io.element.android.features.home.impl.`HomeFlowNode$$ExternalSyntheticLambda1`
import io.element.android.features.roomdetails.impl.RoomDetailsState
import io.element.android.features.roomdetails.impl.RoomDetailsViewKt
import io.element.android.features.roomdetails.impl.members.RoomMemberListViewKt
import io.element.android.features.roomdetails.impl.members.RoomMemberWithIdentityState
import io.element.android.features.roomdirectory.api.RoomDescription
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryState
import io.element.android.features.roomdirectory.impl.root.RoomDirectoryViewKt
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordState
import io.element.android.features.securebackup.impl.reset.password.ResetIdentityPasswordViewKt
import io.element.android.features.space.impl.addroom.AddRoomToSpaceViewKt
import io.element.android.features.space.impl.root.SpaceViewKt
import io.element.android.features.space.impl.root.TopicViewerState
import io.element.android.features.startchat.impl.components.UserListViewKt
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationState
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationViewKt
import io.element.android.libraries.architecture.AsyncAction
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.designsystem.components.BigIcon
import io.element.android.libraries.designsystem.components.avatar.AvatarData
import io.element.android.libraries.designsystem.theme.components.TextKt
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerState
import io.element.android.libraries.matrix.api.media.MediaSource
import io.element.android.libraries.matrix.api.verification.VerificationRequest
import io.element.android.libraries.matrix.ui.components.UserRowKt
import io.element.android.libraries.matrix.ui.model.SelectRoomInfo
import io.element.android.libraries.mediaviewer.api.MediaInfo
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryMode
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryState
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfViewerKt
import io.element.android.libraries.mediaviewer.impl.model.MediaItem
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerNodeKt
import io.element.android.libraries.permissions.api.localnetwork.LocalNetworkPermissionDialog
import io.element.android.libraries.textcomposer.components.markdown.MarkdownEditText
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.libraries.textcomposer.model.Suggestion
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState
import io.element.android.libraries.troubleshoot.impl.history.`PushHistoryViewKt$$ExternalSyntheticLambda5`
import io.element.android.libraries.usersearch.api.UserSearchResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import okhttp3.internal.http2.`Http2Connection$$ExternalSyntheticLambda2`
import org.maplibre.compose.map.`MapRuntimeKt$$ExternalSyntheticLambda5`
import io.element.android.libraries.permissions.api.localnetwork.LocalNetworkPermissionDialogViewKt
import io.element.android.libraries.designsystem.atomic.molecules.IconTitlePlaceholdersRowMoleculeKt
import io.element.android.libraries.mediaviewer.impl.gallery.MediaGalleryViewKt
import io.element.android.libraries.designsystem.components.avatar.BitmapAvatarKt
import io.element.android.libraries.designsystem.atomic.molecules.IconTitleSubtitleMoleculeKt
import io.element.android.libraries.emoji.impl.picker.`StringsKt__StringsKt$$ExternalSyntheticLambda1`
import io.element.android.libraries.featureflag.ui.FeatureListViewKt

// Holds up to three captured values; classId selects which body invoke() runs with them.
class PlotinaUpdaterScreenLambda2 private constructor(
    private val classId: Int,
    private val held0: Any?,
    private val held1: Any?,
    private val held2: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes the tag at 11 and stores step, the skip callback and the request in slots 0, 1 and 2,
     * the order in which branch 11 reads them back; the trailing Int is not kept.
     */
    constructor(
        step: OutgoingVerificationState.Step,
        request: VerificationRequest.Outgoing,
        onSkipVerification: () -> Unit,
        ignored: Int,
    ) : this(11, step, onSkipVerification, request)

    /**
     * General form: slots are filled in argument order and the tag comes last. For example, (a, b,
     * c, 3) makes branch 3 read a as the RoomDescription, b as the selection callback and c as the
     * Modifier.
     */
    constructor(held0: Any?, held1: Any?, held2: Any?, classId: Int) : this(classId, held0, held1, held2)

    /**
     * Behaves like the four-argument form; the extra Int before the tag is dropped and has no
     * effect on which branch runs.
     */
    constructor(held0: Any?, held1: Any?, held2: Any?, ignored: Int, classId: Int) : this(classId, held0, held1, held2)

    // A callback as the third argument fills slot 2, as in the general form.
    constructor(held0: Any?, held1: Any?, held2: () -> Unit, classId: Int) : this(classId, held0, held1, held2)

    /**
     * Fixes the tag at 27 and swaps the order: showMenu goes into slot 0 and onBackClick into slot
     * 1, matching the casts in branch 27.
     */
    constructor(
        onBackClick: () -> Unit,
        showMenu: MutableState<*>,
        state: PushHistoryState,
    ) : this(27, showMenu, onBackClick, state)

    /**
     * Dispatches on classId alone, and a tag with no case falls to the else branch. Casts to
     * function types only check the function interface at run time, so a slot holding an object of
     * the wrong class fails when its branch runs, not when the instance is built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is the sentinel that rememberedValue() returns when a slot holds nothing
        // yet. Branches 5, 17 and 18 compare against it to decide whether to build and store a new
        // callback.
        val empty = Composer.Empty
        when (classId) {
            // Renders the actions under an updater message: an optional retry button followed by a
            // full-width text button for the secondary action.
            0 -> {
                val state = held0 as UpdaterUiState
                val onPrimary = held1 as () -> Unit
                val onSecondary = held2 as () -> Unit
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // The first argument is the lowest bit of changed, and the second is false only
                // when the two lowest bits equal 2. For example, changed = 2 gives (0, false) and
                // changed = 3 gives (1, true). When shouldExecute returns false, the group is
                // skipped and the earlier output stays.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The cast makes UpdaterUiState.Message a precondition of this branch. The
                    // retry action appears for every retry value except Retry.None.
                    if ((state as UpdaterUiState.Message).retry != UpdaterUiState.Retry.None) {
                        composer.startReplaceGroup(1556726681)
                        UpdateInfo.Companion.PrimaryAction(
                            onPrimary,
                            DpKt.stringResource(R.string.plotina_update_retry, composer),
                            TableInfoKt.vectorResource(R.drawable.ic_compound_restart, 6, composer),
                            composer,
                            0,
                            0
                        )
                        // Closes the retry group before the text button is emitted, so the button
                        // sits after that group rather than inside it.
                        composer.end(false)
                    } else {
                        // The empty side still opens and closes a group with its own key, so each
                        // retry case leaves a distinct group at this position and the retry
                        // content is replaced cleanly when the case changes.
                        composer.startReplaceGroup(1557043811)
                        composer.end(false)
                    }
                    // Shown whatever the retry value is. Its label content comes from a composable
                    // stored in UpdateInfo.Companion, and the fillMaxWidth(1f) modifier spans the
                    // full width.
                    CardKt.TextButton(
                        onSecondary,
                        SizeKt.fillMaxWidth(Modifier, 1f),
                        false,
                        null,
                        null,
                        null,
                        UpdateInfo.Companion.closeLabel,
                        composer,
                        805306416,
                        508
                    )
                } else {
                    // Reached when shouldExecute reports no work; skipping to the group end keeps
                    // what this group emitted last time.
                    composer.skipToGroupEnd()
                }
            }
            // Room details top bar. Besides the two callbacks, only state.canEdit is taken from
            // the state.
            1 -> {
                val state = held0 as RoomDetailsState
                val onBackClick = held1 as () -> Unit
                val onAvatarClick = held2 as (AvatarData) -> Unit
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    RoomDetailsViewKt.RoomDetailsTopBar(
                        onBackClick,
                        onAvatarClick,
                        state.canEdit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Branches 2, 3, 4, 6 to 11, 13, 14, 16 and 19 to 25 share one shape: three slots are
            // cast to the callee's parameters, then a direct call is made with updateChangedFlags
            // applied to a fixed value. They have no shouldExecute check of their own, and p2 is
            // never read.
            2 -> {
                val roomMember = held0 as RoomMemberWithIdentityState
                val onRoomMemberSelected = held1 as () -> Unit
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                // Uses 385 for the flags value instead of the common 1, as branch 10 also does.
                RoomMemberListViewKt.RoomMemberListItem(
                    roomMember,
                    onRoomMemberSelected,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(385)
                )
            }
            // The callback here is a plain () -> Unit, so nothing is passed back to it, unlike
            // branch 4, whose callback receives a RoomDescription.
            3 -> {
                val description = held0 as RoomDescription
                val onRoomSelected = held1 as () -> Unit
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                RoomDirectoryViewKt.RoomDirectoryRoomRow(
                    description,
                    onRoomSelected,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            4 -> {
                val state = held0 as RoomDirectoryState
                val onRoomSelected = held1 as (RoomDescription) -> Unit
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                RoomDirectoryViewKt.RoomDirectoryContent(
                    state,
                    onRoomSelected,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // Password content for resetting identity. State is read from slot 2 and onBackClick
            // from slot 1, so the instance must be built with that order.
            5 -> {
                val passwordState = held0 as MutableState<String>
                val state = held2 as ResetIdentityPasswordState
                val onBackClick = held1 as () -> Unit
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Read inside the guarded body, so this block works with the current text each
                    // time it runs.
                    val password = passwordState.value
                    // The cached onPasswordChange is rebuilt when the state instance differs from
                    // the last composition or passwordState changes. Using `or` rather than `||`
                    // makes both checks run every time, which the composer relies on so each key
                    // keeps its own slot.
                    val invalid = composer.changedInstance(state) or composer.changed(passwordState)
                    var onPasswordChange = composer.rememberedValue()
                    if (invalid || onPasswordChange === empty) {
                        // Built from `HomeFlowNode$$ExternalSyntheticLambda1` with tag 27, state
                        // and passwordState, then stored, so later runs reuse the same callback
                        // instance until a key changes.
                        onPasswordChange = `HomeFlowNode$$ExternalSyntheticLambda1`(27, state, passwordState)
                        composer.updateRememberedValue(onPasswordChange)
                    }
                    // The error flag is true only while resetAction is an AsyncAction.Failure;
                    // every other AsyncAction value passes false.
                    ResetIdentityPasswordViewKt.Content(
                        password,
                        onPasswordChange as (String) -> Unit,
                        state.resetAction is AsyncAction.Failure,
                        onBackClick,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val state = held0 as ResetIdentityPasswordState
                val onBackClick = held1 as () -> Unit
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                ResetIdentityPasswordViewKt.ResetIdentityPasswordView(
                    state,
                    onBackClick,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // Save status for adding rooms to a space. The action and both callbacks pass through
            // unchanged.
            7 -> {
                val action = held0 as AsyncAction<Unit>
                val onDone = held1 as () -> Unit
                val onRetry = held2 as () -> Unit
                val composer = p1 as GapComposer
                AddRoomToSpaceViewKt.SaveActionView(
                    action,
                    onDone,
                    onRetry,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            8 -> {
                val name = held0 as String
                val avatarData = held1 as AvatarData
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                SpaceViewKt.SpaceAvatarAndNameRow(
                    name,
                    avatarData,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            9 -> {
                val state = held0 as TopicViewerState.Shown
                val onClose = held1 as () -> Unit
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                SpaceViewKt.TopicViewerBottomSheet(
                    state,
                    onClose,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // User search result row. Like branch 2, it passes 385 to updateChangedFlags.
            10 -> {
                val userResult = held0 as UserSearchResult
                val onClick = held1 as () -> Unit
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                UserListViewKt.SearchSingleUserResultItem(
                    userResult,
                    onClick,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(385)
                )
            }
            // Same callee as branch 12 but without its own skip check. Here the request was
            // captured once by the tag-11 constructor and sits in slot 2.
            11 -> {
                val step = held0 as OutgoingVerificationState.Step
                val request = held2 as VerificationRequest.Outgoing
                val onSkipVerification = held1 as () -> Unit
                val composer = p1 as GapComposer
                OutgoingVerificationViewKt.OutgoingVerificationContent(
                    step,
                    request,
                    onSkipVerification,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // Reads the request from the whole OutgoingVerificationState in slot 2, so each run
            // passes state.request as it is at that moment rather than a request captured at
            // construction.
            12 -> {
                val step = held0 as OutgoingVerificationState.Step
                val state = held2 as OutgoingVerificationState
                val onSkipVerification = held1 as () -> Unit
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    OutgoingVerificationViewKt.OutgoingVerificationContent(
                        step,
                        state.request,
                        onSkipVerification,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val state = held0 as OutgoingVerificationState
                val onContinue = held1 as () -> Unit
                val onCancel = held2 as () -> Unit
                val composer = p1 as GapComposer
                OutgoingVerificationViewKt.OutgoingVerificationBottomMenu(
                    state,
                    onContinue,
                    onCancel,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // Placeholder row. Spacing and vertical alignment come from the creator through slots
            // 1 and 2.
            14 -> {
                val modifier = held0 as Modifier
                val horizontalArrangement = held1 as Arrangement.Horizontal
                val verticalAlignment = held2 as Alignment.Vertical
                val composer = p1 as GapComposer
                IconTitlePlaceholdersRowMoleculeKt.IconTitlePlaceholdersRowMolecule_AjpBEmI(
                    modifier,
                    horizontalArrangement,
                    verticalAlignment,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // Title, subtitle and icon-style block. The padding modifier is created inside the
            // body with the values 8, 0, 8 and 16, not taken from a slot, so the creator cannot
            // change it.
            15 -> {
                val title = held0 as String
                val subtitle = held1 as String
                val iconStyle = held2 as BigIcon.Style
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    IconTitleSubtitleMoleculeKt.IconTitleSubtitleMolecule(
                        title,
                        subtitle,
                        iconStyle,
                        OffsetKt.`padding_qDBjuR0$default`(
                            Modifier,
                            8f,
                            0f,
                            8f,
                            16f,
                            2
                        ),
                        false,
                        composer,
                        0,
                        16
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                val avatarData = held0 as AvatarData
                val bitmap = held1 as Bitmap
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                BitmapAvatarKt.BitmapAvatar(
                    avatarData,
                    bitmap,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // Room list shown as a LazyColumn. selectedIndex may be null and is one of the
            // remembered keys, so a change in selection produces a new content block.
            17 -> {
                val roomInfos = held0 as ImmutableList<*>
                val selectedIndex = held1 as Int?
                val onRoomClicked = held2 as Function1<*, *>
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // All three keys are checked with non-short-circuit `or` so each consumes its
                    // slot. roomInfos is compared by instance, so a new list holding the same
                    // rooms still counts as a change.
                    val invalid = composer.changedInstance(roomInfos) or composer.changed(selectedIndex) or
                        composer.changed(onRoomClicked)
                    var content = composer.rememberedValue()
                    if (invalid || content === empty) {
                        // `MapRuntimeKt$$ExternalSyntheticLambda5` is built with the three keys
                        // and tag 4 and passed as the LazyColumn content. When no key changed, the
                        // stored instance is reused.
                        content = `MapRuntimeKt$$ExternalSyntheticLambda5`(roomInfos, selectedIndex, onRoomClicked, 4)
                        composer.updateRememberedValue(content)
                    }
                    // Only the content block is supplied; the remaining arguments are passed as
                    // null or false.
                    UtilsKt.LazyColumn(
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        content as (LazyListScope) -> Unit,
                        composer,
                        0,
                        511
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Emoji category tabs: one Tab per category, with the selected tab tied to the pager's
            // current page.
            18 -> {
                val state = held0 as DefaultEmojiPickerState
                val pagerState = held1 as DefaultPagerState
                val coroutineScope = held2 as CoroutineScope
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Each iteration makes its own rememberedValue read in call order, so the i-th
                    // category uses the i-th slot of this loop. The index is a key, so a reused
                    // slot still yields a callback for the right position. An empty category list
                    // emits no tabs.
                    state.categories.forEachIndexed { index, category ->
                        val selected = pagerState.currentPage == index
                        val invalid = composer.changedInstance(coroutineScope) or composer.changed(pagerState) or
                            composer.changed(index)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === empty) {
                            // Captures the index, tag 2, coroutineScope and pagerState, and stays
                            // stored until the scope, the pager state or the index changes.
                            onClick = `Http2Connection$$ExternalSyntheticLambda2`(index, 2, coroutineScope, pagerState)
                            composer.updateRememberedValue(onClick)
                        }
                        // The tab's inner content is a remembered composable lambda wrapping the
                        // category, so recompositions reuse one instance under the same key.
                        TabKt.Tab_wqdebIU(
                            selected,
                            onClick as () -> Unit,
                            null,
                            false,
                            Expect_jvmKt.rememberComposableLambda(
                                155118154,
                                true,
                                `StringsKt__StringsKt$$ExternalSyntheticLambda1`(1, category),
                                composer
                            ),
                            0L,
                            0L,
                            composer,
                            196608
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                val featureInfos = held0 as ImmutableList<*>
                val onContinueClicked = held1 as Function2<*, *, *>
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                FeatureListViewKt.FeatureListView(
                    featureInfos,
                    onContinueClicked,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            20 -> {
                val selectedRoom = held0 as SelectRoomInfo
                val onRoomRemoveClick = held1 as (SelectRoomInfo) -> Unit
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                UserRowKt.SelectedRoom(
                    selectedRoom,
                    onRoomRemoveClick,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            21 -> {
                val loadingIndicator = held0 as MediaItem.LoadingIndicator
                val onVisible = held1 as (MediaItem.LoadingIndicator) -> Unit
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                MediaGalleryViewKt.LoadingMoreIndicator(
                    loadingIndicator,
                    onVisible,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // Gallery page. Mode and state come first, and the flags value 65 is the same one
            // branch 24 uses.
            22 -> {
                val mode = held0 as MediaGalleryMode
                val state = held1 as MediaGalleryState
                val onOpenMediaInfo = held2 as (MediaInfo) -> Unit
                val composer = p1 as GapComposer
                MediaGalleryViewKt.MediaGalleryPage(
                    mode,
                    state,
                    onOpenMediaInfo,
                    composer,
                    Updater.updateChangedFlags(65)
                )
            }
            // The page bitmaps arrive wrapped in AsyncData, so the callee gets the load status
            // along with the list. The LazyListState is captured from the creator, which therefore
            // owns the scroll position.
            23 -> {
                val pagesAsync = held0 as AsyncData<List<Bitmap>>
                val listState = held1 as LazyListState
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                PdfViewerKt.PdfPagesView(
                    pagesAsync,
                    listState,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            24 -> {
                val mediaSource = held0 as MediaSource
                val mediaInfo = held1 as MediaInfo
                val modifier = held2 as Modifier
                val composer = p1 as GapComposer
                MediaViewerNodeKt.ThumbnailView(
                    mediaSource,
                    mediaInfo,
                    modifier,
                    composer,
                    Updater.updateChangedFlags(65)
                )
            }
            // The Modifier companion is passed as the modifier, so this dialog receives no layout
            // changes from the creator.
            25 -> {
                val state = held0 as LocalNetworkPermissionDialog
                val onAllow = held1 as () -> Unit
                val onReject = held2 as () -> Unit
                val composer = p1 as GapComposer
                LocalNetworkPermissionDialogViewKt.LocalNetworkPermissionDialogView(
                    state,
                    onAllow,
                    onReject,
                    Modifier,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
            // Not a composable: here invoke serves as a selection listener, so p1 and p2 are the
            // Int start and end of the selection, and p2 is not a flags mask.
            26 -> {
                val state = held0 as MarkdownTextEditorState
                val editText = held1 as MarkdownEditText
                val onSuggestionChanged = held2 as (Suggestion?) -> Unit
                val start = p1 as Int
                val end = p2 as Int
                // Example: start 3 and end 7 store the range 3..7, and start 5 with end 5 stores
                // the one-position range 5..5.
                state.selection = start..end
                // The suggestion is recomputed from the EditText's current editable text on every
                // selection change and stored before the callback runs. The callback therefore
                // always receives exactly the stored value, which may be null.
                state.currentSuggestion = MarkdownEditText.checkSuggestionNeeded(editText.getEditableText())
                onSuggestionChanged.invoke(state.currentSuggestion)
            }
            // Push history top bar: the title comes from resources, a navigation block holds
            // onBackClick, and an actions block holds showMenu and state. Slot 0 is showMenu here,
            // as the tag-27 constructor arranges.
            27 -> {
                val onBackClick = held1 as () -> Unit
                val showMenu = held0 as MutableState<Any?>
                val state = held2 as PushHistoryState
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Both blocks are wrapped by rememberComposableLambda under fixed keys, so
                    // recompositions reuse the same composable instances instead of creating new
                    // ones.
                    TextKt.TopAppBar(
                        DpKt.stringResource(R.string.screen_push_history_title, composer),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1280153310,
                            true,
                            PlotinaUpdaterScreenKtExternalSyntheticLambda0(18, onBackClick),
                            composer
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            598905753,
                            true,
                            `PushHistoryViewKt$$ExternalSyntheticLambda5`(showMenu, state),
                            composer
                        ),
                        null,
                        null,
                        composer,
                        3456,
                        114
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any tag not matched above, including values outside 0 to 27, lands here and
                // renders UpdateCard. The slots must then hold an UpdateInfo and two () -> Unit
                // callbacks.
                val info = held0 as UpdateInfo
                val onPrimary = held1 as () -> Unit
                val onSecondary = held2 as () -> Unit
                val composer = p1 as GapComposer
                UpdateInfo.Companion.UpdateCard(
                    info,
                    onPrimary,
                    onSecondary,
                    composer,
                    Updater.updateChangedFlags(1)
                )
            }
        }
        // Every branch runs only for its effects, so the result is always Unit, which satisfies
        // the Function2 return type.
        return Unit
    }
}
