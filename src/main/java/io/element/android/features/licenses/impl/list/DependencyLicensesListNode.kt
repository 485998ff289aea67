/*
 * The node listing the dependencies' licenses.
 */
package io.element.android.features.licenses.impl.list

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

/**
 * A node that keeps a nullable presenter given at construction and passes its build context and
 * plugins on to Node.
 */
class DependencyLicensesListNode(buildContext: BuildContext, plugins: List<Plugin>, val presenter: Any?) : Node(buildContext, plugins)
