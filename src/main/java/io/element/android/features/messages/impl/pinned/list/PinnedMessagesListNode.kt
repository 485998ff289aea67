/*
 * The pinned messages list node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed; the assisted factory of the pinned
 * messages list presenter, as the graph implements it.
 */
package io.element.android.features.messages.impl.pinned.list

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.actionlist.DefaultActionListPresenter
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.toast.AndroidToastHelper
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer
import io.element.android.libraries.matrix.api.permalink.PermalinkParser

class PinnedMessagesListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val presenterFactory: PinnedMessagesListPresenter.Factory.Impl,
    val defaultActionListPresenterFactory: DefaultActionListPresenter.Factory.Impl,
    val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    val permalinkParser: PermalinkParser,
    val emojiPickerRenderer: DefaultEmojiPickerRenderer,
    val androidClipboardHelper: AndroidClipboardHelper,
    val androidToastHelper: AndroidToastHelper,
) : Node(buildContext, plugins)

class PinnedMessagesListPresenter {
    interface Factory {
        class Impl : Factory
    }
}
