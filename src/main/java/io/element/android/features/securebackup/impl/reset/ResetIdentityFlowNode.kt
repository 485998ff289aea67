/*
 * The reset identity flow node, as the assisted node factories build it: it keeps its build
 * context, its plugins and the dependencies it is handed.
 */
package io.element.android.features.securebackup.impl.reset

import coil3.ComponentRegistry
import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.enterprise.impl.DefaultSessionEnterpriseService
import kotlinx.coroutines.CoroutineScope

class ResetIdentityFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    val componentRegistryBuilder: ComponentRegistry.Builder,
    val coroutineScope: CoroutineScope,
    val sessionEnterpriseService: DefaultSessionEnterpriseService,
) : Node(buildContext, plugins)
