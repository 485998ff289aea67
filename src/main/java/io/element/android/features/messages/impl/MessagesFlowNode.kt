/*
 * The messages flow and messages nodes, as the assisted node factories build them: each keeps its
 * build context, its plugins and the dependencies it is handed; the holder (MetroFactory) of the
 * messages node, whose providers the node factories read; the assisted factory of the messages
 * presenter, as the graph implements it; and the default messages entry point, as the node
 * factories hand it on.
 */
package io.element.android.features.messages.impl

import android.content.Context
import coil3.Extras
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.location.impl.DefaultLocationService
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.messages.impl.timeline.TimelineController
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.poll.impl.create.DefaultCreatePollEntryPoint
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.api.permalink.PermalinkParser
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import io.element.android.libraries.matrix.ui.media.contentvalidation.EventContentValidationCache
import io.element.android.libraries.matrix.ui.messages.RoomMemberProfilesCache
import io.element.android.libraries.matrix.ui.messages.RoomNamesCache
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.textcomposer.mentions.MentionSpanTheme
import io.element.android.libraries.textcomposer.mentions.MentionSpanUpdater
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.wysiwyg.utils.AndroidResourcesHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.io.files.NioMover
import okio.Path

/**
 * Every dependency handed in is kept as a public read-only property. buildContext and plugins go
 * only to the Node constructor and are not stored here. The body runs no code, so the
 * constructor's parameter list is the node's whole contract. Kotlin matches positional arguments
 * by order, so adding, removing or reordering a parameter changes every call that builds this
 * node. Several parameters share a type, so a swapped argument of the same type would still
 * compile.
 */
class MessagesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val rustRoomListService: RustRoomListService,
    val userId: String,
    val pathCompanion: Path.Companion,
    val nioMover: NioMover,
    val createPollEntryPoint: DefaultCreatePollEntryPoint,
    val elementCallEntryPoint: DefaultElementCallEntryPoint,
    val mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    val forwardEntryPoint: DefaultForwardEntryPoint,
    val analyticsService: AnalyticsService,
    val locationService: DefaultLocationService,
    val baseRoom: BaseRoom,
    val roomMemberProfilesCache: RoomMemberProfilesCache,
    val roomNamesCache: RoomNamesCache,
    val mentionSpanUpdater: MentionSpanUpdater,
    val mentionSpanTheme: MentionSpanTheme,
    val pinnedEventsTimelineProvider: DefaultPinnedEventsTimelineProvider,
    val timelineController: TimelineController,
    val knockRequestsListEntryPoint: DefaultKnockRequestsListEntryPoint,
    val dateFormatter: DefaultDateFormatter,
    val coroutineDispatchers: CoroutineDispatchers,
    val androidResourcesHelper: AndroidResourcesHelper,
) : Node(buildContext, plugins)

class MessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val context: Context,
    val coroutineScope: CoroutineScope,
    val joinedRustRoom: JoinedRustRoom,
    val analyticsService: AnalyticsService,
    val messageComposerPresenterFactory: MessageComposerPresenter.Factory.Impl,
    val timelinePresenterFactory: TimelinePresenter.Factory.Impl,
    val presenterFactory: MessagesPresenter.Factory.Impl,
    val defaultActionListPresenterFactory: DefaultActionListPresenter.Factory.Impl,
    val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    val mediaPlayer: MediaPlayer,
    val permalinkParser: PermalinkParser,
    val extrasKey: Extras.Key,
    val roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
    val eventContentValidationCache: EventContentValidationCache,
    val emojiPickerRenderer: DefaultEmojiPickerRenderer,
    val coroutineDispatchers: CoroutineDispatchers,
) : Node(buildContext, plugins) {
    /** The providers the node factories read this node's dependencies from. */
    class MetroFactory(
        @JvmField val context: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val messageComposerPresenterFactory: Provider<*>,
        @JvmField val timelinePresenterFactory: Provider<*>,
        @JvmField val presenterFactory: Provider<*>,
        @JvmField val actionListPresenterFactory: Provider<*>,
        @JvmField val timelineItemPresenterFactories: Provider<*>,
        @JvmField val mediaPlayer: Provider<*>,
        @JvmField val permalinkParser: Provider<*>,
        @JvmField val knockRequestsBannerRenderer: Provider<*>,
        @JvmField val roomMemberModerationRenderer: Provider<*>,
        @JvmField val eventContentValidationCache: Provider<*>,
        @JvmField val emojiPickerRenderer: Provider<*>,
        @JvmField val dispatchers: Provider<*>,
    )
}

/**
 * The presenter class has no members. It only serves as the namespace for Factory, so
 * MessagesPresenter.Factory.Impl is the type this node and the threaded messages node take.
 */
class MessagesPresenter {
    /**
     * The interface declares no methods, so implementing it puts no requirement on Impl.
     */
    interface Factory {
        /**
         * Impl takes no arguments and keeps no state, so every instance behaves the same. The
         * nodes ask for Impl rather than Factory, so only this concrete class can be passed to
         * them.
         */
        class Impl : Factory
    }
}

/**
 * The entry point has no members and only the implicit no-argument constructor, so any instance
 * can stand in for any other.
 */
class DefaultMessagesEntryPoint
