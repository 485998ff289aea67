/*
 * The node showing one dependency's license.
 */
package io.element.android.features.licenses.impl.details

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/**
 * A node that keeps one dependency given at construction and passes its build context and plugins
 * on to Node.
 */
class DependenciesDetailsNode(buildContext: BuildContext, plugins: List<Plugin>, val dependency: Any) : Node(buildContext, plugins)
