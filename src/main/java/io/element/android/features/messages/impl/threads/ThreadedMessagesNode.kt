/*
 * The threaded messages node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed.
 */
package io.element.android.features.messages.impl.threads

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.MessagesPresenter
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.messagecomposer.MessageComposerPresenter
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.features.roommembermoderation.impl.DefaultRoomMemberModerationRenderer
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.api.permalink.PermalinkParser
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService

/**
 * The threaded messages node is built like MessagesNode. Here the messages presenter factory is
 * named messagesPresenterFactory rather than presenterFactory. It takes no Context, coroutine
 * scope, media player, extras key or content validation cache, but does take the app navigation
 * state service. buildContext and plugins go only to Node and are not stored. The presenter
 * factories are the no-argument Impl types declared beside MessagesPresenter, so they carry no
 * state of their own.
 */
class ThreadedMessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val joinedRustRoom: JoinedRustRoom,
    val analyticsService: AnalyticsService,
    val messageComposerPresenterFactory: MessageComposerPresenter.Factory.Impl,
    val timelinePresenterFactory: TimelinePresenter.Factory.Impl,
    val messagesPresenterFactory: MessagesPresenter.Factory.Impl,
    val defaultActionListPresenterFactory: DefaultActionListPresenter.Factory.Impl,
    val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    val permalinkParser: PermalinkParser,
    val appNavigationStateService: DefaultAppNavigationStateService,
    val roomMemberModerationRenderer: DefaultRoomMemberModerationRenderer,
    val emojiPickerRenderer: DefaultEmojiPickerRenderer,
    val coroutineDispatchers: CoroutineDispatchers,
) : Node(buildContext, plugins)
