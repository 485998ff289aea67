/*
 * The preferences flow node, as the assisted node factories build it: it keeps its build context,
 * its plugins and the dependencies it is handed; and the default preferences entry point, as the
 * node factories hand it on.
 */
package io.element.android.features.preferences.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import kotlinx.io.files.NioMover
import okio.ByteString
import okio.Path

class PreferencesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val lockScreenEntryPoint: DefaultLockScreenEntryPoint,
    val byteStringCompanion: ByteString.Companion,
    val pathCompanion: Path.Companion,
    val pathCompanion2: Path.Companion,
    val byteStringCompanion2: ByteString.Companion,
    val dependenciesFlowNodeFactory: DependenciesFlowNode.MetroFactory,
    val nioMover: NioMover,
) : Node(buildContext, plugins)

class DefaultPreferencesEntryPoint
