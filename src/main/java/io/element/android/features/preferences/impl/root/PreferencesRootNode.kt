/*
 * The preferences root node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed.
 */
package io.element.android.features.preferences.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.home.impl.HomePresenter
import io.element.android.libraries.emoji.impl.picker.DefaultEmojiPickerRenderer

class PreferencesRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val homePresenter: HomePresenter,
    val emojiPickerRenderer: DefaultEmojiPickerRenderer,
) : Node(buildContext, plugins)
