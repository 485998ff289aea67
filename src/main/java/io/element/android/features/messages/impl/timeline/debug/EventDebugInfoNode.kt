/*
 * The event debug info node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed.
 */
package io.element.android.features.messages.impl.timeline.debug

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.toast.AndroidToastHelper

class EventDebugInfoNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val androidClipboardHelper: AndroidClipboardHelper,
    val androidToastHelper: AndroidToastHelper,
) : Node(buildContext, plugins)
