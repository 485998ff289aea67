/*
 * The reset identity password node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.securebackup.impl.reset.password

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.core.coroutine.CoroutineDispatchers

class ResetIdentityPasswordNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val coroutineDispatchers: CoroutineDispatchers,
) : Node(buildContext, plugins)
