/*
 * Creates a node from the build context and plugins it is given, with the dependencies the factory
 * holds.
 */
package io.element.android.libraries.architecture

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

interface AssistedNodeFactory<NODE : Node> {
    fun create(buildContext: BuildContext, plugins: List<Plugin>): NODE
}
